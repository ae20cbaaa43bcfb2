/*
 * Checks the troubleshoot layout for its close button, next and tutorial buttons, dots row and
 * view pager, in that order, and requires a LinearLayout root. inflate builds
 * R.layout.activity_trouble_shoot without a parent and passes it to bind. The returned object
 * holds no references, so its only effect is to fail fast when the layout lacks a required id.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

/**
 * Has no fields, so every instance is interchangeable.
 */
public final class ActivityTroubleShootBinding {
  public ActivityTroubleShootBinding() {
  }

  @NonNull
  public static ActivityTroubleShootBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_trouble_shoot, null, false));
  }

  @NonNull
  public static ActivityTroubleShootBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Each break leaves id at the failed lookup's id. A layout with no R.id.btn_next throws naming
    // btn_next even if view_pager is also absent.
    missingId: {
      id = R.id.bt_close;
      ImageButton btClose = GalleryHolder.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = GalleryHolder.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_tutorial;
      Button btnTutorial = GalleryHolder.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.layoutDots;
      LinearLayout layoutDots = GalleryHolder.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = GalleryHolder.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root view must be a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;
      return new ActivityTroubleShootBinding();
    }
    // The resource name is fetched from the root's Resources only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
