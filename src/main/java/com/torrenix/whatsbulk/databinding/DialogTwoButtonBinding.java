/*
 * Binds a two-button dialog layout whose ConstraintLayout root holds a title, body text, and OK
 * and cancel MaterialButtons. inflate builds the view from R.layout.dialog_two_button. bind checks
 * seven child IDs in order, among them a divider, a Flow helper and a top container, and throws on
 * the first one missing. Only the root, title, body and both buttons are kept in final fields, and
 * callers reach those views through the returned binding.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class DialogTwoButtonBinding {
  /**
   * Holds the same view that was passed to bind, after the cast; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final TextView title;

  public DialogTwoButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnOk, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      TextView body = GalleryHolder.findChildViewById(rootView, R.id.body);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = GalleryHolder.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = GalleryHolder.findChildViewById(rootView, R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      // divider, flow and layout_top must exist for binding to succeed, although the binding keeps
      // no reference to them.
      id = R.id.divider;
      View divider = GalleryHolder.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = GalleryHolder.findChildViewById(rootView, R.id.flow);
      if (flow == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = GalleryHolder.findChildViewById(rootView, R.id.layout_top);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = GalleryHolder.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException rather than with the missing-ID exception.
      return new DialogTwoButtonBinding((ConstraintLayout) rootView, body, btnCancel, btnOk, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_two_button, null, false));
  }
}
