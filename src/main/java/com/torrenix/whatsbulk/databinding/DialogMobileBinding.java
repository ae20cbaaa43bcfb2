/*
 * Inflates the mobile-number dialog and checks that nine required children exist before returning
 * a binding. bind tests body, body2, btn_ok, ccp, close, dialog_mobile, divider, layout_top and
 * title in that order. The first missing one ends the method with a NullPointerException naming
 * its ID. The root must be a ConstraintLayout. No view references are kept in the binding.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hbb20.CountryCodePicker;
import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class DialogMobileBinding {
  @NonNull
  public static DialogMobileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still holding the failing ID; none of the later
    // children are checked after the first gap.
    missingId: {
      id = R.id.body;
      TextView body = GalleryHolder.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.body2;
      LinearLayout body2 = GalleryHolder.findChildViewById(rootView, id);
      if (body2 == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = GalleryHolder.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Requires a com.hbb20 CountryCodePicker under ccp, next to the dialog_mobile EditText.
      id = R.id.ccp;
      CountryCodePicker ccp = GalleryHolder.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = GalleryHolder.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_mobile;
      EditText dialogMobile = GalleryHolder.findChildViewById(rootView, id);
      if (dialogMobile == null) {
        break missingId;
      }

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

      // The root view must be a ConstraintLayout
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Only reached when all nine children are present and the root cast has not thrown.
      return new DialogMobileBinding();
    }
    // Example: if ccp and title are both absent, the checks stop at ccp, so the message names ccp
    // and not title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates dialog_mobile with no parent and unattached, then passes it to bind.
    return bind(inflater.inflate(R.layout.dialog_mobile, null, false));
  }
}
