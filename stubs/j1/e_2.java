// Stand-in for the obfuscated Room 2.4 runtime name j1.e_2 (androidx.sqlite.db.SupportSQLiteStatement):
// J bindNull, A bindString, C bindLong, l executeUpdateDelete, on the served androidx.sqlite 2.4.0 statement.
package j1;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class e_2 {
    public final SupportSQLiteStatement inner;

    public e_2(SupportSQLiteStatement inner) {
        this.inner = inner;
    }

    public void J(int index) {
        inner.bindNull(index);
    }

    public void A(int index, String value) {
        inner.bindString(index, value);
    }

    public void C(int index, long value) {
        inner.bindLong(index, value);
    }

    public int l() {
        return inner.executeUpdateDelete();
    }
}
