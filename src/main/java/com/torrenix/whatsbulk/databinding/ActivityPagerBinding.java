/*
 * Checks that the pager layout has a close icon, next and tutorial buttons, a dots row, a step
 * title and a ViewPager2 under a LinearLayout root. It throws with the first missing ID's name and
 * returns a field-less binding otherwise.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class ActivityPagerBinding {
  @NonNull
  public static ActivityPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_pager, null, false));
  }

  /**
   * Views are searched in the order listed. For example, if layoutDots is missing, the error names
   * layoutDots and step_title and view_pager are skipped.
   */
  @NonNull
  public static ActivityPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_close;
      ImageView btClose = GalleryHolder.findChildViewById(rootView, id);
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

      id = R.id.step_title;
      TextView stepTitle = GalleryHolder.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = GalleryHolder.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here, only after all six IDs were found.
      LinearLayout mainActivity = (LinearLayout) rootView;

      return new ActivityPagerBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
