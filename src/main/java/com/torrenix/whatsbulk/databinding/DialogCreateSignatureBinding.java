/*
 * Inflates the create-signature dialog and keeps typed references to its two buttons, two text
 * input layouts and two edit fields. inflate builds the view tree and hands it to bind. bind looks
 * up each required child in a fixed order and only then wraps them in a binding; the root view is
 * cast to LinearLayout. If any lookup yields null, bind throws a NullPointerException naming that
 * ID instead of returning a partly filled binding.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class DialogCreateSignatureBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final TextInputLayout lName;

  @NonNull
  public final TextInputLayout lText;

  @NonNull
  public final TextInputEditText mName;

  /**
   * Declared as a plain EditText, unlike mName, so only EditText methods are available on it
   * without a cast.
   */
  @NonNull
  public final EditText mText;

  public DialogCreateSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnOk,
      @NonNull TextInputLayout lName, @NonNull TextInputLayout lText,
      @NonNull TextInputEditText mName, @NonNull EditText mText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.lName = lName;
    this.lText = lText;
    this.mName = mName;
    this.mText = mText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated tree is not attached anywhere; the
    // caller must place getRoot() itself.
    return bind(inflater.inflate(R.layout.dialog_create_signature, null, false));
  }

  @NonNull
  public static DialogCreateSignatureBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // which skips the return. For example, if both btn_cancel and btn_ok are absent, the loop
    // stops at btn_cancel and the message names it.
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

      id = R.id.l_name;
      TextInputLayout lName = GalleryHolder.findChildViewById(rootView, id);
      if (lName == null) {
        break missingId;
      }

      id = R.id.l_text;
      TextInputLayout lText = GalleryHolder.findChildViewById(rootView, id);
      if (lText == null) {
        break missingId;
      }

      id = R.id.m_name;
      TextInputEditText mName = GalleryHolder.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      id = R.id.m_text;
      EditText mText = GalleryHolder.findChildViewById(rootView, id);
      if (mText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new DialogCreateSignatureBinding((LinearLayout) rootView, btnCancel, btnOk, lName,
          lText, mName, mText);
    }
    // getResourceName turns the numeric ID left in id into its package:type/entry name, so the
    // exception text names the layout child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
