/*
 * Inflates fragment_webview and binds its progress bar and web view, keeping both with the root in
 * final fields. A missing child throws a NullPointerException naming it, and progressBar is
 * checked before webview.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class FragmentWebviewBinding {
  public final ConstraintLayout rootView;
  public final ProgressBar progressBar;
  public final WebView webview;

  /**
   * Holds the references only; bind is the path that checks them.
   */
  public FragmentWebviewBinding(ConstraintLayout rootView, ProgressBar progressBar, WebView webview) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentWebviewBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_webview, null, false));
  }

  /** Requires progressBar, webview and a ConstraintLayout root. */
  public static FragmentWebviewBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // On a break, id holds the failing lookup, for example R.id.webview when the web view is
    // absent but the progress bar was found.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = GalleryHolder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = GalleryHolder.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root cast sits inside the block, so it runs only after both children were found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;
      return new FragmentWebviewBinding(rootView_, progressBar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
