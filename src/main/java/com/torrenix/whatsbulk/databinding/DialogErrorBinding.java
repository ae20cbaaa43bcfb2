/*
 * Inflates the error dialog and checks that nine required children exist, from alt_desc through
 * wp, before returning a binding. bind walks the IDs in a fixed order and stops at the first
 * missing one, throwing a NullPointerException that names it. The root must be a ConstraintLayout.
 * The returned object keeps none of the found views, so its value to callers is the check itself.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class DialogErrorBinding {
  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {

    int id;
    // id is updated before each lookup so that, when a break jumps out of this block, it still
    // holds the ID that failed.
    missingId: {
      id = R.id.alt_desc;
      LinearLayout altDesc = GalleryHolder.findChildViewById(rootView, id);
      if (altDesc == null) {
        break missingId;
      }

      id = R.id.body;
      LinearLayout body = GalleryHolder.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bt_close;
      ImageView btClose = GalleryHolder.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      // btn_whatsapp is looked up as a CardView, and bt_close as a plain ImageView rather than a
      // button type.
      id = R.id.btn_whatsapp;
      CardView btnWhatsapp = GalleryHolder.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = GalleryHolder.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = GalleryHolder.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.scroll_wrapper;
      NestedScrollView scrollWrapper = GalleryHolder.findChildViewById(rootView, id);
      if (scrollWrapper == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = GalleryHolder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wp;
      ImageView wp = GalleryHolder.findChildViewById(rootView, id);
      if (wp == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Reached only when all nine lookups succeed. The cast just above throws ClassCastException
      // for any other root type, even when every child exists.
      return new DialogErrorBinding();
    }
    // Builds the exception text from the resource name of the first missing ID. If error_text were
    // absent, the message would name error_text, and the checks for layout_top through wp would
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates dialog_error detached from any parent and passes the root straight to bind for
    // validation.
    return bind(inflater.inflate(R.layout.dialog_error, null, false));
  }
}
