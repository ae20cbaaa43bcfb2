/*
 * Binds the text_dialog layout and keeps references to its views: a LinearLayout root, cancel and
 * OK MaterialButtons, a TextInputLayout, a TextInputEditText, and label and title TextViews. bind
 * looks up the six children in field order, throws naming the first one missing, and only then
 * passes them with the cast root to the constructor. inflate builds the detached tree and
 * delegates to bind, and callers reach the views through the public final fields or getRoot.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class TextDialogBinding {
  /**
   * This is the same object bind received, stored after its cast to LinearLayout; getRoot returns
   * it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  /**
   * lblTextValue holds the TextInputLayout and textValue the TextInputEditText; each comes from
   * its own id lookup.
   */
  @NonNull
  public final TextInputLayout lblTextValue;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextInputEditText textValue;

  @NonNull
  public final TextView title;

  /**
   * Assigns the fields without checking them; bind ensures the values are non-null by finding each
   * view before calling this.
   */
  public TextDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnOk, @NonNull TextInputLayout lblTextValue,
      @NonNull TextView textLabel, @NonNull TextInputEditText textValue, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.lblTextValue = lblTextValue;
    this.textLabel = textLabel;
    this.textValue = textValue;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.text_dialog, null, false));
  }

  @NonNull
  public static TextDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = GalleryHolder.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = GalleryHolder.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.lbl_text_value;
      TextInputLayout lblTextValue = GalleryHolder.findChildViewById(rootView, id);
      if (lblTextValue == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = GalleryHolder.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextInputEditText textValue = GalleryHolder.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = GalleryHolder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast here, after all six lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every child has been found.
      return new TextDialogBinding((LinearLayout) rootView, btnCancel, btnOk, lblTextValue,
          textLabel, textValue, title);
    }
    // For example, a layout with btn_cancel but missing btn_ok yields "Missing required view with
    // ID: <package>:id/btn_ok".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
