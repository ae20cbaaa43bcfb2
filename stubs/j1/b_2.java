// Stand-in for the obfuscated Room 2.4 runtime name j1.b_2 (androidx.sqlite.db.SupportSQLiteOpenHelper)
// with its Configuration (b_3) and Factory (c_2): wraps the served androidx.sqlite 2.4.0 helper.
package j1;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class b_2 {
    public final SupportSQLiteOpenHelper inner;

    b_2(SupportSQLiteOpenHelper inner) {
        this.inner = inner;
    }

    public static final class b_3 {
        final SupportSQLiteOpenHelper.Configuration inner;

        public b_3(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory) {
            inner = new SupportSQLiteOpenHelper.Configuration(context, name, callback, useNoBackupDirectory, false);
        }
    }

    public static final class c_2 {
        private final SupportSQLiteOpenHelper.Factory factory;

        public c_2(SupportSQLiteOpenHelper.Factory factory) {
            this.factory = factory;
        }

        public b_2 a(b_3 configuration) {
            return new b_2(factory.create(configuration.inner));
        }
    }
}
