/*
 * Verifies that a report dialog's view tree has a ConstraintLayout root and nine required
 * children: the body and top containers, the OK button, the title, the campaign name, total,
 * success and fail texts, and a divider. inflate builds the tree from R.layout.dialog_report
 * without a parent and passes it to bind. bind checks the IDs one after another and returns an
 * empty DialogReportBinding only if all of them are present.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class DialogReportBinding {
  public DialogReportBinding() {
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id. A null result breaks out of this block with id still
    // holding that ID, so only the first missing view of the nine is reported, even if several are
    // absent.
    missingId: {
      id = R.id.body;
      LinearLayout body = GalleryHolder.findChildViewById(rootView, R.id.body);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = GalleryHolder.findChildViewById(rootView, R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.campaign_fails;
      TextView campaignFails = GalleryHolder.findChildViewById(rootView, R.id.campaign_fails);
      if (campaignFails == null) {
        break missingId;
      }

      id = R.id.campaign_name;
      TextView campaignName = GalleryHolder.findChildViewById(rootView, R.id.campaign_name);
      if (campaignName == null) {
        break missingId;
      }

      id = R.id.campaign_success;
      TextView campaignSuccess = GalleryHolder.findChildViewById(rootView, R.id.campaign_success);
      if (campaignSuccess == null) {
        break missingId;
      }

      id = R.id.campaign_total;
      TextView campaignTotal = GalleryHolder.findChildViewById(rootView, R.id.campaign_total);
      if (campaignTotal == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = GalleryHolder.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = GalleryHolder.findChildViewById(rootView, R.id.layout_top);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = GalleryHolder.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      return new DialogReportBinding();
    }
    // getResourceName turns the numeric ID into its full resource name in package:id/entry form,
    // so a missing title gives a message ending in id/title. If the ID is unknown to these
    // resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_report, null, false));
  }
}
