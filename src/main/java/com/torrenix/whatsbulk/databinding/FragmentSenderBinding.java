/*
 * Inflates the fragment_sender layout and turns its view tree into a holder of typed references to
 * ten views plus the root. bind looks up twelve ids in a fixed order and stops at the first one
 * missing, throwing a NullPointerException that names it; flow5 and layout_send are checked but
 * not kept. Only after every lookup succeeds is the root cast to ConstraintLayout and the holder
 * built, so a partly bound object is never returned.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.helpers.GroupVideoView;

import app.util.GalleryHolder;

public final class FragmentSenderBinding {
  public final ConstraintLayout rootView;

  public final Button addTemplate;

  public final FloatingActionButton btnSend;

  public final Button deleteAll;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerviewSend;

  public final GroupVideoView videoView1;

  public final LinearLayout wPickFile;

  public final ImageView wPickGallery;

  public final LinearLayout wPickImage;

  public final EditText wText;

  /**
   * Stores the given views as they are, with no checks; bind is the path that verifies them.
   */
  public FragmentSenderBinding(ConstraintLayout rootView, Button addTemplate,
      FloatingActionButton btnSend, Button deleteAll,
      ProgressBar progressBar, RecyclerView recyclerviewSend,
      GroupVideoView videoView1, LinearLayout wPickFile,
      ImageView wPickGallery, LinearLayout wPickImage, EditText wText) {
    this.rootView = rootView;
    this.addTemplate = addTemplate;
    this.btnSend = btnSend;
    this.deleteAll = deleteAll;
    this.progressBar = progressBar;
    this.recyclerviewSend = recyclerviewSend;
    this.videoView1 = videoView1;
    this.wPickFile = wPickFile;
    this.wPickGallery = wPickGallery;
    this.wPickImage = wPickImage;
    this.wText = wText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent with attachToRoot false leaves the tree detached, so the caller must add
   * getRoot() to its container itself, and layout parameters on the root element are not resolved
   * against a parent here.
   */
  public static FragmentSenderBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_sender, null, false));
  }

  public static FragmentSenderBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the id that failed; a successful pass
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.add_template;
      Button addTemplate = GalleryHolder.findChildViewById(rootView, id);
      if (addTemplate == null) {
        break missingId;
      }

      id = R.id.btn_send;
      FloatingActionButton btnSend = GalleryHolder.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.delete_all;
      Button deleteAll = GalleryHolder.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      // flow5 and layout_send must exist even though the holder does not keep them.
      id = R.id.flow5;
      Flow flow5 = GalleryHolder.findChildViewById(rootView, id);
      if (flow5 == null) {
        break missingId;
      }

      id = R.id.layout_send;
      NestedScrollView layoutSend = GalleryHolder.findChildViewById(rootView, id);
      if (layoutSend == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = GalleryHolder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview_send;
      RecyclerView recyclerviewSend = GalleryHolder.findChildViewById(rootView, id);
      if (recyclerviewSend == null) {
        break missingId;
      }

      id = R.id.videoView1;
      GroupVideoView videoView1 = GalleryHolder.findChildViewById(rootView, id);
      if (videoView1 == null) {
        break missingId;
      }

      id = R.id.w_pick_file;
      LinearLayout wPickFile = GalleryHolder.findChildViewById(rootView, id);
      if (wPickFile == null) {
        break missingId;
      }

      id = R.id.w_pick_gallery;
      ImageView wPickGallery = GalleryHolder.findChildViewById(rootView, id);
      if (wPickGallery == null) {
        break missingId;
      }

      id = R.id.w_pick_image;
      LinearLayout wPickImage = GalleryHolder.findChildViewById(rootView, id);
      if (wPickImage == null) {
        break missingId;
      }

      id = R.id.w_text;
      EditText wText = GalleryHolder.findChildViewById(rootView, id);
      if (wText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all twelve ids
      // were found.
      return new FragmentSenderBinding((ConstraintLayout) rootView, addTemplate, btnSend, deleteAll,
          progressBar, recyclerviewSend, videoView1, wPickFile, wPickGallery, wPickImage, wText);
    }
    // getResourceName gives the full package:type/entry name; for example, if btn_send is absent,
    // the message ends with the package name followed by ":id/btn_send".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
