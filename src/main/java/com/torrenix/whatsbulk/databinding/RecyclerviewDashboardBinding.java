/*
 * Binds the recyclerview_dashboard layout: bind looks up the body and date text views, the image
 * GroupVideoView and the name text view, in that order, then requires a ConstraintLayout root;
 * inflate just creates the detached tree and delegates to bind.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.helpers.GroupVideoView;

import app.util.GalleryHolder;

public final class RecyclerviewDashboardBinding {
  @NonNull
  public static RecyclerviewDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.recyclerview_dashboard, null, false));
  }

  @NonNull
  public static RecyclerviewDashboardBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = GalleryHolder.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = GalleryHolder.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      GroupVideoView image = GalleryHolder.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = GalleryHolder.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a wrong root
      // type.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new RecyclerviewDashboardBinding();
    }
    // Only the first missing view is named: if both date and image are absent, the break after
    // date leaves id at R.id.date and image is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
