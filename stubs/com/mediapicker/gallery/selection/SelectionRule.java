// Stand-in for the media-picker library (com.mediapicker.gallery, not served): limits on a choice.
package com.mediapicker.gallery.selection;

public class SelectionRule {
    public final int count;
    public final String message;

    public SelectionRule(int count, String message) {
        this.count = count;
        this.message = message;
    }

    public static final class MinPhotos extends SelectionRule {
        public MinPhotos(int count, String message) {
            super(count, message);
        }
    }

    public static final class MinVideos extends SelectionRule {
        public MinVideos(String message) {
            super(0, message);
        }
    }

    public static final class MaxPhotos extends SelectionRule {
        public MaxPhotos(int count, String message) {
            super(count, message);
        }
    }

    public static final class MaxVideos extends SelectionRule {
        public MaxVideos(int count, String message) {
            super(count, message);
        }
    }
}
