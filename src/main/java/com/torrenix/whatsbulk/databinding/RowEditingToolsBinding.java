/*
 * Binds the row_editing_tools layout: bind requires an ImageView imgToolIcon and then a TextView
 * txtTool, then casts the root to ConstraintLayout; a missing view raises an exception naming its
 * resource. inflate builds the detached tree first.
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

public final class RowEditingToolsBinding {
  @NonNull
  public static RowEditingToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.row_editing_tools, null, false));
  }

  @NonNull
  public static RowEditingToolsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.imgToolIcon;
      ImageView imgToolIcon = GalleryHolder.findChildViewById(rootView, id);
      if (imgToolIcon == null) {
        break missingId;
      }

      id = R.id.txtTool;
      TextView txtTool = GalleryHolder.findChildViewById(rootView, id);
      if (txtTool == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;
      return new RowEditingToolsBinding();
    }
    // If imgToolIcon is missing, the break comes before txtTool is looked up, so the message names
    // only imgToolIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
