package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

/**
 * Keeps no view references. bind() only checks that the campaign summary layout contains every
 * listed view, such as both logos and the empty-state text.
 */
public final class ActivityCampaignSummaryBinding {
  @NonNull
  public static ActivityCampaignSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached; the caller must add it to the window.
    View root = inflater.inflate(R.layout.activity_campaign_summary, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks stop at the first absent view, so the order below decides which id the exception
    // names.
    missingId: {
      id = R.id.button_delete;
      MaterialButton buttonDelete = GalleryHolder.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_export;
      MaterialButton buttonExport = GalleryHolder.findChildViewById(rootView, id);
      if (buttonExport == null) {
        break missingId;
      }

      id = R.id.button_import;
      MaterialButton buttonImport = GalleryHolder.findChildViewById(rootView, id);
      if (buttonImport == null) {
        break missingId;
      }

      id = R.id.fab_add;
      ExtendedFloatingActionButton fabAdd = GalleryHolder.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.flow8;
      Flow flow8 = GalleryHolder.findChildViewById(rootView, id);
      if (flow8 == null) {
        break missingId;
      }

      // group and group2 are separate ids, and both must exist.
      id = R.id.group;
      Group group = GalleryHolder.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = GalleryHolder.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.logo_hand;
      ImageView logoHand = GalleryHolder.findChildViewById(rootView, id);
      if (logoHand == null) {
        break missingId;
      }

      id = R.id.logo_no_data;
      ImageView logoNoData = GalleryHolder.findChildViewById(rootView, id);
      if (logoNoData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = GalleryHolder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = GalleryHolder.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.table_header;
      TextView tableHeader = GalleryHolder.findChildViewById(rootView, id);
      if (tableHeader == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = GalleryHolder.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      // The cast is kept for its check: a root other than ConstraintLayout throws
      // ClassCastException before any binding is created.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new ActivityCampaignSummaryBinding();
    }
    // This is reached only through a break, so id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
