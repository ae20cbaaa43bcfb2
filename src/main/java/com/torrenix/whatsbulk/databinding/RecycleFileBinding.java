/*
 * Checks that an inflated recycle_file item has a file_name text and a recycle_image image under a
 * ConstraintLayout root, then returns an empty binding. The two lookups run in that order, and the
 * first to come back null makes bind throw a NullPointerException carrying that id's resource
 * name.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class RecycleFileBinding {
  @NonNull
  public static RecycleFileBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.recycle_file, null, false));
  }

  @NonNull
  public static RecycleFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.file_name;
      TextView fileName = GalleryHolder.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      // RecycleImageBinding requires this same recycle_image id, so both item layouts declare a
      // view under this name.
      id = R.id.recycle_image;
      ImageView recycleImage = GalleryHolder.findChildViewById(rootView, id);
      if (recycleImage == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new RecycleFileBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
