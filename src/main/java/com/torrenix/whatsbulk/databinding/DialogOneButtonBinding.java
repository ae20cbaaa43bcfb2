/*
 * Inflates a one-button dialog and keeps typed references to its title, body text and OK button,
 * with the root held as a ConstraintLayout. bind requires five children, including divider and
 * layout_top, but stores only three of them. A missing child of any of the five produces a
 * NullPointerException naming its ID. A returned binding therefore always has every field set.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class DialogOneButtonBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final TextView title;

  /**
   * Fields are stored as passed; bind is what guarantees they come from one inflated tree.
   */
  public DialogOneButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull MaterialButton btnOk, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.btnOk = btnOk;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent and not attached; the caller places getRoot().
    return bind(inflater.inflate(R.layout.dialog_one_button, null, false));
  }

  @NonNull
  public static DialogOneButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order body, btn_ok, divider, layout_top, title; the first null breaks
    // here with id naming that child.
    missingId: {
      id = R.id.body;
      TextView body = GalleryHolder.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = GalleryHolder.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // divider and layout_top must exist for binding to succeed, even though the binding does not
      // keep them.
      id = R.id.divider;
      View divider = GalleryHolder.findChildViewById(rootView, id);
      if (divider == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, after all five
      // children were found.
      return new DialogOneButtonBinding((ConstraintLayout) rootView, body, btnOk, title);
    }
    // The failing numeric ID is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
