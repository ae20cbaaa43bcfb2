/*
 * Verifies that the campaign manager layout contains 19 required views, then returns an
 * ActivityCampaignManagerBinding. inflate() builds the tree from
 * R.layout.activity_campaign_manager and passes it to bind(). bind() checks the ids one by one in
 * ascending name order and throws a NullPointerException naming the first one that is absent. The
 * class has no fields, so the returned instance holds none of the views. Once the t_header view is
 * found, it is also passed to ContactRowHeaderBinding.bind.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

/**
 * Compared with the detail binding above, this layout also requires btn_csv_imp, button_save,
 * flow4, group_recycleview and table_text. It does not require button_validate or heading, it
 * expects an ExtendedFloatingActionButton for fab_add, and it binds its header with
 * ContactRowHeaderBinding.
 */
public final class ActivityCampaignManagerBinding {
  @NonNull
  public static ActivityCampaignManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout_ attributes stay unapplied until it is attached
    // somewhere.
    View root = inflater.inflate(R.layout.activity_campaign_manager, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters only for the message. With flow4 and toolbar both missing, flow4 is reached
    // first and named, and the lookups after it never run.
    missingId: {
      id = R.id.app_bar;
      FrameLayout appBar = GalleryHolder.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_add_manually;
      LinearLayout btnAddManually = GalleryHolder.findChildViewById(rootView, id);
      if (btnAddManually == null) {
        break missingId;
      }

      id = R.id.btn_csv_imp;
      LinearLayout btnCsvImp = GalleryHolder.findChildViewById(rootView, id);
      if (btnCsvImp == null) {
        break missingId;
      }

      id = R.id.btn_excel_imp_1;
      LinearLayout btnExcelImp1 = GalleryHolder.findChildViewById(rootView, id);
      if (btnExcelImp1 == null) {
        break missingId;
      }

      id = R.id.btn_excel_imp_2;
      LinearLayout btnExcelImp2 = GalleryHolder.findChildViewById(rootView, id);
      if (btnExcelImp2 == null) {
        break missingId;
      }

      id = R.id.btn_import_contact;
      LinearLayout btnImportContact = GalleryHolder.findChildViewById(rootView, id);
      if (btnImportContact == null) {
        break missingId;
      }

      id = R.id.button_delete;
      MaterialButton buttonDelete = GalleryHolder.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = GalleryHolder.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.fab_add;
      ExtendedFloatingActionButton fabAdd = GalleryHolder.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.flow4;
      // Flow and Group are ConstraintHelper subclasses and therefore Views. They are found by id
      // like any widget and must be present.
      Flow flow4 = GalleryHolder.findChildViewById(rootView, id);
      if (flow4 == null) {
        break missingId;
      }

      id = R.id.group_recycleview;
      Group groupRecycleview = GalleryHolder.findChildViewById(rootView, id);
      if (groupRecycleview == null) {
        break missingId;
      }

      id = R.id.lyt_progress;
      LinearLayout lytProgress = GalleryHolder.findChildViewById(rootView, id);
      if (lytProgress == null) {
        break missingId;
      }

      id = R.id.p_det;
      ProgressBar pDet = GalleryHolder.findChildViewById(rootView, id);
      if (pDet == null) {
        break missingId;
      }

      id = R.id.p_text;
      TextView pText = GalleryHolder.findChildViewById(rootView, id);
      if (pText == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = GalleryHolder.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search_view;
      MaterialSearchView searchView = GalleryHolder.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.t_header;
      View tHeader = GalleryHolder.findChildViewById(rootView, id);
      if (tHeader == null) {
        break missingId;
      }
      // The view found under t_header goes to ContactRowHeaderBinding.bind, and its return value
      // is dropped. Anything that call throws ends this bind() before table_text and toolbar are
      // checked.
      ContactRowHeaderBinding.bind(tHeader);

      id = R.id.table_text;
      TextView tableText = GalleryHolder.findChildViewById(rootView, id);
      if (tableText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = GalleryHolder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is only reached after all 19 ids resolve. A root that is not a ConstraintLayout fails
      // here with ClassCastException rather than with the NullPointerException below.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new ActivityCampaignManagerBinding();
    }
    // The message is built from the resource name, for example package:id/table_text when
    // table_text is the id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
