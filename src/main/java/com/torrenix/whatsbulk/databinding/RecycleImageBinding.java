/*
 * Verifies that an inflated recycle_image item contains an ImageView under the recycle_image id
 * and has a ConstraintLayout root, returning an empty binding. With only one lookup, a failure
 * always names recycle_image in the thrown NullPointerException.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class RecycleImageBinding {
  @NonNull
  public static RecycleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.recycle_image, null, false));
  }

  @NonNull
  public static RecycleImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycle_image;
      ImageView recycleImage = GalleryHolder.findChildViewById(rootView, id);
      if (recycleImage == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new RecycleImageBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
