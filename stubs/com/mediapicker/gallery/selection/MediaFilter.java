// Stand-in for the media-picker library (com.mediapicker.gallery, not served): a media filter.
package com.mediapicker.gallery.selection;

public final class MediaFilter {
    public final int value;

    public MediaFilter(int value) {
        this.value = value;
    }
}
