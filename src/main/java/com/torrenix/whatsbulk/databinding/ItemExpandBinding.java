/*
 * Validates an inflated item_expand layout. bind requires the expand button, the expanded body
 * text, the lyt_expand container, the name text and a LinearLayout root. Lookups run in a fixed
 * order, and the first absent id ends the search with a NullPointerException carrying that id's
 * resource name. On success bind returns an empty binding.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class ItemExpandBinding {
  @NonNull
  public static ItemExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_expand, null, false));
  }

  @NonNull
  public static ItemExpandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_expand;
      ImageButton btExpand = GalleryHolder.findChildViewById(rootView, id);
      if (btExpand == null) {
        break missingId;
      }

      id = R.id.expanded_body;
      TextView expandedBody = GalleryHolder.findChildViewById(rootView, id);
      if (expandedBody == null) {
        break missingId;
      }

      id = R.id.lyt_expand;
      LinearLayout lytExpand = GalleryHolder.findChildViewById(rootView, id);
      if (lytExpand == null) {
        break missingId;
      }

      // The root cast sits between the lookups. A wrong root type therefore throws
      // ClassCastException only after the first three views were found, and before name is
      // checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = GalleryHolder.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemExpandBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
