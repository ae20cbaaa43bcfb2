// Stand-in for the obfuscated Room 2.4 runtime name f1.l_2 (androidx.room.RoomDatabase): the members
// the tree calls, handed on to the served Room 2.6.1 RoomDatabase.
package f1;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class l_2 extends RoomDatabase {
    public volatile k1.a_2 a;
    public final i_2 e;
    public List<b_2> g;

    public l_2() {
        e = (i_2) getInvalidationTracker();
    }

    public abstract j1.b_2 e(d config);

    public abstract i_2 d();

    public abstract List f();

    public abstract Set<Class<? extends g1.a_2>> g();

    public abstract Map<Class<?>, List<Class<?>>> h();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return e(new d(config, this)).inner;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return d();
    }

    @Override
    public List<Migration> getAutoMigrations(Map autoMigrationSpecs) {
        return f();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return g();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return h();
    }

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        g = new ArrayList<>();
        for (Callback callback : configuration.callbacks) g.add(new b_2(this, callback));
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        beginTransaction();
        try {
            for (String table : e.tables) getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + table + "`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    public final void b() {
        assertNotSuspendingTransaction();
    }

    public final void c() {
        beginTransaction();
    }

    public final void l() {
        setTransactionSuccessful();
    }

    public final void i() {
        endTransaction();
    }

    public final Cursor k(n query) {
        return query(query.inner, null);
    }

    public final void j(k1.a_2 db) {
        mDatabase = db.inner;
        internalInitInvalidationTracker(db.inner);
    }

    /** RoomDatabase.Callback as the generated code calls it: a() = onCreate, b(db) = onOpen. */
    public static final class b_2 {
        private final l_2 owner;
        private final Callback callback;

        b_2(l_2 owner, Callback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        public void a() {
            callback.onCreate(owner.a.inner);
        }

        public void b(k1.a_2 db) {
            callback.onOpen(db.inner);
        }
    }
}
