// Stand-in for the obfuscated Room 2.4 runtime name k1.a_2 (androidx.sqlite.db.SupportSQLiteDatabase):
// O = execSQL on the served androidx.sqlite 2.4.0 database.
package k1;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class a_2 {
    public final SupportSQLiteDatabase inner;

    public a_2(SupportSQLiteDatabase inner) {
        this.inner = inner;
    }

    public void O(String sql) {
        inner.execSQL(sql);
    }
}
