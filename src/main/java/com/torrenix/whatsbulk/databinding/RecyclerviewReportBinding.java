/*
 * Binds the recyclerview_report layout, checking ten required children: three CardViews
 * (card_fail, card_pending, card_success), two LinearLayouts (chart_wrapper, name_wrapper) and
 * five TextViews (date, fails, name, pending, success). bind visits them in alphabetical id order,
 * stops at the first one absent and names it in the exception; only when all are present does it
 * cast the root to ConstraintLayout and return. inflate creates the tree without a parent and
 * delegates to bind.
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

public final class RecyclerviewReportBinding {
  @NonNull
  public static RecyclerviewReportBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.recyclerview_report, null, false));
  }

  @NonNull
  public static RecyclerviewReportBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Order matters only for the error: with card_fail present and card_pending missing, the
      // exception names card_pending even if later ids such as success are also missing.
      id = R.id.card_fail;
      CardView cardFail = GalleryHolder.findChildViewById(rootView, id);
      if (cardFail == null) {
        break missingId;
      }

      id = R.id.card_pending;
      CardView cardPending = GalleryHolder.findChildViewById(rootView, id);
      if (cardPending == null) {
        break missingId;
      }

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

      id = R.id.date;
      TextView date = GalleryHolder.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.fails;
      TextView fails = GalleryHolder.findChildViewById(rootView, id);
      if (fails == null) {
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

      id = R.id.pending;
      TextView pending = GalleryHolder.findChildViewById(rootView, id);
      if (pending == null) {
        break missingId;
      }

      id = R.id.success;
      TextView success = GalleryHolder.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      // All ten lookups have succeeded here; a root of another type throws ClassCastException
      // instead of the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new RecyclerviewReportBinding();
    }
    // id holds the first id whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
