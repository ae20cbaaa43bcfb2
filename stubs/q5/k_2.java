// Stand-in for Google Play services' TaskExecutors (obfuscated q5.k_2 in the code).
package q5;

import q4.s0_2;

public final class k_2 {
    /** MAIN_THREAD */
    public static final s0_2 a = new s0_2();

    private k_2() {
    }
}
