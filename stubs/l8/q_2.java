// Stand-in for Firebase Firestore's QuerySnapshot (obfuscated l8.q_2 in the code).
package l8;

import java.util.List;
import java.util.Map;

public final class q_2 {
    public final List<Map<String, Object>> documents;

    q_2(List<Map<String, Object>> documents) {
        this.documents = documents;
    }

    public int size() {
        return documents.size();
    }
}
