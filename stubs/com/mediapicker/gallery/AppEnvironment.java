// Stand-in for the media-picker library (com.mediapicker.gallery, not served): the picker's
// configuration, as the app builds it.
package com.mediapicker.gallery;

import android.content.Context;

import com.mediapicker.gallery.selection.MediaFilter;
import com.mediapicker.gallery.selection.MediaOptions;
import com.mediapicker.gallery.selection.MediaSource;
import com.mediapicker.gallery.selection.SelectionConfig;

public final class AppEnvironment {
    public final Context context;
    public final String authority;
    public final PickerCallback listener;
    public final Settings.MediaType mediaType;
    public final SelectionConfig selectionConfig;

    public AppEnvironment(Context context, String authority, PickerCallback listener, boolean showPreview, boolean locationOnly,
                          MediaOptions options, MediaFilter filter, Settings.MediaType mediaType, SelectionConfig selectionConfig,
                          MediaOptions previewOptions, Labels labels, boolean showFolders, MediaSource source) {
        this.context = context;
        this.authority = authority;
        this.listener = listener;
        this.mediaType = mediaType;
        this.selectionConfig = selectionConfig;
    }

    public static final class Settings {
        public enum MediaType { ALL, PHOTOS, VIDEOS }
    }

    public static final class Labels {
        public final String title;
        public final String action;

        public Labels(String title, String action) {
            this.title = title;
            this.action = action;
        }
    }
}
