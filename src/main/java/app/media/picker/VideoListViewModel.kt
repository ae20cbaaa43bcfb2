/*
 * Builds the list of device videos shown by a picker from a media-store query. createLoader sets
 * up a query over external video content that excludes the GIF MIME type, optionally limits it to
 * paths containing the configured folder name, and orders it newest taken first. buildItems then
 * turns each returned row into a VideoFile, always placing a RecordVideoItem ahead of them, and
 * hands the list and a SUCCESS state to videos and loadState.
 */
package app.media.picker

import android.content.ContentUris
import android.database.Cursor
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.lifecycle.s_2
import app.media.config.AppEnvironment
import app.media.loader.BaseViewModel
import b1.b_2

class VideoListViewModel(val environment: AppEnvironment) : BaseViewModel(environment) {
    val videos = s_2<List<VideoListItem>>()
    val loadState = s_2<LoadState>()

    override fun getLoaderId(): Int {
        return 2
    }

    override fun buildItems(cursor: Cursor) {
        val list = ArrayList<VideoListItem>()

        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks one of these
        // columns.
        val idCol: Int = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
        val nameCol: Int = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
        val durationCol: Int = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)
        val volumeCol: Int = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)

        // Added before any row is read, so it stays at index 0 even when the cursor is empty.
        list.add(RecordVideoItem(0))

        if (cursor.moveToFirst()) {
            do {
                val id = cursor.getLong(idCol)
                val name = cursor.getString(nameCol)
                val duration = cursor.getInt(durationCol)
                val size = cursor.getLong(volumeCol)

                val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)

                val thumbnail = MediaStore.Video.Thumbnails.getThumbnail(environment.app.contentResolver, id, MediaStore.Video.Thumbnails.MICRO_KIND, null)
                name?.let {
                    // Rows with a null or blank name or a duration of zero or less are skipped.
                    if (it.isNotBlank() && duration > 0) {
                        list.add(VideoFile(id, uri, it, duration, size, thumbnail))
                    }
                }

            } while (cursor.moveToNext())

        }
        loadState.h(LoadState.SUCCESS)
        videos.h(list)
    }

    override fun createLoader(): b_2 {
        val gifMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension("gif")

        val selectionArgs = mutableListOf(gifMime)

        // Restrict results to files whose path contains the configured folder name, if one is set
        val temporaryDirectoryFilter =
            if (environment.folderConfig.temporaryFolderName.isNotEmpty()) {
                " AND _data like ? " to "%${environment.folderConfig.temporaryFolderName}%"
            } else {
                "" to ""
            }

        // With folder name "tmp" this gives "mime_type!=?  AND _data like ? " and args [gif MIME,
        // "%tmp%"]; with an empty name, only the first placeholder and argument remain, so
        // placeholders and args stay in the same order.
        val selection = "mime_type!=? ${if(temporaryDirectoryFilter.first.isNotEmpty()) temporaryDirectoryFilter.first else ""}"

        if(temporaryDirectoryFilter.first.isNotEmpty()){
            selectionArgs .add(temporaryDirectoryFilter.second)
        }

        // The null projection returns all columns, and the sort puts the latest DATE_TAKEN first.
        return b_2(environment.app, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, selection, selectionArgs.toTypedArray(), MediaStore.Video.VideoColumns.DATE_TAKEN + " DESC")

    }
}
