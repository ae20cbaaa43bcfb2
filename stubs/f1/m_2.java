// Stand-in for the obfuscated Room 2.4 runtime name f1.m_2 (androidx.room.RoomOpenHelper) with its
// Delegate (a_2: a createAllTables, b dropAllTables, c onCreate, d onOpen, e onPostMigrate, f onPreMigrate,
// g onValidateSchema) and ValidationResult (b_2). The served Room 2.6.1 helper opens, migrates and
// validates.
package f1;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class m_2 extends RoomOpenHelper {
    private final l_2 database;

    public m_2(d configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(configuration.inner, delegate, identityHash, legacyHash);
        database = configuration.db;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // the callbacks' onCreate (l_2.b_2.a) get the database being created from here
        database.a = new k1.a_2(db);
        super.onCreate(db);
    }

    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2(int version) {
            super(version);
        }

        public abstract void a(k1.a_2 db);

        public abstract void b(k1.a_2 db);

        public abstract void c(k1.a_2 db);

        public abstract void d(k1.a_2 db);

        public abstract void e();

        public abstract void f(k1.a_2 db);

        public abstract b_2 g(k1.a_2 db);

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            a(new k1.a_2(db));
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            b(new k1.a_2(db));
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            c(new k1.a_2(db));
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            d(new k1.a_2(db));
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
            e();
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            f(new k1.a_2(db));
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return g(new k1.a_2(db)).inner;
        }
    }

    public static final class b_2 {
        final RoomOpenHelper.ValidationResult inner;

        public b_2(boolean isValid, String expectedFoundMsg) {
            inner = new RoomOpenHelper.ValidationResult(isValid, expectedFoundMsg);
        }
    }
}
