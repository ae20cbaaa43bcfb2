// Stand-in for Firebase Firestore's CollectionReference (obfuscated l8.b_2 in the code).
package l8;

public final class b_2 extends Query {
    b_2(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    /** document(id) */
    public DocumentReference f(String id) {
        return new DocumentReference(firestore, path, id);
    }
}
