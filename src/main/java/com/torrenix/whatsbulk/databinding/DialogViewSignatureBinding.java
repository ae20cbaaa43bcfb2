/*
 * Binds a signature-viewing dialog whose LinearLayout root holds a close ImageButton, a
 * RecyclerView for images and a header text. inflate builds the view from
 * R.layout.dialog_view_signature, and bind checks the three IDs in order. The binding keeps the
 * root, the close button and the RecyclerView for callers to use.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class DialogViewSignatureBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final RecyclerView imageviewRecycle;

  public DialogViewSignatureBinding(@NonNull LinearLayout rootView, @NonNull ImageButton close,
      @NonNull RecyclerView imageviewRecycle) {
    this.rootView = rootView;
    this.close = close;
    this.imageviewRecycle = imageviewRecycle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewSignatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageButton close = GalleryHolder.findChildViewById(rootView, R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.imageview_recycle;
      RecyclerView imageviewRecycle = GalleryHolder.findChildViewById(rootView, R.id.imageview_recycle);
      if (imageviewRecycle == null) {
        break missingId;
      }

      // popup_header is required even though the binding has no field for it. A layout without it
      // fails with a NullPointerException naming popup_header.
      id = R.id.popup_header;
      TextView popupHeader = GalleryHolder.findChildViewById(rootView, R.id.popup_header);
      if (popupHeader == null) {
        break missingId;
      }

      // This cast runs after all three lookups have passed, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new DialogViewSignatureBinding((LinearLayout) rootView, close, imageviewRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogViewSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_view_signature, null, false));
  }
}
