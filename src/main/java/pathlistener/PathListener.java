/*
 * Callback types for URI-to-path resolution, nested in a marker interface.
 */
package pathlistener;

import java.util.List;

public interface PathListener {
    /**
     * Receives the resolved paths of a multiple pick on the main thread; error is the first
     * failure, the list holds the documents that did resolve.
     */
    interface PathCallback {
        /**
         * The list is raw, and PathHandler fills it with PathItem values.
         */
        void onPathsResult(Throwable error, List list);
    }
}
