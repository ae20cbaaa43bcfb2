// Stand-in for the obfuscated Room 2.4 runtime name f1.n (androidx.room.RoomSQLiteQuery): hands on to
// the served Room 2.6.1 pooled query. c(argCount, sql) = acquire(sql, argCount).
package f1;

import androidx.room.RoomSQLiteQuery;

public final class n {
    final RoomSQLiteQuery inner;

    private n(RoomSQLiteQuery inner) {
        this.inner = inner;
    }

    public static n c(int argCount, String sql) {
        return new n(RoomSQLiteQuery.acquire(sql, argCount));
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

    public void f() {
        inner.release();
    }
}
