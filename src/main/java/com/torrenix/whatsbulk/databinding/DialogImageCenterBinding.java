/*
 * Inflates the centered image dialog and checks that its close button exists and that the root is
 * a CardView. A missing close ID causes a NullPointerException naming it. The returned binding
 * holds no view references.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class DialogImageCenterBinding {
  @NonNull
  public static DialogImageCenterBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.close;
      ImageButton close = GalleryHolder.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root view must be a CardView
      CardView root = (CardView) rootView;
      // Returned only after close is found and the CardView cast succeeds; otherwise the cast
      // throws ClassCastException.
      return new DialogImageCenterBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogImageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and not attached before bind checks it.
    return bind(inflater.inflate(R.layout.dialog_image_center, null, false));
  }
}
