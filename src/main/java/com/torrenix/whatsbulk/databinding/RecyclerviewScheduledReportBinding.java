/*
 * Binds the recyclerview_scheduled_report layout, which must contain six children: card_success
 * (CardView), chart_wrapper and name_wrapper (LinearLayouts), and name, status and timer
 * (TextViews). bind checks them in the order card_success, chart_wrapper, name, name_wrapper,
 * status, timer and throws naming the first one missing; after all are found it requires a
 * ConstraintLayout root. inflate builds the tree detached and passes it to bind.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class RecyclerviewScheduledReportBinding {
  @NonNull
  public static RecyclerviewScheduledReportBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.recyclerview_scheduled_report, null, false));
  }

  @NonNull
  public static RecyclerviewScheduledReportBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Of the cards, only card_success is required; a card_fail or card_pending view in the
      // layout is neither checked nor rejected.
      id = R.id.card_success;
      CardView cardSuccess = GalleryHolder.findChildViewById(rootView, id);
      if (cardSuccess == null) {
        break missingId;
      }

      id = R.id.chart_wrapper;
      LinearLayout chartWrapper = GalleryHolder.findChildViewById(rootView, id);
      if (chartWrapper == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = GalleryHolder.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_wrapper;
      LinearLayout nameWrapper = GalleryHolder.findChildViewById(rootView, id);
      if (nameWrapper == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = GalleryHolder.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = GalleryHolder.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // All six lookups have succeeded here; a root of another type throws ClassCastException
      // instead of the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new RecyclerviewScheduledReportBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
