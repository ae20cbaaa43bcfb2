/*
 * Binds the report_detailed layout: bind requires the TextViews r_mobile, r_name and si, checked
 * in that order, and casts the root to LinearLayout only after all three are found; inflate builds
 * the view tree detached and hands it to bind.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class ReportDetailedBinding {
  @NonNull
  public static ReportDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.report_detailed, null, false));
  }

  @NonNull
  public static ReportDetailedBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.r_mobile;
      TextView rMobile = GalleryHolder.findChildViewById(rootView, id);
      if (rMobile == null) {
        break missingId;
      }

      id = R.id.r_name;
      TextView rName = GalleryHolder.findChildViewById(rootView, id);
      if (rName == null) {
        break missingId;
      }

      id = R.id.si;
      TextView si = GalleryHolder.findChildViewById(rootView, id);
      if (si == null) {
        break missingId;
      }

      // The expected root type here is LinearLayout; any other type throws ClassCastException at
      // this cast, after the child checks have passed.
      LinearLayout root = (LinearLayout) rootView;
      return new ReportDetailedBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
