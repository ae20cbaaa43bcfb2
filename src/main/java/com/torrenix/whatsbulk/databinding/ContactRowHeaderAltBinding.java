/*
 * Checks the alternate contact header layout for an active text, a checkbox, and the mobile, name
 * and si views, in that order, and requires a ConstraintLayout root. inflate builds
 * R.layout.contact_row_header_alt unattached and passes it to bind. bind throws on the first
 * absent id, or returns a binding with no fields.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class ContactRowHeaderAltBinding {
  public ContactRowHeaderAltBinding() {
  }

  @NonNull
  public static ContactRowHeaderAltBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.contact_row_header_alt, null, false));
  }

  @NonNull
  public static ContactRowHeaderAltBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // active is checked before the ids this layout shares with the plain contact header. A
      // layout lacking both active and checkbox is therefore reported as active.
      id = R.id.active;
      TextView active = GalleryHolder.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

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

      // The root view must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new ContactRowHeaderAltBinding();
    }
    // id is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
