/*
 * Binds the Excel export screen, a ConstraintLayout root with an export MaterialButton, a
 * ProgressBar, a description container and a t_export text. Both inflate overloads build the view
 * from R.layout.fragment_excel_download and delegate to bind. bind checks the four IDs in order
 * and throws on the first one missing. The binding keeps the root, the export button and the
 * progress bar.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class FragmentExcelDownloadBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonExport;

  @NonNull
  public final ProgressBar progressBar;

  public FragmentExcelDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonExport, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.buttonExport = buttonExport;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExcelDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root's layout_ attributes resolve
    // against that parent's LayoutParams without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_excel_download, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The view is added before bind runs, so a bind failure still leaves it inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExcelDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_export;
      MaterialButton buttonExport = GalleryHolder.findChildViewById(rootView, R.id.button_export);
      if (buttonExport == null) {
        break missingId;
      }

      // bind requires description and t_export, but the binding has no fields for them.
      id = R.id.description;
      LinearLayout description = GalleryHolder.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = GalleryHolder.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.t_export;
      TextView tExport = GalleryHolder.findChildViewById(rootView, R.id.t_export);
      if (tExport == null) {
        break missingId;
      }

      return new FragmentExcelDownloadBinding((ConstraintLayout) rootView, buttonExport,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentExcelDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_excel_download, null, false));
  }
}
