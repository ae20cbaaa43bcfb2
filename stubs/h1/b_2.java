// Stand-in for the obfuscated Room 2.4 runtime name h1.b_2 (androidx.room.util.CursorUtil):
// a = getColumnIndexOrThrow of the served Room 2.6.1.
package h1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class b_2 {
    private b_2() {
    }

    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
