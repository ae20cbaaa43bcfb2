/*
 * Singleton factory whose f() builds a SelectedItemsViewModel on a thumbnail loader for the shared
 * GalleryHolder.appEnvironment. A null environment leads to md.h_2.l("galleryConfig") and a throw.
 */
package app.gallery;

import android.content.Context;

import app.util.GalleryHolder;
import com.mediapicker.gallery.AppEnvironment;
import loader.ThumbnailLoader;
import app.media.picker.SelectedItemsViewModel;

public final class ContextAdapterFactory extends md.i_2 implements ld.a_2 {
    public static final ContextAdapterFactory instance = new ContextAdapterFactory();

    @Override
    public final Object f() {
        AppEnvironment config = GalleryHolder.appEnvironment;
        if (config != null) {
            // Only the environment's context is used, and each call wraps it in a new
            // ThumbnailLoader.
            Context context = config.context;
            return new SelectedItemsViewModel(new ThumbnailLoader(context));
        }
        md.h_2.l("galleryConfig");
        throw null;
    }

    public ContextAdapterFactory() {
        super(0);
    }
}
