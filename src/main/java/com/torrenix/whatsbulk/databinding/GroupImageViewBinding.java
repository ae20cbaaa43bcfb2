/*
 * Inflates group_image_view and checks that eight children, among them a Barrier, a Group, four
 * images and a text view, are present under a ConstraintLayout root. No reference is kept, so the
 * returned holder only confirms the layout's shape; the first missing id ends the call with a
 * NullPointerException naming it.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class GroupImageViewBinding {
  public static GroupImageViewBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.group_image_view, null, false));
  }

  public static GroupImageViewBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The overlay is fetched as a plain View, so a view of any type with this id satisfies the
      // check.
      id = R.id.albumView4Overlay;
      View albumView4Overlay = GalleryHolder.findChildViewById(rootView, id);
      if (albumView4Overlay == null) {
        break missingId;
      }

      // Barrier and Group are constraint helpers, yet they too must be present in the inflated
      // tree.
      id = R.id.barrier2;
      Barrier barrier2 = GalleryHolder.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.group3;
      Group group3 = GalleryHolder.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = GalleryHolder.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = GalleryHolder.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = GalleryHolder.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ImageView img4 = GalleryHolder.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.more_text;
      TextView moreText = GalleryHolder.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root of another type throws
      // ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;
      return new GroupImageViewBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
