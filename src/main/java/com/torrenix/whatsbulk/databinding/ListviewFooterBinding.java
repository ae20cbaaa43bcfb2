/*
 * Verifies that an inflated listview_footer layout has a ConstraintLayout root holding an EditText
 * under dialog_mobile, and returns an empty binding. The single lookup decides the outcome: if it
 * finds nothing, bind throws a NullPointerException naming dialog_mobile.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class ListviewFooterBinding {
  @NonNull
  public static ListviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.listview_footer, null, false));
  }

  @NonNull
  public static ListviewFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_mobile;
      EditText dialogMobile = GalleryHolder.findChildViewById(rootView, id);
      if (dialogMobile == null) {
        break missingId;
      }

      // Reached only when dialog_mobile exists; a root of another type throws ClassCastException
      // here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ListviewFooterBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
