/*
 * Binds the Excel import screen, a ConstraintLayout root with an import MaterialButton, a
 * ProgressBar, a RecyclerView, an unsubscribe CheckBox, a divider, a header and a t_export text.
 * Both inflate overloads build the view from R.layout.fragment_excel_upload and call bind. bind
 * checks seven IDs in order and throws a NullPointerException naming the first one missing. The
 * header view is also handed to RecyclerviewMessageItemHeaderBinding.bind before the remaining
 * lookups run. The binding keeps the root, the button, the progress bar, the list and the
 * checkbox.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class FragmentExcelUploadBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonImport;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckBox unsubscribe;

  public FragmentExcelUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonImport, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull CheckBox unsubscribe) {
    this.rootView = rootView;
    this.buttonImport = buttonImport;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.unsubscribe = unsubscribe;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExcelUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root LayoutParams from that
    // parent, and adding the view is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_excel_upload, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException here,
    // before any child view is checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExcelUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_import;
      MaterialButton buttonImport = GalleryHolder.findChildViewById(rootView, R.id.button_import);
      if (buttonImport == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = GalleryHolder.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      View header = GalleryHolder.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }
      // The result of this call is not kept. If the call throws, this bind stops before
      // progressBar is looked up, and the error comes from that class instead of the missing-ID
      // message below.
      RecyclerviewMessageItemHeaderBinding.bind(header);

      id = R.id.progressBar;
      ProgressBar progressBar = GalleryHolder.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = GalleryHolder.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.t_export;
      TextView tExport = GalleryHolder.findChildViewById(rootView, R.id.t_export);
      if (tExport == null) {
        break missingId;
      }

      // unsubscribe is the last lookup, so it can be reported only when all six earlier views are
      // present.
      id = R.id.unsubscribe;
      CheckBox unsubscribe = GalleryHolder.findChildViewById(rootView, R.id.unsubscribe);
      if (unsubscribe == null) {
        break missingId;
      }

      // A ClassCastException here means every ID was found but the root is not a ConstraintLayout.
      return new FragmentExcelUploadBinding((ConstraintLayout) rootView, buttonImport, progressBar,
          recyclerView, unsubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentExcelUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_excel_upload, null, false));
  }
}
