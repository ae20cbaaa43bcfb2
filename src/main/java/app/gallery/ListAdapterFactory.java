/*
 * Singleton factory whose f() builds a PickerViewModel that gets dd.i_2.a as both list arguments
 * along with the shared GalleryHolder.appEnvironment. A null environment leads to
 * md.h_2.l("galleryConfig") and a throw.
 */
package app.gallery;

import app.util.GalleryHolder;
import com.mediapicker.gallery.AppEnvironment;
import app.media.picker.PickerViewModel;

public final class ListAdapterFactory extends md.i_2 implements ld.a_2 {
    public static final ListAdapterFactory instance = new ListAdapterFactory();

    @Override
    public final Object f() {
        dd.i_2 emptyList = dd.i_2.a;
        AppEnvironment config = GalleryHolder.appEnvironment;
        if (config != null) {
            return new PickerViewModel(emptyList, emptyList, config);
        }
        md.h_2.l("galleryConfig");
        throw null;
    }

    public ListAdapterFactory() {
        super(0);
    }
}
