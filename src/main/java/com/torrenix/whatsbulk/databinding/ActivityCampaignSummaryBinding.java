/*
 * Wraps the campaign summary layout. inflate() builds R.layout.activity_campaign_summary, and
 * bind() resolves 13 ids in ascending name order. bind() stores all 13 views, together with the
 * ConstraintLayout root, in final fields; no id is looked up without being kept. The first id that
 * resolves to null aborts bind() with a NullPointerException naming it, so bind() never returns a
 * partly filled binding.
 */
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
 * Holds the campaign summary layout's root and every listed view, such as both logos and the
 * empty-state text; bind() requires each of them.
 */
public final class ActivityCampaignSummaryBinding {
  /**
   * Assigned first in the constructor from the root passed to bind(); getRoot() returns this same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final MaterialButton buttonExport;

  @NonNull
  public final MaterialButton buttonImport;

  @NonNull
  public final ExtendedFloatingActionButton fabAdd;

  /**
   * From id flow8, a ConstraintLayout Flow helper that lays out the views it references.
   */
  @NonNull
  public final Flow flow8;

  /**
   * group and group2 are ConstraintLayout Group helpers. Setting a Group's visibility applies it
   * to every view the Group references, so each one shows or hides its set of views together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group group2;

  /**
   * From id logo_hand; logoNoData below comes from logo_no_data.
   */
  @NonNull
  public final ImageView logoHand;

  @NonNull
  public final ImageView logoNoData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * From id table_header; textNoData below comes from text_no_data.
   */
  @NonNull
  public final TextView tableHeader;

  @NonNull
  public final TextView textNoData;

  /**
   * After the root, the parameters follow the same order as the lookups in bind(). Swapping
   * same-typed arguments such as group and group2, or logoHand and logoNoData, would still
   * compile, so this order and the call in bind() must stay in step.
   */
  public ActivityCampaignSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDelete, @NonNull MaterialButton buttonExport,
      @NonNull MaterialButton buttonImport, @NonNull ExtendedFloatingActionButton fabAdd,
      @NonNull Flow flow8, @NonNull Group group, @NonNull Group group2, @NonNull ImageView logoHand,
      @NonNull ImageView logoNoData, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerview, @NonNull TextView tableHeader,
      @NonNull TextView textNoData) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonExport = buttonExport;
    this.buttonImport = buttonImport;
    this.fabAdd = fabAdd;
    this.flow8 = flow8;
    this.group = group;
    this.group2 = group2;
    this.logoHand = logoHand;
    this.logoNoData = logoNoData;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.tableHeader = tableHeader;
    this.textNoData = textNoData;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent returns the layout's own top view, which bind() then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_campaign_summary, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If logo_hand and text_no_data are both absent, logo_hand comes first by name, so only
    // logo_hand is named and the later lookups never run.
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

      // Each Group id is required separately. A layout with only one of them fails either here or
      // at group2.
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

      // A root other than ConstraintLayout throws ClassCastException before any binding is
      // created.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Every looked-up view is passed on, each to the parameter whose field has the same name.
      return new ActivityCampaignSummaryBinding(root, buttonDelete, buttonExport, buttonImport,
          fabAdd, flow8, group, group2, logoHand, logoNoData, progressBar, recyclerview, tableHeader,
          textNoData);
    }
    // For example, if logo_no_data were absent, this yields a name of the form
    // package:id/logo_no_data for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
