/*
 * Checks a campaign sender row layout for its send button, count text, name and si text, in that
 * order, and requires a ConstraintLayout root. inflate builds R.layout.campaign_row_data_sender
 * unattached and calls bind. bind throws naming the first absent id, or returns a binding with no
 * fields.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class CampaignRowDataSenderBinding {
  public CampaignRowDataSenderBinding() {
  }

  @NonNull
  public static CampaignRowDataSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.campaign_row_data_sender, null, false));
  }

  @NonNull
  public static CampaignRowDataSenderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // The send button is checked first, so a layout missing it is reported as btn_send whatever
      // else is absent.
      id = R.id.btn_send;
      // Looked up as a FloatingActionButton here, while the header sender binding looks up the
      // same id as a TextView.
      FloatingActionButton btnSend = GalleryHolder.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.campaign_count;
      TextView campaignCount = GalleryHolder.findChildViewById(rootView, id);
      if (campaignCount == null) {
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

      // The root view must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new CampaignRowDataSenderBinding();
    }
    // id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
