/*
 * Validates an inflated recycle_video item: bind requires the im_1 FrameLayout, the v_play and
 * v_video image views, and a ConstraintLayout root. It returns an empty binding when all checks
 * pass. The first lookup to return null stops the search and produces a NullPointerException
 * naming that id.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class RecycleVideoBinding {
  @NonNull
  public static RecycleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.recycle_video, null, false));
  }

  @NonNull
  public static RecycleVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.im_1;
      FrameLayout im1 = GalleryHolder.findChildViewById(rootView, id);
      if (im1 == null) {
        break missingId;
      }

      id = R.id.v_play;
      ImageView vPlay = GalleryHolder.findChildViewById(rootView, id);
      if (vPlay == null) {
        break missingId;
      }

      id = R.id.v_video;
      ImageView vVideo = GalleryHolder.findChildViewById(rootView, id);
      if (vVideo == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so only a layout with every child present reaches
      // the root type check.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new RecycleVideoBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
