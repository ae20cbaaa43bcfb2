/*
 * Binds the recyclerview_message_item layout, whose message child is an EditText while name and si
 * are TextViews; bind checks them in that order and then requires a ConstraintLayout root,
 * throwing with the resource name of the first absent view.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class RecyclerviewMessageItemBinding {
  @NonNull
  public static RecyclerviewMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.recyclerview_message_item, null, false));
  }

  @NonNull
  public static RecyclerviewMessageItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.message;
      EditText message = GalleryHolder.findChildViewById(rootView, id);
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

      ConstraintLayout root = (ConstraintLayout) rootView;
      return new RecyclerviewMessageItemBinding();
    }
    // The label and this local can both be called missingId because Java keeps labels and
    // variables in separate namespaces; a missing si yields "Missing required view with ID:
    // <package>:id/si".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
