/*
 * Pairs a picked document's URI with the path PathHandler resolved for it. Both values are fixed
 * at construction.
 */
package pathmodel;

import android.net.Uri;

/**
 * One picked document: the content URI it came as and the file path it was resolved to.
 */
public final class PathItem {
    public final Uri uri;
    public final String path;

    public PathItem(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }
}
