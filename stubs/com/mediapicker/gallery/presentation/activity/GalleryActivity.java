// Stand-in for the media-picker library's gallery screen (com.mediapicker.gallery, not served):
// lists the device's photos and videos from MediaStore; "Done" hands the checked ones to the
// configured PickerCallback, as the library does.
package com.mediapicker.gallery.presentation.activity;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.media.picker.VideoFile;
import com.mediapicker.gallery.AppEnvironment;
import app.util.GalleryHolder;
import com.mediapicker.gallery.selection.MediaFolder;

public class GalleryActivity extends Activity {
    public final List<Object> items = new ArrayList<>();
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AppEnvironment environment = GalleryHolder.appEnvironment;
        List<String> names = new ArrayList<>();
        load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, names);
        if (environment.mediaType != AppEnvironment.Settings.MediaType.PHOTOS) {
            load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, names);
        }
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> {
            List<MediaFolder> photos = new ArrayList<>();
            List<VideoFile> videos = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                if (listView.isItemChecked(i)) {
                    if (items.get(i) instanceof MediaFolder) {
                        photos.add((MediaFolder) items.get(i));
                    } else {
                        videos.add((VideoFile) items.get(i));
                    }
                }
            }
            String broken = environment.selectionConfig.check(photos.size(), videos.size());
            if (broken != null) {
                Toast.makeText(this, broken, Toast.LENGTH_SHORT).show();
                return;
            }
            environment.listener.onMediaSelected(photos, videos);
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(done);
        layout.addView(listView);
        setContentView(layout);
        environment.listener.onOpen();
    }

    public final void load(Uri collection, boolean video, List<String> names) {
        Cursor cursor = getContentResolver().query(collection, new String[]{"_id", "_data", "_display_name"}, null, null, null);
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String name = cursor.getString(2) != null ? cursor.getString(2) : cursor.getString(1);
            names.add(name);
            items.add(video ? new VideoFile(cursor.getLong(0), ContentUris.withAppendedId(collection, cursor.getLong(0)), name, 0, 0, null)
                    : new MediaFolder(cursor.getString(1)));
        }
        cursor.close();
    }
}
