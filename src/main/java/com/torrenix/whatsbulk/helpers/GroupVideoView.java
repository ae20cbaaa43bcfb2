/*
 * A compound view that previews up to 30 attachments as at most four tiles, plus a "+ N" label
 * when there are more than four. Callers add items with addMedia or addFile, and each accepted add
 * redraws the tiles through loadMedias, which also stores the list as the view's tag. A click
 * reads that tag and opens an image popup. When the popup reports a removal, the item leaves both
 * lists in place and the tiles are redrawn. Files are counted in fileGroupList as well as in the
 * media list, so the five-file cap is kept apart from the thirty-item cap.
 */
package com.torrenix.whatsbulk.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.campaign.model.Attachment;

import com.torrenix.whatsbulk.R;

import java.util.ArrayList;
import java.util.List;

public class GroupVideoView extends LinearLayout {
    /**
     * img_n shows item n-1, and the im_n frame around it is shown or hidden to add or drop that
     * tile.
     */
    private ImageView img_1, img_2, img_3, img_4;
    /**
     * Each is made visible for a video tile and gone for an image or file tile.
     */
    public ImageView p1,p2,p3,p4;
    private FrameLayout im_1,im_2,im_3,im_4;
    /**
     * Shown only when there are five or more items, together with the "+ N" text.
     */
    private Group group;
    /**
     * Every previewed item, files included, capped at 30 by addMedia.
     */
    private final List<Attachment> mediaGroupList = new ArrayList<>();
    /**
     * Only the items added through addFile, used to enforce the five-file cap.
     */
    private final List<Attachment> fileGroupList = new ArrayList<>();
    private Bitmap videoThumbnail;
    private LayoutInflater mInflater;
    boolean canDelete =false;
    public TextView more_text;
    public ConstraintLayout constraintLayout;
    Context context;
    public GroupVideoView(Context context) {
        this(context, null);
    }
    /**
     * Both constructors end here. mInflater must be set before init, because init inflates the
     * layout with it.
     */
    public GroupVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mInflater = LayoutInflater.from(context);
        init(attrs);
    }
 //code for custom view
    private void readCustomAttributes(AttributeSet attrs) {
        // Index 0 of R.styleable.GroupVideoView is read as the canDelete flag, defaulting to false.
        // recycle() returns the pooled TypedArray and must come after the read.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GroupVideoView, 0, 0);
        canDelete = typedArray.getBoolean(0, false);
        typedArray.recycle();
    }
    /**
     * Picks an icon from the lowercase extension. For example, "Sheet.XLSX" gives "xlsx" and
     * ic_excel, while a name with no extension gives "" and the generic ic_file_present_24.
     */
    private int getFileTypeIcon(String fileName){
        String ext = getExt(fileName);
        @DrawableRes
        int icon;
        switch(ext){
            case "pdf":
                icon = R.drawable.ic_pdf_24;
                break;
            case "doc":
            case "docx":
                icon = R.drawable.ic_word;
                break;
            case "xls":
            case "xlsx":
            case "xlxs":
            case "csv":
                icon = R.drawable.ic_excel;
                break;
            case "mp3":
                icon = R.drawable.ic_audio;
                break;
            default:
                icon = R.drawable.ic_file_present_24;
                break;
        }
        return icon;
    }

    public void addFile(Attachment attachment){
        // The check runs before adding, so sizes 0 to 4 accept a new file and the fifth is the
        // last allowed. The file then also goes through addMedia and its 30-item cap.
        if(fileGroupList.size() <= 4){
            fileGroupList.add(attachment);
            addMedia(attachment);
        }else{
            Toast.makeText(context,"Maximum non media files that can be added is 5", Toast.LENGTH_SHORT).show();
        }
    }
    public void addMedia(Attachment attachment) {
        // Made visible before the cap check. loadMedias hides it again only when the list ends up
        // empty.
        constraintLayout.setVisibility(View.VISIBLE);
        // At 30 items the add is refused, so this path never grows the list past 30.
        if(mediaGroupList.size() >= 30){
            Toast.makeText(context,"Maximum files that can be added is 30", Toast.LENGTH_SHORT).show();
        }else{
            mediaGroupList.add(attachment);
            loadMedias(mediaGroupList);
        }
    }
    /**
     * Only the lists are emptied, and the tiles stay drawn until loadMedias runs again. The tag is
     * this same list object, so a click afterwards sees it empty and opens nothing.
     */
    public void clearMedia(){
        mediaGroupList.clear();
        fileGroupList.clear();
    }
    /**
     * Returns the text after the last dot in lower case. A dot at index 0 or no dot at all gives
     * "". For example, ".hidden" gives "" and "a.B.PDF" gives "pdf".
     */
    public String getExt(String fileName){
        int i = fileName.lastIndexOf(".");
        if (i > 0) {
            return fileName.substring(i+1).toLowerCase();
        }else{
            return "";
        }
    }

    public void init(AttributeSet attrs) {
        // Inflating with this view as root returns the root, so v is this view. The click listener
        // and the tag set in loadMedias therefore sit on the same object.
        View v = mInflater.inflate(R.layout.group_video_view, this);
        img_1 = v.findViewById(R.id.img_1);
        img_2 = v.findViewById(R.id.img_2);
        img_3 = v.findViewById(R.id.img_3);
        img_4 = v.findViewById(R.id.img_4);
        im_1 = v.findViewById(R.id.im_1);
        im_2 = v.findViewById(R.id.im_2);
        im_3 = v.findViewById(R.id.im_3);
        im_4 = v.findViewById(R.id.im_4);
        p1 = v.findViewById(R.id.p1);
        p2 = v.findViewById(R.id.p2);
        p3 = v.findViewById(R.id.p3);
        p4 = v.findViewById(R.id.p4);
        group = v.findViewById(R.id.group3);
        constraintLayout = v.findViewById(R.id.c_wrapper);
        // Hidden until the first item is added.
        constraintLayout.setVisibility(View.GONE);
        more_text = v.findViewById(R.id.more_text);
        mediaGroupList.clear();
        fileGroupList.clear();
        // attrs is null when the view is built from code with the one-argument constructor. No
        // attribute is read then, and canDelete stays false.
        if(attrs != null) {
            readCustomAttributes(attrs);
        }

        v.setOnClickListener(new OnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onClick(View view) {
                try {
                    // The tag is null when nothing is loaded. The size() call then throws, the
                    // catch below takes it, and the click does nothing.
                    List<Attachment> mediaModels = (List<Attachment>) view.getTag();
                    // Only a non-empty list opens the popup. context is cast to Activity for it,
                    // and if it is not one, the exception is caught and nothing opens.
                    if(mediaModels.size() > 0){
                        // the popup reports the position of an item the user removed
                        AppHelper.showImagePopup((Activity)context, mediaModels, pos -> removeMediaAt(mediaModels, pos), canDelete);
                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }

            private void removeMediaAt(List<Attachment> media, int pos)
            {
                // The list is the one stored as the tag, which is the live list passed to
                // loadMedias. The removal changes it in place, and a removed file leaves the file
                // list too, then the tiles are redrawn from it.
                fileGroupList.remove(media.remove(pos));
                GroupVideoView.this.invalidate();
                // invalidate alone does not change the tiles. loadMedias redraws them, and after
                // the last item is removed it hides the wrapper and clears the tag.
                loadMedias(media);
            }
        });
    }
    /**
     * Draws the tiles from the given list and stores the list itself as the tag, so later in-place
     * changes to it are what the next click sees.
     */
    public void loadMedias(List<Attachment> mediaModelList){
        try {
            // Zero items hide all tiles and the wrapper and clear the tag. One to four items fill
            // that many tiles. Five to 30 fill four tiles and show "+ (n-4)", so 7 items show "+
            // 3". Above 30, only a toast appears and the previous tiles stay.
            int noOfMedia = mediaModelList.size();
            if (noOfMedia == 0) {
                im_1.setVisibility(View.GONE);
                im_2.setVisibility(View.GONE);
                im_3.setVisibility(View.GONE);
                im_4.setVisibility(View.GONE);
                group.setVisibility(View.GONE);
                setTag(null);
                constraintLayout.setVisibility(View.GONE);
            } else if (noOfMedia <= 30) {
                setTag(mediaModelList);
                constraintLayout.setVisibility(View.VISIBLE);
                switch (noOfMedia) {
                    case 1:
                        setBitmap1(mediaModelList);
                        im_1.setVisibility(View.VISIBLE);
                        im_2.setVisibility(View.GONE);
                        im_3.setVisibility(View.GONE);
                        im_4.setVisibility(View.GONE);
                        group.setVisibility(View.GONE);
                        break;
                    case 2:
                        setBitmap1(mediaModelList);
                        setBitmap2(mediaModelList);
                        im_1.setVisibility(View.VISIBLE);
                        im_2.setVisibility(View.VISIBLE);
                        im_3.setVisibility(View.GONE);
                        im_4.setVisibility(View.GONE);
                        group.setVisibility(View.GONE);
                        break;
                    case 3:
                        setBitmap1(mediaModelList);
                        setBitmap2(mediaModelList);
                        setBitmap3(mediaModelList);
                        im_1.setVisibility(View.VISIBLE);
                        im_2.setVisibility(View.VISIBLE);
                        im_3.setVisibility(View.VISIBLE);
                        im_4.setVisibility(View.GONE);
                        group.setVisibility(View.GONE);
                        break;
                    case 4:
                        // Tile 4 is filled first, but each setBitmap reads its own fixed index, so
                        // the order only changes which video thumbnail is left in videoThumbnail.
                        setBitmap4(mediaModelList);
                        setBitmap1(mediaModelList);
                        setBitmap2(mediaModelList);
                        setBitmap3(mediaModelList);
                        im_1.setVisibility(View.VISIBLE);
                        im_2.setVisibility(View.VISIBLE);
                        im_3.setVisibility(View.VISIBLE);
                        im_4.setVisibility(View.VISIBLE);
                        group.setVisibility(View.GONE);
                        break;
                    default:
                        setBitmap4(mediaModelList);
                        setBitmap1(mediaModelList);
                        setBitmap2(mediaModelList);
                        setBitmap3(mediaModelList);
                        im_1.setVisibility(View.VISIBLE);
                        im_2.setVisibility(View.VISIBLE);
                        im_3.setVisibility(View.VISIBLE);
                        im_4.setVisibility(View.VISIBLE);
                        group.setVisibility(View.VISIBLE);
                        more_text.setText("+ " + (noOfMedia - 4));
                        break;
                }
            }else{
                Toast.makeText(context,"Maximum files that can be added is 30", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Fills tile 1 from item 0 by its mimeType string. fileName is parsed as a URI for "image" and
     * passed as a file path for "video". "file" shows an extension icon. A null or any other type
     * leaves the tile as it was.
     */
    private void setBitmap1(List<Attachment> mediaModels){
        if(mediaModels.get(0).mimeType != null) {
            switch(mediaModels.get(0).mimeType){
                case "image":
                    img_1.setImageURI(Uri.parse(mediaModels.get(0).fileName));
                    // Images and video thumbnails are cropped to fill the tile, while file icons
                    // use FIT_CENTER so the whole icon shows.
                    img_1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    p1.setVisibility(GONE);
                    break;
                case "video":
                    videoThumbnail = ThumbnailUtils.createVideoThumbnail(mediaModels.get(0).fileName, MediaStore.Images.Thumbnails.MINI_KIND);
                    // videoThumbnail is shared by all four tiles and is overwritten, so only the
                    // last video thumbnail drawn stays in the field.
                    img_1.setImageBitmap(videoThumbnail);
                    img_1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    p1.setVisibility(VISIBLE);
                    break;
                case "file":
                    @DrawableRes int icon = getFileTypeIcon(mediaModels.get(0).fileName);
                    img_1.setImageResource(icon);
                    img_1.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    p1.setVisibility(GONE);
                    break;
            }
        }
    }

    /**
     * Same steps as setBitmap1 for tile 2, item 1 and p2. loadMedias calls it only when at least
     * two items exist.
     */
    private void setBitmap2(List<Attachment> mediaModels){
        if(mediaModels.get(1).mimeType != null) {
            switch(mediaModels.get(1).mimeType){
                case "image":
                    img_2.setImageURI(Uri.parse(mediaModels.get(1).fileName));
                    img_2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    p2.setVisibility(GONE);
                    break;
                case "video":
                    videoThumbnail = ThumbnailUtils.createVideoThumbnail(mediaModels.get(1).fileName, MediaStore.Images.Thumbnails.MINI_KIND);
                    img_2.setImageBitmap(videoThumbnail);
                    img_2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    p2.setVisibility(VISIBLE);
                    break;
                case "file":
                    @DrawableRes int icon = getFileTypeIcon(mediaModels.get(1).fileName);
                    img_2.setImageResource(icon);
                    img_2.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    p2.setVisibility(GONE);
                    break;
            }
        }
    }

    /**
     * Same steps as setBitmap1 for tile 3, item 2 and p3. loadMedias calls it only when at least
     * three items exist.
     */
    private void setBitmap3(List<Attachment> mediaModels){
        if(mediaModels.get(2).mimeType != null) {
            switch(mediaModels.get(2).mimeType){
                case "image":
                    img_3.setImageURI(Uri.parse(mediaModels.get(2).fileName));
                    img_3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    p3.setVisibility(GONE);
                    break;
                case "video":
                    videoThumbnail = ThumbnailUtils.createVideoThumbnail(mediaModels.get(2).fileName, MediaStore.Images.Thumbnails.MINI_KIND);
                    img_3.setImageBitmap(videoThumbnail);
                    img_3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    p3.setVisibility(VISIBLE);
                    break;
                case "file":
                    @DrawableRes int icon = getFileTypeIcon(mediaModels.get(2).fileName);
                    img_3.setImageResource(icon);
                    img_3.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    p3.setVisibility(GONE);
                    break;
            }
        }
    }

    /**
     * Same steps as setBitmap1 for tile 4, item 3 and p4. loadMedias calls it only when at least
     * four items exist.
     */
    private void setBitmap4(List<Attachment> mediaModels){
        if(mediaModels.get(3).mimeType != null) {
            switch(mediaModels.get(3).mimeType){
                case "image":
                    img_4.setImageURI(Uri.parse(mediaModels.get(3).fileName));
                    img_4.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    p4.setVisibility(GONE);
                    break;
                case "video":
                    videoThumbnail = ThumbnailUtils.createVideoThumbnail(mediaModels.get(3).fileName, MediaStore.Images.Thumbnails.MINI_KIND);
                    img_4.setImageBitmap(videoThumbnail);
                    img_4.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    p4.setVisibility(VISIBLE);
                    break;
                case "file":
                    @DrawableRes int icon = getFileTypeIcon(mediaModels.get(3).fileName);
                    img_4.setImageResource(icon);
                    img_4.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    p4.setVisibility(GONE);
                    break;
            }
        }
    }
}
