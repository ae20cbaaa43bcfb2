// Stand-in for the obfuscated Room 2.4 runtime name f1.d (androidx.room.DatabaseConfiguration): a = the
// open-helper factory, b = context, c = name, read from the served Room 2.6.1 configuration.
package f1;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

public final class d {
    public final j1.b_2.c_2 a;
    public final Context b;
    public final String c;
    final DatabaseConfiguration inner;
    final l_2 db;

    d(DatabaseConfiguration inner, l_2 db) {
        this.inner = inner;
        this.db = db;
        a = new j1.b_2.c_2(inner.sqliteOpenHelperFactory);
        b = inner.context;
        c = inner.name;
    }
}
