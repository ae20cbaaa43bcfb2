/*
 * Gives typed access to nine views of the billing layout plus its ConstraintLayout root. inflate()
 * builds the view tree from R.layout.activity_billing and hands it to bind(), which looks up 21
 * ids one after another and keeps nine of them in final fields. The other twelve ids must exist
 * but are dropped once found. The first lookup that yields null stops bind() with a
 * NullPointerException naming that id, so bind() returns a binding only when every listed id was
 * found.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class ActivityBillingBinding {
  /**
   * From id alt; the next four fields come from bt_close, btn_ok, btn_ok_alt and btn_whatsapp, in
   * that order.
   */
  @NonNull
  public final LinearLayout altLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final CardView okButton;

  @NonNull
  public final CardView okAltButton;

  @NonNull
  public final CardView whatsappButton;

  /**
   * From id divider_alt and kept only as a plain View.
   */
  @NonNull
  public final View dividerAlt;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView skuPrice;

  /**
   * Set from the view passed to bind(), after a cast to ConstraintLayout; getRoot() returns this
   * same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * After rootView, the parameters follow the field order. okButton, okAltButton and
   * whatsappButton are all CardViews, so swapping two of them at a call still compiles while
   * binding the wrong buttons.
   */
  public ActivityBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout altLayout, @NonNull ImageButton closeButton,
      @NonNull CardView okButton, @NonNull CardView okAltButton, @NonNull CardView whatsappButton,
      @NonNull View dividerAlt, @NonNull TextView heading, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView skuPrice) {
    this.rootView = rootView;
    this.altLayout = altLayout;
    this.closeButton = closeButton;
    this.okButton = okButton;
    this.okAltButton = okAltButton;
    this.whatsappButton = whatsappButton;
    this.dividerAlt = dividerAlt;
    this.heading = heading;
    this.progressBar = progressBar;
    this.skuPrice = skuPrice;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot set to false, the inflated top view is returned
    // detached, and its layout_ attributes are not turned into LayoutParams until it is added to a
    // parent.
    View root = inflater.inflate(R.layout.activity_billing, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityBillingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ids are checked in ascending order of their names. If bt_close and heading are both
    // absent, the block breaks at bt_close, names it in the message, and never looks up heading.
    missingId: {
      id = R.id.alt;
      LinearLayout altLayout = GalleryHolder.findChildViewById(rootView, id);
      if (altLayout == null) {
        break missingId;
      }

      // alt_desc must exist but is not stored. The same holds for body, buy_image, buy_image_alt,
      // divider_3, layout_top, pay_button, pay_button_alt, scroll_wrapper, sku_image, title and
      // wp.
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
      ImageButton closeButton = GalleryHolder.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      CardView okButton = GalleryHolder.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.btn_ok_alt;
      CardView okAltButton = GalleryHolder.findChildViewById(rootView, id);
      if (okAltButton == null) {
        break missingId;
      }

      id = R.id.btn_whatsapp;
      CardView whatsappButton = GalleryHolder.findChildViewById(rootView, id);
      if (whatsappButton == null) {
        break missingId;
      }

      id = R.id.buy_image;
      ImageView buyImage = GalleryHolder.findChildViewById(rootView, id);
      if (buyImage == null) {
        break missingId;
      }

      id = R.id.buy_image_alt;
      ImageView buyImageAlt = GalleryHolder.findChildViewById(rootView, id);
      if (buyImageAlt == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = GalleryHolder.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_alt;
      View dividerAlt = GalleryHolder.findChildViewById(rootView, id);
      if (dividerAlt == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = GalleryHolder.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = GalleryHolder.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.pay_button;
      TextView payButton = GalleryHolder.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.pay_button_alt;
      TextView payButtonAlt = GalleryHolder.findChildViewById(rootView, id);
      if (payButtonAlt == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = GalleryHolder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_wrapper;
      NestedScrollView scrollWrapper = GalleryHolder.findChildViewById(rootView, id);
      if (scrollWrapper == null) {
        break missingId;
      }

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

      id = R.id.wp;
      ImageView wp = GalleryHolder.findChildViewById(rootView, id);
      if (wp == null) {
        break missingId;
      }

      // This is reached only after all 21 lookups succeed. The cast to ConstraintLayout comes
      // last, so a root of another type throws ClassCastException only when no id is missing.
      return new ActivityBillingBinding((ConstraintLayout) rootView, altLayout, closeButton,
          okButton, okAltButton, whatsappButton, dividerAlt, heading, progressBar, skuPrice);
    }
    // getResourceName turns the int back into a full name of the form package:id/bt_close. An id
    // unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an exception rather than a partly filled binding when the layout and this
    // code disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
