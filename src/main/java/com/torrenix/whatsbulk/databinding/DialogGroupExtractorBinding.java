/*
 * Inflates the group-extractor dialog and keeps typed references to its auto and manual buttons
 * and its close button. inflate builds the tree and bind looks up the three children in order.
 * bind then casts the root to LinearLayout and stores everything in final fields. A missing child
 * stops binding with a NullPointerException naming its ID, so a returned binding always has all
 * three views set.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class DialogGroupExtractorBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton auto;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final MaterialButton manual;

  /**
   * Stores the views as given; bind is the path that guarantees they come from one inflated tree.
   */
  public DialogGroupExtractorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton auto, @NonNull ImageButton close,
      @NonNull MaterialButton manual) {
    this.rootView = rootView;
    this.auto = auto;
    this.close = close;
    this.manual = manual;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupExtractorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates dialog_group_extractor with no parent and without attaching it; the caller adds
    // getRoot() to its container.
    return bind(inflater.inflate(R.layout.dialog_group_extractor, null, false));
  }

  @NonNull
  public static DialogGroupExtractorBinding bind(@NonNull View rootView) {

    int id;
    // Lookups run auto, close, manual; a null at any step breaks here with id naming that child,
    // so only the first missing one is reported.
    missingId: {
      id = R.id.auto;
      MaterialButton auto = GalleryHolder.findChildViewById(rootView, id);
      if (auto == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = GalleryHolder.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.manual;
      MaterialButton manual = GalleryHolder.findChildViewById(rootView, id);
      if (manual == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all three children
      // were found.
      return new DialogGroupExtractorBinding((LinearLayout) rootView, auto, close,
          manual);
    }
    // Resolves the failing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
