// Stand-in for Google Play services' Task (obfuscated q5.i_2 in the code), as Firebase hands it back.
package q5;

public abstract class i_2 {
    /** isSuccessful() */
    public abstract boolean m();

    /** getResult() */
    public abstract Object j();

    /** addOnCompleteListener(listener): called on the main thread. */
    public abstract i_2 c(d listener);
}
