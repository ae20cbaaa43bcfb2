/*
 * Validates an inflated list_row_contact_pick_item row. bind requires the selected-state image,
 * the contact name and number texts, and a RoundLetterView, found by id in that order, and then
 * checks that the root is a LinearLayout. The first absent id ends the search with a
 * NullPointerException naming it; success yields an empty binding.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.phonebook.Views.RoundLetterView;

import app.util.GalleryHolder;

public final class ListRowContactPickItemBinding {
  @NonNull
  public static ListRowContactPickItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated detached, with a null parent and attachToRoot false, so whoever holds
    // the list decides where it goes.
    return bind(inflater.inflate(R.layout.list_row_contact_pick_item, null, false));
  }

  @NonNull
  public static ListRowContactPickItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSelectedState;
      ImageView ivSelectedState = GalleryHolder.findChildViewById(rootView, id);
      if (ivSelectedState == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = GalleryHolder.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = GalleryHolder.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.vRoundLetterView;
      RoundLetterView vRoundLetterView = GalleryHolder.findChildViewById(rootView, id);
      if (vRoundLetterView == null) {
        break missingId;
      }

      // The root cast is the last check, so a wrong root type is reported only once all four
      // children were found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ListRowContactPickItemBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
