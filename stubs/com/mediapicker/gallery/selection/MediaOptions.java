// Stand-in for the media-picker library (com.mediapicker.gallery, not served): a display option.
package com.mediapicker.gallery.selection;

public final class MediaOptions {
    public final int value;

    public MediaOptions(int value) {
        this.value = value;
    }
}
