/*
 * Inflates the purchase dialog and checks that ten required children exist before returning a
 * binding. bind checks, in order, body, btn_cancel, btn_ok, divider, flow3, header, layout_top,
 * sku_image, title and wp. The first missing ID ends the method with a NullPointerException naming
 * it. The root must be a LinearLayout, and the returned binding holds no view references.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class DialogPurchaseBinding {
  @NonNull
  public static DialogPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id holding the failing ID; every child after it goes
    // unchecked.
    missingId: {
      id = R.id.body;
      LinearLayout body = GalleryHolder.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = GalleryHolder.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // btn_ok is a CardView in this layout, whereas the premium dialog looks up the same ID as a
      // Button.
      id = R.id.btn_ok;
      CardView btnOk = GalleryHolder.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = GalleryHolder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flow3;
      Flow flow3 = GalleryHolder.findChildViewById(rootView, id);
      if (flow3 == null) {
        break missingId;
      }

      // header is read as a TextView here, while the spreadsheet-import dialog uses the same ID
      // for a CheckBox.
      id = R.id.header;
      TextView header = GalleryHolder.findChildViewById(rootView, id);
      if (header == null) {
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

      // The root view must be a LinearLayout
      LinearLayout root = (LinearLayout) rootView;
      // Only reached after all ten children are found and the LinearLayout cast succeeds.
      return new DialogPurchaseBinding();
    }
    // The message names the first missing child by resource name. For example, if header is
    // absent, lookups stop after flow3 and report header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates dialog_purchase without a parent or attachment and hands the root to bind for
    // checking.
    return bind(inflater.inflate(R.layout.dialog_purchase, null, false));
  }
}
