/*
 * Inflates fragment_step, requires actionButton to be present and the root to be a LinearLayout,
 * and returns a holder that stores no views.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class FragmentStepBinding {
  public static FragmentStepBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_step, null, false));
  }

  public static FragmentStepBinding bind(View rootView) {
    // A null result means the button is absent, and the NullPointerException message carries its
    // full resource name.
    Button actionButton = GalleryHolder.findChildViewById(rootView, R.id.actionButton);
    if (actionButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.actionButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout rootView_ = (LinearLayout) rootView;
    return new FragmentStepBinding();
  }
}
