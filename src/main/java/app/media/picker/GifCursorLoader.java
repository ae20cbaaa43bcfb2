/*
 * Builds the picker's entry list from a MediaStore image query and publishes it through items.
 * createLoader asks, under loader id 1, for external images whose MIME type differs from the one
 * mapped to gif, newest first. onLoadFinished turns each row into a MediaFolder and then builds
 * the list in this order: a CameraItem unless the mode is PhotoFoldersNoCamera, a "Folders"
 * MediaItem in the three folder modes, earlier selected items the query did not return, and last
 * the queried rows in cursor order.
 */
package app.media.picker;

import android.database.Cursor;
import android.database.DataSetObserver;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import config.AppEnvironment;
import content.CursorLoader;
import loaders.BaseViewModel;
import model.CameraItem;
import model.MediaFolder;
import model.MediaItem;
import model.PickerEntry;
import runtime.Intrinsics;
import util.StringHelper;

public final class GifCursorLoader extends BaseViewModel {
    public final AppEnvironment environment;
    /**
     * Kept across loads. Entries missing from a new query result are placed ahead of that result.
     */
    public LinkedHashSet<MediaFolder> selectedItems = new LinkedHashSet<>();
    public final MutableLiveData<List<PickerEntry>> items = new MutableLiveData<>();

    public GifCursorLoader(AppEnvironment appEnvironment) {
        super(appEnvironment);
        this.environment = appEnvironment;
        new DataSetObserver() {
            @Override
            public final void onChanged() {
                super.onChanged();
            }
        };
    }

    @Override // BaseViewModel
    public final void onLoaderReset() {
    }

    @Override // BaseViewModel
    public final CursorLoader createLoader() {
        // The selection argument is the MIME type the platform maps to the gif extension.
        String[] strArr = {MimeTypeMap.getSingleton().getMimeTypeFromExtension("gif")};
        return new CursorLoader(host.context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "mime_type!=?", strArr, "date_added DESC");
    }

    @Override // BaseViewModel
    public final int getLoaderId() {
        return 1;
    }

    @Override // BaseViewModel
    public final void onLoadFinished(Cursor cursor) {
        ArrayList arrayList = new ArrayList();
        if (cursor.moveToFirst()) {
            ArrayList arrayList2 = new ArrayList();
            do {
                long id = cursor.getLong(cursor.getColumnIndex("_id"));
                String string = cursor.getString(cursor.getColumnIndex("_data"));
                // fullPhotoUrl is optional; when the column is absent the photo URL stays an empty
                // string.
                int columnIndex = cursor.getColumnIndex("fullPhotoUrl");
                String str = "";
                if (columnIndex != -1) {
                    str = cursor.getString(columnIndex);
                    Intrinsics.checkNotNullExpressionValue(str, "cursor.getString(col)");
                }
                MediaFolder.Builder builder = new MediaFolder.Builder();
                builder.id = id;
                Intrinsics.checkNotNullExpressionValue(string, "path");
                builder.path = string;
                builder.photoUrl = str;
                builder.sourceId = 0L;
                arrayList2.add(new MediaFolder(builder));
            } while (cursor.moveToNext());
            arrayList.clear();
            if (!Intrinsics.areEqual(this.environment.mode, AppEnvironment.Mode.PhotoFoldersNoCamera.INSTANCE)) {
                arrayList.add(new CameraItem());
            }
            boolean z = false;
            if (Intrinsics.areEqual(this.environment.mode, AppEnvironment.Mode.PhotoFolders.INSTANCE) || Intrinsics.areEqual(this.environment.mode, AppEnvironment.Mode.MediaFolders.INSTANCE) || Intrinsics.areEqual(this.environment.mode, AppEnvironment.Mode.PhotoFoldersNoCamera.INSTANCE)) {
                z = true;
            }
            if (z) {
                arrayList.add(new MediaItem("Folders", ""));
            }
            ArrayList arrayList3 = new ArrayList();
            if (!this.selectedItems.isEmpty()) {
                Iterator<MediaFolder> it = this.selectedItems.iterator();
                while (it.hasNext()) {
                    MediaFolder mediaFolder = it.next();
                    // Uses MediaFolder equality. An item with a sourceId has its path replaced by
                    // that id's decimal text: sourceId 42 gives path "42".
                    if (!arrayList2.contains(mediaFolder)) {
                        Long l2 = mediaFolder.sourceId;
                        if (l2 != null) {
                            long longValue = l2.longValue();
                            StringBuilder sb = StringHelper.newBuilder("");
                            sb.append(longValue);
                            mediaFolder.path = sb.toString();
                        }
                        arrayList3.add(mediaFolder);
                    }
                }
            }
            arrayList3.addAll(arrayList2);
            arrayList.addAll(arrayList3);
        }
        // An empty cursor still publishes, as an empty list with no camera or folder entry.
        this.items.h(arrayList);
    }
}
