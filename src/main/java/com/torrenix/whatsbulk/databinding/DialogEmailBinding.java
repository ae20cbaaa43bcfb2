/*
 * Inflates the email dialog and checks that its ten required children are present, from body2
 * through title, before returning a binding. bind tests each ID in order and throws a
 * NullPointerException naming the first one that cannot be found. The root must also cast to
 * LinearLayout. The returned object holds no view references, so callers reach the views through
 * the inflated tree rather than through this class.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.hbb20.CountryCodePicker;
import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class DialogEmailBinding {
  @NonNull
  public static DialogEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the throw below with id set to the failing ID; later IDs are not
    // checked. If spinner and title are both missing, only spinner is reported.
    missingId: {
      id = R.id.body2;
      LinearLayout body2 = GalleryHolder.findChildViewById(rootView, id);
      if (body2 == null) {
        break missingId;
      }

      id = R.id.bt_close;
      ImageButton btClose = GalleryHolder.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = GalleryHolder.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // ccp is typed as CountryCodePicker from the com.hbb20 library, so the view under this ID is
      // expected to be that widget.
      id = R.id.ccp;
      CountryCodePicker ccp = GalleryHolder.findChildViewById(rootView, id);
      if (ccp == null) {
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

      id = R.id.sku_image;
      AppCompatImageView skuImage = GalleryHolder.findChildViewById(rootView, id);
      if (skuImage == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = GalleryHolder.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = GalleryHolder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root view must be a LinearLayout
      LinearLayout root = (LinearLayout) rootView;
      // Only reached once every lookup succeeded and the root cast held; the binding is built with
      // no arguments.
      return new DialogEmailBinding();
    }
    // The numeric ID left in id is resolved to its resource name for the message, for example the
    // entry for dialog_mobile if that was the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent and not attached, then validated by bind.
    return bind(inflater.inflate(R.layout.dialog_email, null, false));
  }
}
