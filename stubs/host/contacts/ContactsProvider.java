// Stand-in for the host's contacts provider (ContactsContract, authority com.android.contacts), which
// Robolectric does not have. A small working provider over an in-memory SQLite database: the groups,
// raw_contacts and data tables, and the data view with the raw contact's account and the name that
// the app reads. Tests register it with Robolectric.setupContentProvider.
package host.contacts;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContactsProvider extends ContentProvider {
    private static final String NAME = ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE;
    private static final String PHONE = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, group_visible INTEGER,"
                        + " should_sync INTEGER, account_name TEXT, account_type TEXT)");
                db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, account_type TEXT)");
                StringBuilder data = new StringBuilder("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT");
                for (int i = 1; i <= 15; i++) data.append(", data").append(i).append(" TEXT");
                db.execSQL(data.append(")").toString());
                String name = "(SELECT n.%s FROM data n WHERE n.raw_contact_id = data.raw_contact_id AND n.mimetype = '" + NAME + "' LIMIT 1)";
                // Both display_name and display_name_alt take the name row's data1, and contact_id
                // is the raw contact's own _id; on the host, the alternative name is the
                // family-name-first form and contact_id names the aggregate contact.
                db.execSQL("CREATE VIEW view_data AS SELECT data.*, r._id AS contact_id, r.account_name, r.account_type, "
                        + String.format(name, "data1") + " AS display_name, " + String.format(name, "data1") + " AS display_name_alt, "
                        + String.format(name, "data7") + " AS phonetic_name FROM data JOIN raw_contacts r ON r._id = data.raw_contact_id");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** Table written for a URI: groups, raw_contacts or data (its first path segment). */
    private static String table(Uri uri) {
        String first = uri.getPathSegments().get(0);
        // Only these three tables answer here; the host provider also serves contacts and other
        // paths, which throw in this provider.
        if (!first.equals("groups") && !first.equals("raw_contacts") && !first.equals("data")) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return first;
    }

    /** The selection narrowed to the row an item URI names, or to phone rows for data/phones. */
    private static String where(Uri uri, String selection) {
        List<String> path = uri.getPathSegments();
        if (path.size() < 2) return selection;
        String extra = path.get(1).equals("phones") ? "mimetype = ?" : "_id = ?";
        return selection == null ? extra : "(" + selection + ") AND " + extra;
    }

    /** The selection's arguments and the value where() adds for an item or phones URI. */
    private static String[] args(Uri uri, String[] selectionArgs) {
        List<String> path = uri.getPathSegments();
        if (path.size() < 2) return selectionArgs;
        String[] args = selectionArgs == null ? new String[1] : Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
        args[args.length - 1] = path.get(1).equals("phones") ? PHONE : String.valueOf(ContentUris.parseId(uri));
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = table(uri);
        return helper.getReadableDatabase().query(table.equals("data") ? "view_data" : table, projection,
                where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insertOrThrow(table(uri), null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(table(uri), where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(table(uri), values, where(uri, selection), args(uri, selectionArgs));
    }

    /** As on the host, a batch is one transaction: an operation that fails undoes the whole batch. */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public String getType(Uri uri) {
        // Always null, where the host provider returns the MIME type of the URI's rows.
        return null;
    }
}
