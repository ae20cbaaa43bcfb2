/*
 * Binds the campaign-list layout, R.layout.activity_list_campaign. It verifies eight views exist,
 * in a fixed order, but keeps only three of them. The root ConstraintLayout, progress bar and list
 * are held in final fields for callers to use. The other five views must still be present, or bind
 * throws with the first missing ID.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

/**
 * Holds the root, progress bar and list of one inflated campaign-list layout. The fields are fixed
 * at construction.
 */
public final class ActivityListCampaignBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameter recyclerview is stored in the field recyclerView. bind passes the view found
   * under R.id.recyclerview.
   */
  public ActivityListCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerview;
  }

  @NonNull
  public static ActivityListCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_list_campaign, null, false));
  }

  @NonNull
  public static ActivityListCampaignBinding bind(@NonNull View rootView) {
    // id tracks the view being searched, so after any break it names the first missing view. For
    // example, if si is absent, table_header and table_title are never looked up.
    int id;
    missingId: {
      id = R.id.campaign_count;
      TextView campaignCount = GalleryHolder.findChildViewById(rootView,id);
      if (campaignCount == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = GalleryHolder.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = GalleryHolder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radio_campaign;
      TextView radioCampaign = GalleryHolder.findChildViewById(rootView, id);
      if (radioCampaign == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = GalleryHolder.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.si;
      TextView si = GalleryHolder.findChildViewById(rootView, id);
      if (si == null) {
        break missingId;
      }

      id = R.id.table_header;
      // Here table_header must exist as a ConstraintLayout, unlike the TextView with the same ID
      // in the grabber layout.
      ConstraintLayout tableHeader = GalleryHolder.findChildViewById(rootView, id);
      if (tableHeader == null) {
        break missingId;
      }

      id = R.id.table_title;
      TextView tableTitle = GalleryHolder.findChildViewById(rootView, id);
      if (tableTitle == null) {
        break missingId;
      }

      // The root is cast only at construction, so a root that is not a ConstraintLayout throws
      // ClassCastException after all eight checks pass.
      return new ActivityListCampaignBinding((ConstraintLayout) rootView, progressBar,
          recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
