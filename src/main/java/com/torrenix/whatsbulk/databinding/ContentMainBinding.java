/*
 * Checks that the main content layout has a frame_nav child and a RelativeLayout root, then
 * returns a binding with no views. inflate builds R.layout.content_main unattached and delegates
 * to bind.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class ContentMainBinding {
  public ContentMainBinding() {
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.content_main, null, false));
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // The explicit FrameLayout cast means a frame_nav view of another type throws
    // ClassCastException instead of the missing-view error. Only a null result leads to the
    // NullPointerException.
    if ((FrameLayout) GalleryHolder.findChildViewById(rootView, R.id.frame_nav) == null) {
      String missingId = rootView.getResources().getResourceName(R.id.frame_nav);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root view must be a RelativeLayout.
    RelativeLayout root = (RelativeLayout) rootView;

    // Reached only once frame_nav is found and the root is a RelativeLayout.
    return new ContentMainBinding();
  }
}
