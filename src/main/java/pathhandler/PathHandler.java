/*
 * Resolves picked document URIs to local paths on a new background thread for each call, then
 * posts one result to the main looper. Each URI either resolves to an existing local path or is
 * copied to a temporary file. A failure skips that URI but not the rest.
 */
package pathhandler;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.media.ImportFileHelper;
import pathlistener.PathListener;
import pathmodel.PathItem;

/**
 * Turns the URIs of picked documents into file paths off the main thread and hands them to the
 * callback on the main thread.
 */
public final class PathHandler {
    public final Context context;
    public final PathListener.PathCallback callback;

    public PathHandler(Context context, PathListener.PathCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public final void handlePaths(final List<Uri> uris) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Filled only on the worker thread and handed over after the loop, so the callback
                // never sees it change.
                final List<PathItem> items = new ArrayList<>();
                Throwable error = null;
                for (Uri uri : uris) {
                    try {
                        String path = ImportFileHelper.getLocalPath(context, uri);
                        // A null local path falls back to copyToTemp, so each document goes
                        // through at most one of the two helpers.
                        items.add(new PathItem(uri, path != null ? path : ImportFileHelper.copyToTemp(context, uri)));
                    } catch (Exception e) {
                        // Only the first exception is kept. The callback gets at most one error
                        // even when several documents fail, and the list may still hold the ones
                        // that resolved.
                        if (error == null) {
                            error = e;
                        }
                    }
                }
                // Copied into a final local, because the inner Runnable can capture only
                // effectively final variables.
                final Throwable firstError = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPathsResult(firstError, items);
                    }
                });
            }
        }).start();
    }
}
