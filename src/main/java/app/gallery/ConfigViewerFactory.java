/*
 * Singleton factory whose f() builds a new VideoListViewModel from the shared
 * GalleryHolder.appEnvironment on each call. When that environment is null, it calls md.h_2.l with
 * "galleryConfig" and then throws.
 */
package app.gallery;

import app.util.GalleryHolder;
import com.mediapicker.gallery.AppEnvironment;
import app.media.picker.VideoListViewModel;

public final class ConfigViewerFactory extends md.i_2 implements ld.a_2 {
    public static final ConfigViewerFactory instance = new ConfigViewerFactory();

    @Override
    public final Object f() {
        AppEnvironment config = GalleryHolder.appEnvironment;
        if (config != null) {
            return new VideoListViewModel(config);
        }
        md.h_2.l("galleryConfig");
        throw null;
    }

    public ConfigViewerFactory() {
        super(0);
    }
}
