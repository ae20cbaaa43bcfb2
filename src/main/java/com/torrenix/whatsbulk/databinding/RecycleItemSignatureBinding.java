/*
 * Confirms that an inflated recycle_item_signature entry has name and text text views and a
 * CardView root, then returns an empty binding. The name lookup runs first, so when both views are
 * absent the NullPointerException names only name.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class RecycleItemSignatureBinding {
  @NonNull
  public static RecycleItemSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.recycle_item_signature, null, false));
  }

  @NonNull
  public static RecycleItemSignatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      TextView name = GalleryHolder.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = GalleryHolder.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Unlike the other item bindings here, this root is a CardView. The layout's top element
      // must stay a CardView, or bind throws ClassCastException.
      CardView rootCard = (CardView) rootView;

      return new RecycleItemSignatureBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
