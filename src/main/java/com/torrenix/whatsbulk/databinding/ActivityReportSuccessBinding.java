/*
 * Validates the campaign-report layout, R.layout.activity_report_success. It holds export and
 * resend buttons, a header with name and mobile labels, a scrollable list, and a media preview
 * with text. bind checks thirteen IDs in a fixed order, throws with the first missing one's
 * resource name, and then casts the root to ConstraintLayout. Nothing is retained on the returned
 * object.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.helpers.GroupVideoView;

import app.util.GalleryHolder;

public final class ActivityReportSuccessBinding {
  @NonNull
  public static ActivityReportSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_report_success, null, false));
  }

  /**
   * Throws NullPointerException for the first absent ID, or ClassCastException if rootView is not
   * a ConstraintLayout.
   */
  @NonNull
  public static ActivityReportSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = GalleryHolder.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.export_failed;
      Button exportFailed = GalleryHolder.findChildViewById(rootView, id);
      if (exportFailed == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = GalleryHolder.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = GalleryHolder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.r_mobile;
      TextView rMobile = GalleryHolder.findChildViewById(rootView, id);
      if (rMobile == null) {
        break missingId;
      }

      id = R.id.r_name;
      TextView rName = GalleryHolder.findChildViewById(rootView, id);
      if (rName == null) {
        break missingId;
      }

      id = R.id.re_send;
      Button reSend = GalleryHolder.findChildViewById(rootView, id);
      if (reSend == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = GalleryHolder.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      NestedScrollView scrollView3 = GalleryHolder.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.si;
      TextView si = GalleryHolder.findChildViewById(rootView, id);
      if (si == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = GalleryHolder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.w_image;
      // The preview view must be a GroupVideoView. The lookup result is assigned to that type, so
      // another view class under w_image would not match.
      GroupVideoView wImage = GalleryHolder.findChildViewById(rootView, id);
      if (wImage == null) {
        break missingId;
      }

      id = R.id.w_text;
      TextView wText = GalleryHolder.findChildViewById(rootView, id);
      if (wText == null) {
        break missingId;
      }

      // Placed after the last lookup, so every ID check completes before the root type is tested.
      ConstraintLayout mainActivity = (ConstraintLayout) rootView;

      return new ActivityReportSuccessBinding();
    }
    // id still holds the ID set just before the failed lookup. For example, if w_text is the only
    // view missing, the message names w_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
