/*
 * Factory whose f() builds a PickerViewModel from the folders and video files held by
 * parent.this$0 and the shared GalleryHolder.appEnvironment. A null environment leads to
 * md.h_2.l("galleryConfig") and a throw.
 */
package app.gallery;

import java.util.List;

import app.util.GalleryHolder;
import com.mediapicker.gallery.AppEnvironment;
import model.MediaFolder;
import app.media.picker.PickerViewModel;
import app.media.picker.VideoFile;

public final class OuterListAdapterFactory extends md.i_2 implements ld.a_2 {
    public final PickerViewModelLazy parent;

    @Override
    public final Object f() {
        // Both lists are fetched on every call, before the environment is checked, so each view
        // model gets whatever they hold at that moment.
        List<MediaFolder> folders = parent.this$0.getFolders();
        List<VideoFile> videos = parent.this$0.getVideoFiles();
        AppEnvironment config = GalleryHolder.appEnvironment;
        if (config != null) {
            return new PickerViewModel(folders, videos, config);
        }
        md.h_2.l("galleryConfig");
        throw null;
    }

    public OuterListAdapterFactory(PickerViewModelLazy parent) {
        super(0);
        this.parent = parent;
    }
}
