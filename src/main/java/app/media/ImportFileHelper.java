/*
 * importFromContentUri tries three routes in order. A docs-storage URI is reported at once with no
 * path and the flag true. A URI that getLocalPath maps to a real file is reported with that path.
 * Any other URI is copied by copyToTemp on a new thread. The first two routes answer on the
 * caller's thread, and a copy answers on the UI thread, so every onResult can touch views.
 */
package app.media;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gives a file path for a picked content URI. Files of the device resolve to their own path;
 * other providers are copied into the app's "Temp" folder first (onRefresh announces the copy).
 * Drive files are reported back without a path.
 */
public final class ImportFileHelper {
    public final Context context;
    public final ActionCallback callback;
    /**
     * activity is used only to post copy results back to the UI thread.
     */
    public final Activity activity;

    public ImportFileHelper(Context context, ActionCallback callback, Activity activity) {
        this.context = context;
        this.callback = callback;
        this.activity = activity;
    }

    public final void importFromContentUri(final Uri uri, int sdk) {
        // The true flag lets the caller tell this case from an ordinary result that carries a
        // path.
        if (uri.getAuthority() != null && uri.getAuthority().startsWith("com.google.android.apps.docs.storage")) {
            callback.onResult(null, true);
            return;
        }
        String path = getLocalPath(context, uri);
        if (path != null) {
            callback.onResult(path, false);
            return;
        }
        // onRefresh fires on the caller's thread before the copy thread starts, so the caller
        // knows a result is still to come.
        callback.onRefresh();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String copy = copyToTemp(context, uri);
                    // Posting back with runOnUiThread makes a copy's onResult always run on the UI
                    // thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(copy, false);
                        }
                    });
                } catch (IOException e) {
                    // On an IOException, only UriResolver.lastError records the message, and
                    // onResult is not called for this URI.
                    UriResolver.lastError = e.getMessage();
                }
            }
        }).start();
    }

    /**
     * The file path behind a file URI, a document of the device's storage, downloads or media,
     * or a media-store URI; null when the provider keeps the file elsewhere.
     */
    public static String getLocalPath(Context context, Uri uri) {
        // A file: URI already carries the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids look like type:rest. The limit of 2 keeps any further colons in the
            // rest, so "primary:Docs/a:b.xlsx" splits into "primary" and "Docs/a:b.xlsx".
            String[] split = docId.split(":", 2);
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // Only the primary volume maps to a path: "primary:Download/list.xlsx" becomes
                    // the external storage directory plus "/Download/list.xlsx". Ids on other
                    // volumes give null, which sends them to the copy route.
                    return "primary".equalsIgnoreCase(split[0]) && split.length > 1
                            ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
                case "com.android.providers.downloads.documents":
                    // A "raw:" id holds the full path after its four-character prefix, so
                    // "raw:/sdcard/x.xlsx" gives "/sdcard/x.xlsx".
                    if (docId.startsWith("raw:")) {
                        return docId.substring(4);
                    }
                    try {
                        // A numeric id such as "42" is looked up as public_downloads/42. An id
                        // that is not a number throws NumberFormatException and yields null, which
                        // sends the file to the copy route.
                        return UriResolver.getDataPath(context, ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)), null, null);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                case "com.android.providers.media.documents":
                    // The type part of the id picks the media table: images, video, audio, or else
                    // the general files table.
                    Uri contentUri = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            : "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Files.getContentUri("external");
                    // The part after the colon is the row _id, so "image:57" queries the images
                    // table for _id 57.
                    return UriResolver.getDataPath(context, contentUri, "_id=?", new String[]{split[1]});
                default:
                    return null;
            }
        }
        // A media-store URI that is not wrapped as a document is queried directly.
        if ("media".equals(uri.getAuthority())) {
            return UriResolver.getDataPath(context, uri, null, null);
        }
        return null;
    }

    /** Copies the content into the app's external "Temp" folder under its display name. */
    public static String copyToTemp(Context context, Uri uri) throws IOException {
        // The folder is app-specific external storage, and mkdirs does nothing when it already
        // exists.
        File folder = context.getExternalFilesDir("Temp");
        folder.mkdirs();
        String name = UriResolver.getDisplayName(context, uri);
        // Without a display name, the current time in milliseconds names the file. An existing
        // file of the same name is overwritten.
        File file = new File(folder, name != null ? name : String.valueOf(System.currentTimeMillis()));
        InputStream in = context.getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the loop, and each pass writes only the
            // n bytes just read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getPath();
    }

    /**
     * Deletes depth first, children before their folder, because only an empty folder can be
     * deleted. It returns whether dir itself went, so a child that stays behind shows up as false.
     */
    public static boolean deleteDirectory(File dir) {
        // listFiles gives null when dir is not a directory or cannot be read. Then only dir.delete
        // is tried.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file);
                } else {
                    file.delete();
                }
            }
        }
        return dir.delete();
    }
}
