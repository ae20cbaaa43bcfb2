/*
 * Checks the header row of the sender campaign list for the btn_send, campaign_count, name and si
 * views, in that order, and requires a ConstraintLayout root. inflate builds
 * R.layout.campaign_row_header_sender without a parent and passes it to bind. bind throws on the
 * first absent id, or returns a binding that keeps no views.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class CampaignRowHeaderSenderBinding {
  public CampaignRowHeaderSenderBinding() {
  }

  @NonNull
  public static CampaignRowHeaderSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.campaign_row_header_sender, null, false));
  }

  @NonNull
  public static CampaignRowHeaderSenderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.btn_send;
      // In this header, btn_send is looked up as a TextView, so the id does not have to name a
      // button.
      TextView btnSend = GalleryHolder.findChildViewById(rootView, id);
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
      return new CampaignRowHeaderSenderBinding();
    }
    // Reached only through a break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
