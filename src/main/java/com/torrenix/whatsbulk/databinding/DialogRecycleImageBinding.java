/*
 * Checks that an inflated dialog view contains the close button, the image RecyclerView, the
 * header text and the wl container, then returns a DialogRecycleImageBinding that holds no view
 * references. inflate builds the view tree from R.layout.dialog_recycle_image with no parent and
 * hands it to bind. bind looks each ID up in a fixed order and throws as soon as one is missing.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class DialogRecycleImageBinding {
  public DialogRecycleImageBinding() {
  }

  @NonNull
  public static DialogRecycleImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. When a lookup returns null, break leaves this labeled block
    // with id still naming the view that was not found.
    missingId: {
      id = R.id.close;
      ImageButton close = GalleryHolder.findChildViewById(rootView, R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.imageview_recycle;
      RecyclerView imageviewRecycle = GalleryHolder.findChildViewById(rootView, R.id.imageview_recycle);
      if (imageviewRecycle == null) {
        break missingId;
      }

      id = R.id.popup_header;
      TextView popupHeader = GalleryHolder.findChildViewById(rootView, R.id.popup_header);
      if (popupHeader == null) {
        break missingId;
      }

      id = R.id.wl;
      LinearLayout wl = GalleryHolder.findChildViewById(rootView, R.id.wl);
      if (wl == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      return new DialogRecycleImageBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogRecycleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_recycle_image, null, false));
  }
}
