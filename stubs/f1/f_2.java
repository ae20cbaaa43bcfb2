// Stand-in for the obfuscated Room 2.4 runtime name f1.f_2, which stands for both
// androidx.room.EntityInsertionAdapter and EntityDeletionOrUpdateAdapter: d = bind, f/g = insert one/many,
// e = handleMultiple. Hands on to the served Room 2.6.1 adapters.
package f1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class f_2 extends r_2 {
    private final EntityInsertionAdapter<Object> insertion;
    private final EntityDeletionOrUpdateAdapter<Object> deletionOrUpdate;

    public f_2(l_2 database) {
        super(database);
        insertion = new EntityInsertionAdapter<Object>(database) {
            @Override
            protected String createQuery() {
                return b();
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                d(new j1.e_2(statement), entity);
            }
        };
        deletionOrUpdate = new EntityDeletionOrUpdateAdapter<Object>(database) {
            @Override
            protected String createQuery() {
                return b();
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                d(new j1.e_2(statement), entity);
            }
        };
    }

    public abstract void d(j1.e_2 statement, Object entity);

    public final void f(Object entity) {
        insertion.insert(entity);
    }

    public final void g(Object[] entities) {
        insertion.insert(entities);
    }

    public final int e(Object[] entities) {
        return deletionOrUpdate.handleMultiple(entities);
    }
}
