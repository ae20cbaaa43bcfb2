/*
 * Checks that an inflated image_preference layout contains the platform summary and title text
 * views and has a LinearLayout root, then returns a binding that carries no view references.
 * inflate feeds a fresh tree to bind, and a missing view makes bind throw a NullPointerException
 * naming its id.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class ImagePreferenceBinding {
  @NonNull
  public static ImagePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.image_preference, null, false));
  }

  @NonNull
  public static ImagePreferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These are android.R ids, so the layout must declare the children with the platform
      // @android:id names, not with app ids.
      id = android.R.id.summary;
      TextView summary = GalleryHolder.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = GalleryHolder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ImagePreferenceBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
