/*
 * Checks an inflated nav_header_main layout for five children and a LinearLayoutCompat root, then
 * returns an empty binding. The children, in lookup order, are the activated email text, the
 * version text, the divider, the logo image and the logo text. The first absent id stops bind with
 * a NullPointerException carrying its resource name.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class NavHeaderMainBinding {
  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.nav_header_main, null, false));
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activated_email;
      TextView activatedEmail = GalleryHolder.findChildViewById(rootView, id);
      if (activatedEmail == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = GalleryHolder.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      // divider_alt is held as a plain View, so a view of any type with this id satisfies the
      // check.
      id = R.id.divider_alt;
      View dividerAlt = GalleryHolder.findChildViewById(rootView, id);
      if (dividerAlt == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = GalleryHolder.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_text;
      TextView logoText = GalleryHolder.findChildViewById(rootView, id);
      if (logoText == null) {
        break missingId;
      }

      // The root cast runs after all five lookups, so it is the last way bind can fail.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      return new NavHeaderMainBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
