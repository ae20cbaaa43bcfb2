/*
 * Verifies the multi-contact picker layout. The layout includes a fast-scroll list, a search view,
 * a toolbar inside a container, and select and empty-state labels. bind checks ten IDs in order,
 * throws with the resource name of the first one missing, then casts the root to LinearLayout. No
 * views are kept on the returned object.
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

import com.l4digital.fastscroll.FastScrollRecyclerView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class ActivityMultiContactPickerBinding {
  @NonNull
  public static ActivityMultiContactPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_multi_contact_picker, null, false));
  }

  /**
   * Throws NullPointerException naming the missing ID, or ClassCastException when rootView is not
   * a LinearLayout.
   */
  @NonNull
  public static ActivityMultiContactPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.borderView;
      // Fetched as a plain View because only its existence is required, not any widget type.
      View borderView = GalleryHolder.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.controlPanel;
      LinearLayout controlPanel = GalleryHolder.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = GalleryHolder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The list must be a FastScrollRecyclerView. The lookup result is assigned straight to that
      // type, so a plain RecyclerView under this ID would not match.
      FastScrollRecyclerView recyclerView = GalleryHolder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      MaterialSearchView searchView = GalleryHolder.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = GalleryHolder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = GalleryHolder.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tvNoContacts;
      TextView tvNoContacts = GalleryHolder.findChildViewById(rootView, id);
      if (tvNoContacts == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = GalleryHolder.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = GalleryHolder.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Runs after all ten lookups, so the first missing ID always takes precedence over a wrong
      // root type.
      LinearLayout mainActivity = (LinearLayout) rootView;

      return new ActivityMultiContactPickerBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
