/*
 * Inflates fragment_tshoot and checks eight required children one at a time before returning a
 * holder that stores none of them. Each check repeats its own literal id in its error path instead
 * of sharing an id variable, so adding a view means copying a whole check block with the id in
 * both places. The first missing view aborts the call, and the ScrollView root is checked last.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class FragmentTshootBinding {
  public static FragmentTshootBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_tshoot, null, false));
  }

  public static FragmentTshootBinding bind(View rootView) {
    // Checks run in this order and stop at the first null, so when two views are missing only the
    // earlier one is reported.
    CardView btnWhatsapp = GalleryHolder.findChildViewById(rootView, R.id.btn_whatsapp);
    if (btnWhatsapp == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_whatsapp);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    MaterialButton buttonAdmin = GalleryHolder.findChildViewById(rootView, R.id.button_admin);
    if (buttonAdmin == null) {
      String missingId = rootView.getResources().getResourceName(R.id.button_admin);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Declared as a plain View, so a view of any type under this id passes the check.
    View divider2 = GalleryHolder.findChildViewById(rootView, R.id.divider2);
    if (divider2 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.divider2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    View divider3 = GalleryHolder.findChildViewById(rootView, R.id.divider3);
    if (divider3 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.divider3);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    RecyclerView faqView = GalleryHolder.findChildViewById(rootView, R.id.faqView);
    if (faqView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.faqView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView tb2 = GalleryHolder.findChildViewById(rootView, R.id.tb2);
    if (tb2 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tb2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView tbl = GalleryHolder.findChildViewById(rootView, R.id.tbl);
    if (tbl == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tbl);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView wp = GalleryHolder.findChildViewById(rootView, R.id.wp);
    if (wp == null) {
      String missingId = rootView.getResources().getResourceName(R.id.wp);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root other than ScrollView throws ClassCastException, but only once all eight ids were
    // found.
    ScrollView rootView_ = (ScrollView) rootView;
    return new FragmentTshootBinding();
  }
}
