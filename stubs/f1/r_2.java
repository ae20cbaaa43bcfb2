// Stand-in for the obfuscated Room 2.4 runtime name f1.r_2 (androidx.room.SharedSQLiteStatement):
// b() = createQuery, a() = acquire, c(stmt) = release, on the served Room 2.6.1 class.
package f1;

import androidx.room.SharedSQLiteStatement;

public abstract class r_2 extends SharedSQLiteStatement {
    public r_2(l_2 database) {
        super(database);
    }

    public abstract String b();

    @Override
    protected String createQuery() {
        return b();
    }

    public final j1.e_2 a() {
        return new j1.e_2(acquire());
    }

    public final void c(j1.e_2 statement) {
        release(statement.inner);
    }
}
