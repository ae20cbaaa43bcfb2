// Stand-in for Firebase Firestore's util class holding its SecureRandom (obfuscated u8.m_2 in the code),
// which the code uses to make a 20-character document id.
package u8;

import java.security.SecureRandom;

public final class m_2 {
    public static final SecureRandom a = new SecureRandom();

    private m_2() {
    }
}
