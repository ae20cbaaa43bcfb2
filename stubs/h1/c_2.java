// Stand-in for the obfuscated Room 2.4 runtime name h1.c_2 (androidx.room.util.DBUtil):
// a = dropFtsSyncTriggers of the served Room 2.6.1.
package h1;

import androidx.room.util.DBUtil;

public final class c_2 {
    private c_2() {
    }

    public static void a(k1.a_2 db) {
        DBUtil.dropFtsSyncTriggers(db.inner);
    }
}
