/*
 * Binds the recyclerview_campaign_item_sender layout's radio sibling,
 * recyclerview_campaign_radio_item: bind requires four children, the campaign_count, name and si
 * text views and the radio_campaign button, before checking that the root is a ConstraintLayout.
 * Any missing child stops binding with an exception naming its resource.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class RecyclerviewCampaignRadioItemBinding {
  @NonNull
  public static RecyclerviewCampaignRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached and the layout_
    // attributes on the root element are not applied.
    return bind(inflater.inflate(R.layout.recyclerview_campaign_radio_item, null, false));
  }

  @NonNull
  public static RecyclerviewCampaignRadioItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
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

      id = R.id.radio_campaign;
      RadioButton radioCampaign = GalleryHolder.findChildViewById(rootView, id);
      if (radioCampaign == null) {
        break missingId;
      }

      id = R.id.si;
      TextView si = GalleryHolder.findChildViewById(rootView, id);
      if (si == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so a missing child is reported before a wrong
      // root type would raise ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new RecyclerviewCampaignRadioItemBinding();
    }
    // id still holds the lookup that failed; for example, if campaign_count was found but name is
    // missing, id is R.id.name and the message ends with <package>:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
