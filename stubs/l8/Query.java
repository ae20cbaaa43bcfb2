// Stand-in for Firebase Firestore's Query. Queries are answered from the server's records, and that
// server is not here: the result is always an empty snapshot (so the licence look-up finds no token).
package l8;

import java.util.Collections;
import java.util.Map;

import q5.i_2;
import q5.t_2;

public class Query {
    public final FirebaseFirestore firestore;
    public final String path;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** whereEqualTo(field, value) on the account's e-mail. */
    public Query e(String value) {
        // The value is ignored and no filter kept, unlike Firestore's whereEqualTo.
        return new Query(firestore, path);
    }

    /** get() */
    public i_2 a() {
        return t_2.completed(new q_2(Collections.<Map<String, Object>>emptyList()));
    }
}
