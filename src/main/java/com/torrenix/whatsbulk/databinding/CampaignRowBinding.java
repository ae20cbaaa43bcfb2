/*
 * Checks a campaign list row layout for its count text, checkbox, name, si text and status text,
 * in that order, and requires a ConstraintLayout root. inflate builds R.layout.campaign_row with
 * no parent and passes it to bind. bind either returns a binding with no fields or throws naming
 * the first absent id.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class CampaignRowBinding {
  public CampaignRowBinding() {
  }

  @NonNull
  public static CampaignRowBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.campaign_row, null, false));
  }

  @NonNull
  public static CampaignRowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // status is looked up as a TextView here, while the campaign row data binding looks up the
    // same id as a SwitchCompat.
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
      TextView status = GalleryHolder.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // The binding holds nothing, so each successful call yields an interchangeable object.
      return new CampaignRowBinding();
    }
    // id is the last id assigned before the break, which is the first one found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
