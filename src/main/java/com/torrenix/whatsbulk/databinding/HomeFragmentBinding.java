/*
 * Maps the home_fragment layout onto typed view references so callers reach the version text, the
 * premium card and the fifteen numbered cards without repeated lookups. inflate builds the view
 * tree and hands it to bind. bind looks up each required child by id in a fixed order and stops at
 * the first one it cannot find. When every child is present, bind casts the root to
 * ConstraintLayout and passes the root plus seventeen views to the constructor; otherwise it
 * throws with the resource name of the missing id. All fields are final, so a binding never
 * changes after it is built.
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

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class HomeFragmentBinding {
  /**
   * Root of the inflated layout, obtained in bind by casting the view it was given, so it is that
   * same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Version text view from R.id.app_version; it is the first child bind checks.
   */
  @NonNull
  public final TextView appVersion;

  /**
   * Card found under R.id.btn_premium, checked right after the version text.
   */
  @NonNull
  public final CardView btnPremium;

  /**
   * Each numbered field card1 to card15 comes from the id of the same name. bind checks them in
   * string order (card1, card10 to card15, then card2 to card9), which decides which id is
   * reported when several are missing.
   */
  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card10;

  @NonNull
  public final CardView card11;

  @NonNull
  public final CardView card12;

  @NonNull
  public final CardView card13;

  @NonNull
  public final CardView card14;

  @NonNull
  public final CardView card15;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final CardView card4;

  @NonNull
  public final CardView card5;

  @NonNull
  public final CardView card6;

  @NonNull
  public final CardView card7;

  @NonNull
  public final CardView card8;

  @NonNull
  public final CardView card9;

  public HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appVersion,
      @NonNull CardView btnPremium, @NonNull CardView card1, @NonNull CardView card10,
      @NonNull CardView card11, @NonNull CardView card12, @NonNull CardView card13,
      @NonNull CardView card14, @NonNull CardView card15, @NonNull CardView card2,
      @NonNull CardView card3, @NonNull CardView card4, @NonNull CardView card5,
      @NonNull CardView card6, @NonNull CardView card7, @NonNull CardView card8,
      @NonNull CardView card9) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.btnPremium = btnPremium;
    this.card1 = card1;
    this.card10 = card10;
    this.card11 = card11;
    this.card12 = card12;
    this.card13 = card13;
    this.card14 = card14;
    this.card15 = card15;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.card6 = card6;
    this.card7 = card7;
    this.card8 = card8;
    this.card9 = card9;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is not attached
   * anywhere and the caller decides where to add it.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.home_fragment, null, false));
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Because it is assigned before each lookup, after a
    // break it still names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; only reaching
    // the final return produces a binding.
    missingId: {
      id = R.id.app_version;
      // A null result from GalleryHolder.findChildViewById is treated as the view being absent
      // from the tree.
      TextView appVersion = GalleryHolder.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.btn_premium;
      CardView btnPremium = GalleryHolder.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      // Example: if card3 were absent, the checks for app_version, btn_premium, card1, card10 to
      // card15 and card2 pass. The card3 lookup then returns null, id stays R.id.card3, and no
      // later id is looked up.
      id = R.id.card1;
      CardView card1 = GalleryHolder.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card10;
      CardView card10 = GalleryHolder.findChildViewById(rootView, id);
      if (card10 == null) {
        break missingId;
      }

      id = R.id.card11;
      CardView card11 = GalleryHolder.findChildViewById(rootView, id);
      if (card11 == null) {
        break missingId;
      }

      id = R.id.card12;
      CardView card12 = GalleryHolder.findChildViewById(rootView, id);
      if (card12 == null) {
        break missingId;
      }

      id = R.id.card13;
      CardView card13 = GalleryHolder.findChildViewById(rootView, id);
      if (card13 == null) {
        break missingId;
      }

      id = R.id.card14;
      CardView card14 = GalleryHolder.findChildViewById(rootView, id);
      if (card14 == null) {
        break missingId;
      }

      id = R.id.card15;
      CardView card15 = GalleryHolder.findChildViewById(rootView, id);
      if (card15 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = GalleryHolder.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      CardView card3 = GalleryHolder.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card4;
      CardView card4 = GalleryHolder.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.card5;
      CardView card5 = GalleryHolder.findChildViewById(rootView, id);
      if (card5 == null) {
        break missingId;
      }

      id = R.id.card6;
      CardView card6 = GalleryHolder.findChildViewById(rootView, id);
      if (card6 == null) {
        break missingId;
      }

      id = R.id.card7;
      CardView card7 = GalleryHolder.findChildViewById(rootView, id);
      if (card7 == null) {
        break missingId;
      }

      id = R.id.card8;
      CardView card8 = GalleryHolder.findChildViewById(rootView, id);
      if (card8 == null) {
        break missingId;
      }

      id = R.id.card9;
      CardView card9 = GalleryHolder.findChildViewById(rootView, id);
      if (card9 == null) {
        break missingId;
      }

      // The fifteen image views, layout_top and view must all be present for bind to succeed. The
      // constructor receives none of them, so callers reach them only by searching under rootView.
      id = R.id.img_1;
      ImageView img1 = GalleryHolder.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_10;
      ImageView img10 = GalleryHolder.findChildViewById(rootView, id);
      if (img10 == null) {
        break missingId;
      }

      id = R.id.img_11;
      ImageView img11 = GalleryHolder.findChildViewById(rootView, id);
      if (img11 == null) {
        break missingId;
      }

      id = R.id.img_12;
      ImageView img12 = GalleryHolder.findChildViewById(rootView, id);
      if (img12 == null) {
        break missingId;
      }

      id = R.id.img_13;
      ImageView img13 = GalleryHolder.findChildViewById(rootView, id);
      if (img13 == null) {
        break missingId;
      }

      id = R.id.img_14;
      ImageView img14 = GalleryHolder.findChildViewById(rootView, id);
      if (img14 == null) {
        break missingId;
      }

      id = R.id.img_15;
      ImageView img15 = GalleryHolder.findChildViewById(rootView, id);
      if (img15 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = GalleryHolder.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = GalleryHolder.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ImageView img4 = GalleryHolder.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_5;
      ImageView img5 = GalleryHolder.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img_6;
      ImageView img6 = GalleryHolder.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img_7;
      ImageView img7 = GalleryHolder.findChildViewById(rootView, id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.img_8;
      ImageView img8 = GalleryHolder.findChildViewById(rootView, id);
      if (img8 == null) {
        break missingId;
      }

      id = R.id.img_9;
      ImageView img9 = GalleryHolder.findChildViewById(rootView, id);
      if (img9 == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = GalleryHolder.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.view;
      View view = GalleryHolder.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded. A root
      // of another type throws ClassCastException instead of the missing-view error.
      return new HomeFragmentBinding((ConstraintLayout) rootView, appVersion, btnPremium, card1,
          card10, card11, card12, card13, card14, card15, card2, card3, card4, card5, card6, card7,
          card8, card9);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For the card3
    // example, the message ends in id/card3, so it points at the layout entry rather than at a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here, at bind time, instead of later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
