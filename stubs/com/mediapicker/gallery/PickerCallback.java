// Stand-in for the media-picker library (com.mediapicker.gallery, not served): the listener the
// library calls with the user's choice.
package com.mediapicker.gallery;

import java.util.List;

import app.media.picker.VideoFile;
import com.mediapicker.gallery.selection.MediaFolder;

public interface PickerCallback {
    void onMediaSelected(List<MediaFolder> photos, List<VideoFile> videos);

    void onCaptureImage();

    void onClose();

    void onFolderClicked();

    void onOpen();

    void onPermissionDenied();

    void onStoragePermissionDenied();
}
