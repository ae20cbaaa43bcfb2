/*
 * Confirms that a save-campaign dialog view contains the lbl_contact label and the name input and
 * has a LinearLayout root, then returns an empty DialogSaveCampaignBinding. inflate creates the
 * tree from R.layout.dialog_save_campaign with no parent and passes it to bind.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class DialogSaveCampaignBinding {
  public DialogSaveCampaignBinding() {
  }

  @NonNull
  public static DialogSaveCampaignBinding bind(@NonNull View rootView) {
    int id;
    // lbl_contact is checked before name, so if both are missing the exception names lbl_contact.
    missingId: {
      id = R.id.lbl_contact;
      TextView lblContact = GalleryHolder.findChildViewById(rootView, R.id.lbl_contact);
      if (lblContact == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = GalleryHolder.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      // The root view must be a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;
      return new DialogSaveCampaignBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogSaveCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_save_campaign, null, false));
  }
}
