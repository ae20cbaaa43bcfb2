/*
 * Checks the contact header layout for its checkbox, mobile, name and si views, in that order, and
 * requires a ConstraintLayout root. inflate builds R.layout.contact_row_header without a parent
 * and calls bind. bind throws naming the first absent id, or returns a binding that keeps no
 * views.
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

public final class ContactRowHeaderBinding {
  public ContactRowHeaderBinding() {
  }

  @NonNull
  public static ContactRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.contact_row_header, null, false));
  }

  @NonNull
  public static ContactRowHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Each break leaves id at the failed lookup. A header missing only si passes three checks and
    // then throws naming si.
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

      // The root view must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new ContactRowHeaderBinding();
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
