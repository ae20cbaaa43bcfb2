package app.gallery;

import app.util.GalleryHolder;
import environment.AppEnvironment;
import app.media.picker.PickerStateViewModel;

public final class ConfigAdapterFactory extends md.i_2 implements ld.a_2 {
    public static final ConfigAdapterFactory instance = new ConfigAdapterFactory();

    @Override
    public final Object f() {
        AppEnvironment config = GalleryHolder.appEnvironment;
        // The config is read on each call, so it must be set before the first f().
        if (config != null) {
            return new PickerStateViewModel(config);
        }
        md.h_2.l("galleryConfig");
        throw null;
    }

    public ConfigAdapterFactory() {
        super(0);
    }
}
