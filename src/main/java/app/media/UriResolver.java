/*
 * Static helpers that look up one column for a content Uri through the ContentResolver: the
 * OpenableColumns display name, or the MediaStore DATA path with an optional selection. Each
 * returns the first row's value, or null when the query gives no cursor or no rows, or throws. On
 * a throw the message is kept in lastError, which is otherwise left as it was. The cursor is
 * closed in finally on every path.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

public final class UriResolver {

    /**
     * Shared by both helpers and all callers, this holds only the latest failure message; a
     * successful call does not clear it.
     */
    public static String lastError;

    public static String getDisplayName(Context context, Uri uri) {
        String[] projection = {OpenableColumns.DISPLAY_NAME};

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the column is absent, and the catch turns that
                // into null with lastError set.
                return cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
            }
        } catch (Exception e) {
            lastError = e.getMessage();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }


    /**
     * selection and selectionArgs pass straight to the query, so null for both matches by the Uri
     * alone.
     */
    public static String getDataPath(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = new String[]{MediaStore.Files.FileColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                return cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            lastError = e.getMessage();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
