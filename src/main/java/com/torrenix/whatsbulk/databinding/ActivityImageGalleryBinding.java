/*
 * Requires the image-gallery layout to hold a container FrameLayout under a LinearLayout root.
 * Otherwise it throws with the missing ID's name, or a ClassCastException for the root.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class ActivityImageGalleryBinding {
  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_image_gallery, null, false));
  }

  @NonNull
  public static ActivityImageGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = GalleryHolder.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast runs only after the container lookup succeeds.
      LinearLayout mainActivity = (LinearLayout) rootView;

      return new ActivityImageGalleryBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
