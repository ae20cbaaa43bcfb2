// Stand-in for the media-picker library (com.mediapicker.gallery, not served): where media come from.
package com.mediapicker.gallery.selection;

public final class MediaSource {
    public final int value;

    public MediaSource(int value) {
        this.value = value;
    }
}
