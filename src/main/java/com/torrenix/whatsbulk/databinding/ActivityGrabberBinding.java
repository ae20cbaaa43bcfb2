/*
 * Validates the contact-grabber layout, R.layout.activity_grabber, by looking up eleven IDs in
 * order and throwing with the name of the first one not found. One of them, t_header, is an
 * included sub-layout that is bound through ContactRowHeaderBinding in the middle of the sequence.
 * The root is then cast to ConstraintLayout, and a field-less binding object is returned.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class ActivityGrabberBinding {
  /**
   * Inflates detached from any parent, then delegates to bind, so a layout missing an ID fails
   * here rather than when the view is first used.
   */
  @NonNull
  public static ActivityGrabberBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_grabber, null, false));
  }

  /**
   * Throws NullPointerException for the first absent ID in the listed order, or ClassCastException
   * if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityGrabberBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that failed.
    // For example, if fab_mic is missing, the message reports fab_mic and recyclerview is never
    // searched.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = GalleryHolder.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_add_manually;
      LinearLayout btnAddManually = GalleryHolder.findChildViewById(rootView, id);
      if (btnAddManually == null) {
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
      FloatingActionButton fabAdd = GalleryHolder.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.fab_mic;
      FloatingActionButton fabMic = GalleryHolder.findChildViewById(rootView, id);
      if (fabMic == null) {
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

      id = R.id.t_header;
      // Only the presence of this view is checked here, as a plain View, because its contents are
      // handled by the nested binding below.
      View tHeader = GalleryHolder.findChildViewById(rootView, id);
      if (tHeader == null) {
        break missingId;
      }
      // The nested bind runs before table_header and toolbar are checked, so anything it throws
      // surfaces ahead of those two lookups.
      ContactRowHeaderBinding binding_tHeader = ContactRowHeaderBinding.bind(tHeader);

      id = R.id.table_header;
      TextView tableHeader = GalleryHolder.findChildViewById(rootView, id);
      if (tableHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = GalleryHolder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a wrong root type is reported only once all IDs have
      // been found.
      ConstraintLayout mainActivity = (ConstraintLayout) rootView;

      return new ActivityGrabberBinding();
    }
    // The message names the ID that id held at the moment of the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
