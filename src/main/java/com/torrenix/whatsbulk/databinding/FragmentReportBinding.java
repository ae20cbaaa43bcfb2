/*
 * Verifies that a report fragment view has a ConstraintLayout root holding a hint text, a
 * RecyclerView and a timeline heading. When all are present, bind returns an empty
 * FragmentReportBinding. inflate creates the tree from R.layout.fragment_report and passes it to
 * bind.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class FragmentReportBinding {
  public FragmentReportBinding() {
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order hint, recyclerview, timeline_heading, and the first one that
    // returns null ends the block with id naming it.
    missingId: {
      id = R.id.hint;
      TextView hint = GalleryHolder.findChildViewById(rootView, R.id.hint);
      if (hint == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = GalleryHolder.findChildViewById(rootView, R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.timeline_heading;
      TextView timelineHeading = GalleryHolder.findChildViewById(rootView, R.id.timeline_heading);
      if (timelineHeading == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      return new FragmentReportBinding();
    }
    // If the ID is unknown to rootView's resources, getResourceName throws
    // Resources.NotFoundException in place of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_report, null, false));
  }
}
