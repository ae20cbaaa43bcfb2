package com.torrenix.whatsbulk.db.database;

import android.content.Context;
import android.database.Cursor;

/**
 * Answers the onCreate callback of ContactsRoomDatabase: how many unsubscribe columns contact_table
 * already has, so the callback adds the column only when it is missing.
 */
final class AppPreferenceManager {
    static int getSummaryCount(Context context) {
        int count = 0;
        try (Cursor columns = ContactsRoomDatabase.getDatabase(context).query("PRAGMA table_info(contact_table)", null)) {
            while (columns.moveToNext()) {
                if ("unsubscribe".equals(columns.getString(columns.getColumnIndexOrThrow("name")))) count++;
            }
        }
        return count;
    }
}
