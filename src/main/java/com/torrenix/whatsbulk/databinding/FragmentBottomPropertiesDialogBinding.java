/*
 * Checks that the bottom properties panel has a ConstraintLayout root holding a colour
 * RecyclerView, SeekBars for opacity and size, and text views for brush size and opacity. inflate
 * creates the tree from R.layout.fragment_bottom_properties_dialog. bind verifies the five IDs in
 * a fixed order and either returns an empty FragmentBottomPropertiesDialogBinding or throws a
 * NullPointerException naming the first missing view.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class FragmentBottomPropertiesDialogBinding {
  public FragmentBottomPropertiesDialogBinding() {
  }

  @NonNull
  public static FragmentBottomPropertiesDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order here decides which ID is reported. If rvColors and sbSize are both absent, the
    // message names rvColors because its break happens first.
    missingId: {
      id = R.id.rvColors;
      RecyclerView rvColors = GalleryHolder.findChildViewById(rootView, R.id.rvColors);
      if (rvColors == null) {
        break missingId;
      }

      id = R.id.sbOpacity;
      SeekBar sbOpacity = GalleryHolder.findChildViewById(rootView, R.id.sbOpacity);
      if (sbOpacity == null) {
        break missingId;
      }

      id = R.id.sbSize;
      SeekBar sbSize = GalleryHolder.findChildViewById(rootView, R.id.sbSize);
      if (sbSize == null) {
        break missingId;
      }

      id = R.id.txtBrushSize;
      TextView txtBrushSize = GalleryHolder.findChildViewById(rootView, R.id.txtBrushSize);
      if (txtBrushSize == null) {
        break missingId;
      }

      id = R.id.txtOpacity;
      TextView txtOpacity = GalleryHolder.findChildViewById(rootView, R.id.txtOpacity);
      if (txtOpacity == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      return new FragmentBottomPropertiesDialogBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentBottomPropertiesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent and false for attach returns a standalone view, and placing it in a
    // container is left to the caller.
    return bind(inflater.inflate(R.layout.fragment_bottom_properties_dialog, null, false));
  }
}
