/*
 * Static utility: the private constructor keeps it from being instantiated. Its only shared state
 * is the static picker setting, which must be assigned before the gallery's factories read it.
 */
package app.util;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.AttrRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;

import com.mediapicker.gallery.AppEnvironment;

/**
 * Static helpers shared by the view bindings, the media picker and the button helper: child view
 * lookup, the picker's current setting, the files a picker result holds, and theme colours.
 */
public final class GalleryHolder {
    /**
     * The media picker's setting: written by the send screens before the gallery opens, read by the
     * gallery's factories.
     */
    public static AppEnvironment appEnvironment;

    private GalleryHolder() {
    }

    /**
     * Looks the id up under each direct child of rootView in turn, so the root itself never
     * matches. Returns null when rootView has no children or none holds the id.
     */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        // A view that is not a group has no children, so the lookup returns null.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById searches the child and all its descendants, so the first child in order
            // whose subtree holds the id wins. An id under child 0 beats the same id under child
            // 2.
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * The Uris a document or gallery picker returned: every item of a multiple selection, else
     * the single data Uri. Empty when the result holds neither.
     */
    public static ArrayList<Uri> getSelectedFromIntent(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        // Clip data is checked first. When it is present, getData is not looked at, so a result
        // that carries both gives only the clip items.
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** The colour the view's theme gives the attribute. */
    public static int resolveColor(View view, @AttrRes int attr) {
        // MaterialColors reads the attribute from the theme of the view's context.
        return MaterialColors.getColor(view, attr);
    }
}
