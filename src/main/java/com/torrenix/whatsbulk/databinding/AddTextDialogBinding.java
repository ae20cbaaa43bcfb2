/*
 * Checks that the add-text dialog layout contains its two color picker lists, the picker
 * container, the done label, the edit field and the divider. inflate builds
 * R.layout.add_text_dialog unattached and delegates to bind. bind walks the ids in a fixed order
 * and throws on the first one that is absent, then requires the root to be a RelativeLayout. The
 * returned binding carries no views.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

/**
 * A marker object with no state, returned only after all checks pass.
 */
public final class AddTextDialogBinding {
  public AddTextDialogBinding() {
  }

  @NonNull
  public static AddTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.add_text_dialog, null, false));
  }

  @NonNull
  public static AddTextDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // The order decides which id is reported. The background color list is checked first, so if
    // both it and the edit text are absent, only the background list is named.
    missingId: {
      id = R.id.add_bg_color_picker_recycler_view;
      RecyclerView addBgColorPickerRecyclerView = GalleryHolder.findChildViewById(rootView, id);
      if (addBgColorPickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.add_text_color_picker_recycler_view;
      RecyclerView addTextColorPickerRecyclerView = GalleryHolder.findChildViewById(rootView, id);
      if (addTextColorPickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.add_text_color_picker_relative_layout;
      RelativeLayout addTextColorPickerRelativeLayout = GalleryHolder.findChildViewById(rootView, id);
      if (addTextColorPickerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.add_text_done_tv;
      TextView addTextDoneTv = GalleryHolder.findChildViewById(rootView, id);
      if (addTextDoneTv == null) {
        break missingId;
      }

      id = R.id.add_text_edit_text;
      EditText addTextEditText = GalleryHolder.findChildViewById(rootView, id);
      if (addTextEditText == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is looked up as a plain View, so a view of any type with this id satisfies the
      // check.
      View divider = GalleryHolder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;
      return new AddTextDialogBinding();
    }
    // Reached only through a break, when id names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
