/*
 * Binds the spinner_row layout: bind looks up the icon ImageView and then the text TextView,
 * throws with the resource name of the first that is missing, and otherwise requires the root to
 * be a LinearLayout; inflate builds the detached tree for it.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class SpinnerRowBinding {
  @NonNull
  public static SpinnerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.spinner_row, null, false));
  }

  @NonNull
  public static SpinnerRowBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = GalleryHolder.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = GalleryHolder.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Both children exist at this point; a root of another type fails here with
      // ClassCastException rather than the missing-view message.
      LinearLayout root = (LinearLayout) rootView;
      return new SpinnerRowBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
