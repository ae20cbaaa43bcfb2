/*
 * Binds the recyclerview_table_item_new layout: bind looks up the checkbox CheckBox, the mobile,
 * name and si TextViews and the status SwitchCompat in that order, throwing with the resource name
 * of the first one missing, and then requires a ConstraintLayout root. inflate creates the tree
 * without a parent and delegates to bind.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class RecyclerviewTableItemNewBinding {
  @NonNull
  public static RecyclerviewTableItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.recyclerview_table_item_new, null, false));
  }

  @NonNull
  public static RecyclerviewTableItemNewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = GalleryHolder.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = GalleryHolder.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = GalleryHolder.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.si;
      TextView si = GalleryHolder.findChildViewById(rootView, id);
      if (si == null) {
        break missingId;
      }

      id = R.id.status;
      // status is the last lookup, so it is reported only when the four earlier views all exist.
      SwitchCompat status = GalleryHolder.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;
      return new RecyclerviewTableItemNewBinding();
    }
    // For example, a layout lacking both mobile and status reports mobile, because the break after
    // mobile skips the remaining lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
