/*
 * Binds the row_filter_view layout: inflate creates the views without a parent, and bind checks
 * for the imgFilterView ImageView and then the txtFilterName TextView, throwing with the name of
 * the first one missing before requiring a ConstraintLayout root.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class RowFilterViewBinding {
  @NonNull
  public static RowFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.row_filter_view, null, false));
  }

  @NonNull
  public static RowFilterViewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.imgFilterView;
      ImageView imgFilterView = GalleryHolder.findChildViewById(rootView, id);
      if (imgFilterView == null) {
        break missingId;
      }

      id = R.id.txtFilterName;
      TextView txtFilterName = GalleryHolder.findChildViewById(rootView, id);
      if (txtFilterName == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;
      return new RowFilterViewBinding();
    }
    // The reported name keeps the camelCase id, for example <package>:id/txtFilterName when only
    // the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
