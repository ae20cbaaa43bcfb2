/*
 * Inflates group_video_view and checks sixteen required children without keeping any: the overlay,
 * two constraint helpers, four frames, four images, a text view and p1 to p4. Lookups run in a
 * fixed order through the shared id variable, and the first missing one ends the call with a
 * NullPointerException naming its resource. The root type check falls between the helper lookups
 * and the rest, so a wrong root hides any later missing ids.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class GroupVideoViewBinding {
  public static GroupVideoViewBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.group_video_view, null, false));
  }

  public static GroupVideoViewBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.albumView4Overlay;
      View albumView4Overlay = GalleryHolder.findChildViewById(rootView, id);
      if (albumView4Overlay == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = GalleryHolder.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      // This cast runs after only two lookups: a root other than ConstraintLayout throws
      // ClassCastException here, before group3 or any later id is examined, while a missing
      // albumView4Overlay or barrier2 is still reported first.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;
      id = R.id.group3;
      Group group3 = GalleryHolder.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      // im_1 to im_4 are fetched as FrameLayout, while img_1 to img_4 below are ImageView, so the
      // two sets of ids expect different view types.
      id = R.id.im_1;
      FrameLayout im1 = GalleryHolder.findChildViewById(rootView, id);
      if (im1 == null) {
        break missingId;
      }

      id = R.id.im_2;
      FrameLayout im2 = GalleryHolder.findChildViewById(rootView, id);
      if (im2 == null) {
        break missingId;
      }

      id = R.id.im_3;
      FrameLayout im3 = GalleryHolder.findChildViewById(rootView, id);
      if (im3 == null) {
        break missingId;
      }

      id = R.id.im_4;
      FrameLayout im4 = GalleryHolder.findChildViewById(rootView, id);
      if (im4 == null) {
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

      // p1 through p4 follow the same pattern; a missing p3, for example, leaves id as R.id.p3 for
      // the error message.
      id = R.id.p1;
      ImageView p1 = GalleryHolder.findChildViewById(rootView, id);
      if (p1 == null) {
        break missingId;
      }

      id = R.id.p2;
      ImageView p2 = GalleryHolder.findChildViewById(rootView, id);
      if (p2 == null) {
        break missingId;
      }

      id = R.id.p3;
      ImageView p3 = GalleryHolder.findChildViewById(rootView, id);
      if (p3 == null) {
        break missingId;
      }

      id = R.id.p4;
      ImageView p4 = GalleryHolder.findChildViewById(rootView, id);
      if (p4 == null) {
        break missingId;
      }

      return new GroupVideoViewBinding();
    }
    // Reached only through a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
