/*
 * Zero-argument Kotlin function that builds a new PickerStateViewModel from the shared
 * GalleryHolder.appEnvironment on each invoke().
 */
package app.gallery;

import app.util.GalleryHolder;
import com.mediapicker.gallery.AppEnvironment;
import app.media.picker.PickerStateViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfigAdapterFactory extends Lambda<Object> implements Function0<Object> {
    public static final ConfigAdapterFactory instance = new ConfigAdapterFactory();

    @Override
    public final Object invoke() {
        AppEnvironment config = GalleryHolder.appEnvironment;
        // The config is read on each call, so it must be set before the first invoke().
        if (config != null) {
            return new PickerStateViewModel(config);
        }
        // Kotlin's Intrinsics throws UninitializedPropertyAccessException naming galleryConfig, so
        // the throw below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("galleryConfig");
        throw null;
    }

    public ConfigAdapterFactory() {
        super(0);
    }
}
