/*
 * Validates an inflated rank_dialog layout. bind needs the rank_dialog_text1 text, a LinearLayout
 * root and the ratingBar RatingBar, checked in that order, and returns an empty binding on
 * success. A missing child throws a NullPointerException naming its id.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class RankDialogBinding {
  @NonNull
  public static RankDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.rank_dialog, null, false));
  }

  @NonNull
  public static RankDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rank_dialog_text1;
      TextView rankDialogText1 = GalleryHolder.findChildViewById(rootView, id);
      if (rankDialogText1 == null) {
        break missingId;
      }

      // The root is cast before ratingBar is looked up, so a wrong root type is reported even when
      // the rating bar is also absent.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ratingBar;
      RatingBar ratingBar = GalleryHolder.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new RankDialogBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
