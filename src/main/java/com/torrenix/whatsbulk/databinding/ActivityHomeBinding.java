/*
 * Checks that the home layout provides its drawer, navigation view and toolbar, in that order, and
 * that its root is a LinearLayout. The first missing ID aborts with its resource name, and a
 * field-less binding is returned on success.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class ActivityHomeBinding {
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_home, null, false));
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // With three lookups, at most one break happens. For example, a missing nav_view leaves id at
    // R.id.nav_view and skips the toolbar check.
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = GalleryHolder.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = GalleryHolder.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = GalleryHolder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three IDs were
      // found.
      LinearLayout mainActivity = (LinearLayout) rootView;

      return new ActivityHomeBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
