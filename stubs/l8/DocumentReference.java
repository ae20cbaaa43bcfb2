// Stand-in for Firebase Firestore's DocumentReference: set() keeps the document in memory.
package l8;

import java.util.Map;

import q5.t_2;

public final class DocumentReference {
    public final FirebaseFirestore firestore;
    public final String collection;
    public final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    /** set(data) */
    public t_2 a(Map<String, ?> data) {
        // Stored at once; Firestore's own set() completes later.
        firestore.write(collection, id, data);
        return t_2.completed(null);
    }
}
