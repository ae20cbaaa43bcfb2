/*
 * Inflates the spreadsheet-import dialog and verifies that ten required children are present
 * before returning a binding. bind checks them in order, from body through title, and throws a
 * NullPointerException naming the first ID it cannot find. The root must be a ConstraintLayout.
 * The binding carries no view fields, so callers use the inflated tree for the actual views.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class DialogExcelImportBinding {
  @NonNull
  public static DialogExcelImportBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out with id holding the failing ID, which skips the return and
    // falls into the throw.
    missingId: {
      id = R.id.body;
      TextView body = GalleryHolder.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.body2;
      TextView body2 = GalleryHolder.findChildViewById(rootView, id);
      if (body2 == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = GalleryHolder.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = GalleryHolder.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.demo;
      Button demo = GalleryHolder.findChildViewById(rootView, id);
      if (demo == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = GalleryHolder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Flow is a ConstraintLayout helper that extends View, so it is found by ID like the
      // ordinary children.
      id = R.id.flow2;
      Flow flow2 = GalleryHolder.findChildViewById(rootView, id);
      if (flow2 == null) {
        break missingId;
      }

      // header is a CheckBox here; in the purchase dialog the same ID is looked up as a TextView.
      id = R.id.header;
      CheckBox header = GalleryHolder.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = GalleryHolder.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = GalleryHolder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Only reached after all ten children are found and the root cast succeeds.
      return new DialogExcelImportBinding();
    }
    // Example: with demo missing, the checks stop after close and the message names demo; divider,
    // flow2 and the rest are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogExcelImportBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent or attachment and then passed to bind.
    return bind(inflater.inflate(R.layout.dialog_excel_import, null, false));
  }
}
