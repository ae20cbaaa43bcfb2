/*
 * Checks a campaign data row layout for its count text, checkbox, name, si text and status switch,
 * in that order, and requires a ConstraintLayout root. inflate builds R.layout.campaign_row_data
 * without a parent and passes it to bind. bind throws naming the first absent id, or else returns
 * a binding that keeps no views.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class CampaignRowDataBinding {
  public CampaignRowDataBinding() {
  }

  @NonNull
  public static CampaignRowDataBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.campaign_row_data, null, false));
  }

  @NonNull
  public static CampaignRowDataBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // A layout that lacks only the status id passes the first four checks and then fails at
    // R.id.status, so the message names status.
    missingId: {
      id = R.id.campaign_count;
      TextView campaignCount = GalleryHolder.findChildViewById(rootView, id);
      if (campaignCount == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = GalleryHolder.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = GalleryHolder.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.si;
      TextView si = GalleryHolder.findChildViewById(rootView, id);
      if (si == null) {
        break missingId;
      }

      id = R.id.status;
      // In this layout the status id is looked up as a SwitchCompat, unlike the TextView status of
      // the campaign row binding.
      SwitchCompat status = GalleryHolder.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new CampaignRowDataBinding();
    }
    // Reached only after a break, when id holds the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
