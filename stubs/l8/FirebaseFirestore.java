// Stand-in for Firebase Firestore's FirebaseFirestore (App.db): Firebase is not served and its server is not
// here. Documents the app writes are kept in memory; queries go to the server's data, which is not here, so
// they find nothing (the licence look-up of a "token" for an account always comes back empty).
package l8;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseFirestore {
    /** The documents this app wrote, by collection and id. */
    public final Map<String, Map<String, Map<String, Object>>> written = new LinkedHashMap<>();

    /** collection(path) */
    public b_2 a(String path) {
        // No path check; Firestore throws on an invalid collection path.
        return new b_2(this, path);
    }

    synchronized void write(String collection, String id, Map<String, ?> data) {
        Map<String, Map<String, Object>> documents = written.get(collection);
        if (documents == null) {
            documents = new LinkedHashMap<>();
            written.put(collection, documents);
        }
        documents.put(id, new HashMap<String, Object>(data));
    }
}
