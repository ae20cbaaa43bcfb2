/*
 * Binds the manage-campaign screen, whose ConstraintLayout root holds a header text, an
 * ExtendedFloatingActionButton with ID new_signature and a RecyclerView. inflate builds the view
 * from R.layout.fragment_manage_campaign. bind checks the three IDs in order and throws on the
 * first one missing. The binding keeps the root, the button and the RecyclerView. It declares no
 * getRoot, so callers read the public rootView field.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class FragmentManageCampaignBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton newSignature;

  @NonNull
  public final RecyclerView recycleView;

  public FragmentManageCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton newSignature, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.newSignature = newSignature;
    this.recycleView = recycleView;
  }

  @NonNull
  public static FragmentManageCampaignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // Here the header ID is looked up into a TextView variable, while the Excel upload binding
      // looks the same ID up as a plain View.
      TextView header = GalleryHolder.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.new_signature;
      ExtendedFloatingActionButton newSignature = GalleryHolder.findChildViewById(rootView, R.id.new_signature);
      if (newSignature == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = GalleryHolder.findChildViewById(rootView, R.id.recycleView);
      if (recycleView == null) {
        break missingId;
      }

      // The cast runs only after all three views are found, so a wrong root type shows up as
      // ClassCastException rather than as a missing-ID message.
      return new FragmentManageCampaignBinding((ConstraintLayout) rootView, newSignature,
          recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentManageCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_manage_campaign, null, false));
  }
}
