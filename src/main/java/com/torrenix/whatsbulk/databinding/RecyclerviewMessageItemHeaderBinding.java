/*
 * Binds the recyclerview_message_item_header layout: inflate creates the detached view tree and
 * bind verifies the message, name and si TextViews in that order before casting the root to
 * ConstraintLayout.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class RecyclerviewMessageItemHeaderBinding {
  @NonNull
  public static RecyclerviewMessageItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.recyclerview_message_item_header, null, false));
  }

  @NonNull
  public static RecyclerviewMessageItemHeaderBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = GalleryHolder.findChildViewById(rootView, id);
      if (message == null) {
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

      // A root that is not a ConstraintLayout throws ClassCastException here, but only after all
      // three children were found.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new RecyclerviewMessageItemHeaderBinding();
    }
    // getResourceName gives the package:type/entry form, so a missing name view produces a message
    // ending in :id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
