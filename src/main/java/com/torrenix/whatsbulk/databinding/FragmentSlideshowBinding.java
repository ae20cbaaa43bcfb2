/*
 * Inflates fragment_slideshow, checks that text_slideshow exists and the root is a
 * ConstraintLayout, and returns a holder that keeps no views.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class FragmentSlideshowBinding {
  public static FragmentSlideshowBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_slideshow, null, false));
  }

  public static FragmentSlideshowBinding bind(View rootView) {
    TextView textSlideshow = GalleryHolder.findChildViewById(rootView, R.id.text_slideshow);
    if (textSlideshow == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_slideshow);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast enforces the root type: any other root throws ClassCastException once the text view
    // check has passed.
    ConstraintLayout rootView_ = (ConstraintLayout) rootView;
    return new FragmentSlideshowBinding();
  }
}
