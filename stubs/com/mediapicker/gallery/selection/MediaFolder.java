// Stand-in for the media-picker library (com.mediapicker.gallery, not served): a chosen photo.
package com.mediapicker.gallery.selection;

public final class MediaFolder {
    public final String path;

    public MediaFolder(String path) {
        this.path = path;
    }
}
