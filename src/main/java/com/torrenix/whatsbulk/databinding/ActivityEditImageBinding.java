/*
 * Confirms that an inflated image-editing layout contains every view the screen needs, and fails
 * fast with the resource name of the first view that is absent. inflate builds
 * R.layout.activity_edit_image and passes its root straight to bind, so both entry points run the
 * same checks. bind looks up fourteen IDs in a fixed order and casts the root to ConstraintLayout.
 * The returned object has no fields, so it confirms the layout's shape rather than giving access
 * to its views.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.torrenix.photoeditor.PhotoEditorView;
import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class ActivityEditImageBinding {
  /**
   * Uses a null parent and attachToRoot false, so the inflated root stays detached, and any
   * failure comes from bind's checks.
   */
  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_edit_image, null, false));
  }

  /**
   * rootView must be the root of activity_edit_image. Throws NullPointerException naming the first
   * missing ID, or ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityEditImageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labeled block leaves
    // id holding the missing view's ID. For example, if imgClose is absent, id equals
    // R.id.imgClose and no later IDs are checked.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = GalleryHolder.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = GalleryHolder.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ImageView imgCamera = GalleryHolder.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = GalleryHolder.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgGallery;
      ImageView imgGallery = GalleryHolder.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.imgRedo;
      ImageView imgRedo = GalleryHolder.findChildViewById(rootView, id);
      if (imgRedo == null) {
        break missingId;
      }

      id = R.id.imgSave;
      ImageView imgSave = GalleryHolder.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = GalleryHolder.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgUndo;
      ImageView imgUndo = GalleryHolder.findChildViewById(rootView, id);
      if (imgUndo == null) {
        break missingId;
      }

      id = R.id.photoEditorView;
      PhotoEditorView photoEditorView = GalleryHolder.findChildViewById(rootView, id);
      if (photoEditorView == null) {
        break missingId;
      }

      // The cast sits between the photoEditorView and rvConstraintTools checks, so a root of the
      // wrong type throws before the last four IDs are looked up.
      ConstraintLayout mainActivity = (ConstraintLayout) rootView;

      id = R.id.rvConstraintTools;
      RecyclerView rvConstraintTools = GalleryHolder.findChildViewById(rootView, id);
      if (rvConstraintTools == null) {
        break missingId;
      }

      id = R.id.rvFilterView;
      RecyclerView rvFilterView = GalleryHolder.findChildViewById(rootView, id);
      if (rvFilterView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = GalleryHolder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtCurrentTool;
      TextView txtCurrentTool = GalleryHolder.findChildViewById(rootView, id);
      if (txtCurrentTool == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view.
      return new ActivityEditImageBinding();
    }
    // getResourceName turns the int ID into its full package:type/name form for the message. It
    // throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
