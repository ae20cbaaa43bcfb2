/*
 * Shows a list of Attachment entries as one of three row kinds, chosen by each entry's mimeType: a
 * video thumbnail that opens a viewer when tapped, an image loaded from its URI, or the file's
 * last path segment. getItemViewType picks the code 0, 1 or 2. onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder casts the holder back by that code and fills it
 * from the same entry.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import util.StringHelper;

import app.campaign.model.Attachment;

import com.torrenix.whatsbulk.R;

import java.io.File;
import java.util.List;

public final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Attachment> items;
    public Activity activity;

    public MediaAdapter(final Activity activity, final List<Attachment> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        // A null list is treated as empty instead of failing.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public final int getItemViewType(final int position) {
        try {
            // The match is exact and case-sensitive: "video" gives 0, "image" gives 1, and any
            // other value, such as "video/mp4", gives 2. A null mimeType throws inside the try and
            // also falls back to 2.
            if (items.get(position).mimeType.equals("video")) {
                return 0;
            } else if (items.get(position).mimeType.equals("image")) {
                return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 2;
        }
        return 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            // These codes must match the holders built in onCreateViewHolder(). A mismatched holder fails its cast,
            // and because the catch only logs, the row stays unbound.
            int viewType = holder.getItemViewType();
            if (viewType != 0) {
                if (viewType != 1) {
                    if (viewType == 2) {
                        // Only the last segment is shown, so a fileName of "/sdcard/docs/a.pdf"
                        // displays "a.pdf".
                        Uri uri = Uri.parse(items.get(position).fileName);
                        ((FileViewHolder) holder).fileName.setText(uri.getLastPathSegment());
                    }
                } else {
                    // The stored fileName is parsed as a URI and handed straight to the ImageView
                    // to load.
                    Uri uri = Uri.parse(items.get(position).fileName);
                    ((ImageViewHolder) holder).image.setImageURI(uri);
                }
            } else {
                VideoViewHolder rowHolder = (VideoViewHolder) holder;
                // Here fileName is used as a plain file system path, since createVideoThumbnail
                // takes a path string.
                String filePath = items.get(rowHolder.getAdapterPosition()).fileName;

                // The thumbnail is built again on every bind. If it cannot be made, the result is
                // null and setImageBitmap clears the view.
                Bitmap thumb = ThumbnailUtils.createVideoThumbnail(filePath,
                        MediaStore.Images.Thumbnails.MINI_KIND);
                rowHolder.thumbnail.setImageBitmap(thumb);
                // The listener looks the row up again at click time through getAdapterPosition, so
                // it uses the item the row shows when tapped, not the path captured at bind time.
                rowHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse(
                                items.get(rowHolder.getAdapterPosition()).fileName);

                        if (Build.VERSION.SDK_INT >= 24) {
                            uri = FileProvider.getUriForFile(activity, "com.torrenix.whatsbulk.fileprovider", new File(uri.getPath()));
                        }

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "video/*");
                        // Lets the receiving app read the content URI it was given.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        activity.startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {
            // The click listener runs later, outside this try, so errors while starting the viewer
            // do not reach this catch.
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any code other than 0 or 1 gets the file layout, matching the fallback in getItemViewType().
        if (viewType == 0) {
            holder = new VideoViewHolder(StringHelper.inflate(parent, R.layout.recycle_video, parent, false));
        } else if (viewType == 1) {
            holder = new ImageViewHolder(StringHelper.inflate(parent, R.layout.recycle_image, parent, false));
        } else {
            holder = new FileViewHolder(StringHelper.inflate(parent, R.layout.recycle_file, parent, false));
        }

        return holder;
    }

    /**
     * Holder for code 0; its thumbnail is also the tap target that opens the video.
     */
    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public VideoViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.v_video);
        }
    }

    /**
     * Holder for code 1, showing the attachment itself.
     */
    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.recycle_image);
        }
    }

    /**
     * Holder for every other code, showing only the file name text.
     */
    public static final class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView fileName;

        public FileViewHolder(View view) {
            super(view);
            fileName = view.findViewById(R.id.file_name);
        }
    }
}
