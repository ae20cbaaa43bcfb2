/*
 * Inflates the image dialog and confirms that its close button and imageview_dialog children exist
 * before returning a binding. A missing child produces a NullPointerException naming its ID. The
 * root must be a RelativeLayout. The binding keeps no view fields.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class DialogImageBinding {
  @NonNull
  public static DialogImageBinding bind(@NonNull View rootView) {

    int id;
    // If close is missing, the break skips the imageview_dialog lookup and the message names
    // close.
    missingId: {
      id = R.id.close;
      ImageButton close = GalleryHolder.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imageview_dialog;
      ImageView imageviewDialog = GalleryHolder.findChildViewById(rootView, id);
      if (imageviewDialog == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout
      RelativeLayout root = (RelativeLayout) rootView;
      // Only reached after both lookups succeed and the root cast holds.
      return new DialogImageBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, then validates with bind.
    return bind(inflater.inflate(R.layout.dialog_image, null, false));
  }
}
