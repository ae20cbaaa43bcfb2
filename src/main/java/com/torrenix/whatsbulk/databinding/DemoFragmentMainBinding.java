/*
 * Checks that the demo fragment layout has an abc TextView and a LinearLayout root, then returns a
 * binding with no views. inflate builds R.layout.demo_fragment_main unattached and delegates to
 * bind.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class DemoFragmentMainBinding {
  public DemoFragmentMainBinding() {
  }

  @NonNull
  public static DemoFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.demo_fragment_main, null, false));
  }

  @NonNull
  public static DemoFragmentMainBinding bind(@NonNull View rootView) {
    // The TextView cast makes a view of another type with id abc throw ClassCastException, not the
    // missing-view NullPointerException.
    if ((TextView) GalleryHolder.findChildViewById(rootView, R.id.abc) == null) {
      String missingId = rootView.getResources().getResourceName(R.id.abc);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root view must be a LinearLayout.
    LinearLayout root = (LinearLayout) rootView;

    // Reached only after both the lookup and the root cast succeed.
    return new DemoFragmentMainBinding();
  }
}
