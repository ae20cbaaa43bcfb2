/*
 * Inflates the premium dialog and exposes its root LinearLayout plus four children: the cancel and
 * OK buttons, the chart image and the price text. bind requires ten children in total, from body
 * through title, but stores only those four along with the root. Lookups stop at the first missing
 * ID with a NullPointerException naming it. rootView is a public field, and callers read the
 * inflated tree from it.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class DialogPremiumBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView chart;

  /**
   * skuPrice is an AppCompatTextView rather than a plain TextView, so callers get AppCompat text
   * features on it without a cast.
   */
  @NonNull
  public final AppCompatTextView skuPrice;

  /**
   * Takes exactly the four kept children plus the root; the other six children bind checks are not
   * stored.
   */
  public DialogPremiumBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull ImageView chart, @NonNull AppCompatTextView skuPrice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.chart = chart;
    this.skuPrice = skuPrice;
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller must add rootView to whatever shows the
    // dialog.
    return bind(inflater.inflate(R.layout.dialog_premium, null, false));
  }

  @NonNull
  public static DialogPremiumBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks here with id still set to the failing ID, which skips the return.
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

      id = R.id.btn_ok;
      Button btnOk = GalleryHolder.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.chart;
      ImageView chart = GalleryHolder.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // divider, flow3, layout_top, sku_image and title, along with body above, are only checked
      // for presence; a missing one still fails the whole bind.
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

      id = R.id.layout_top;
      LinearLayout layoutTop = GalleryHolder.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // sku_image must be an AppCompatImageView for the declared type, while chart above is a
      // plain ImageView.
      id = R.id.sku_image;
      AppCompatImageView skuImage = GalleryHolder.findChildViewById(rootView, id);
      if (skuImage == null) {
        break missingId;
      }

      id = R.id.sku_price;
      AppCompatTextView skuPrice = GalleryHolder.findChildViewById(rootView, id);
      if (skuPrice == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = GalleryHolder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all ten lookups
      // succeed.
      return new DialogPremiumBinding((LinearLayout) rootView, btnCancel, btnOk, chart, skuPrice);
    }
    // Example: with chart and sku_price both missing, the checks stop at chart, so the message
    // names chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
