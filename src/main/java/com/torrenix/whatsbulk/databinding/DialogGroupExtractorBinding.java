package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

/**
 * Typed access to the three buttons of R.layout.dialog_group_extractor.
 */
public final class DialogGroupExtractorBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAuto;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnManual;

  public DialogGroupExtractorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAuto, @NonNull ImageButton btnClose,
      @NonNull MaterialButton btnManual) {
    this.rootView = rootView;
    this.btnAuto = btnAuto;
    this.btnClose = btnClose;
    this.btnManual = btnManual;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupExtractorBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_group_extractor, null, false));
  }

  @NonNull
  public static DialogGroupExtractorBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // Field names differ from the IDs: btnAuto comes from R.id.auto, btnClose from R.id.close
      // and btnManual from R.id.manual. Renaming an ID in XML changes these lookups, not the
      // fields.
      id = R.id.auto;
      MaterialButton btnAuto = (MaterialButton) GalleryHolder.findChildViewById(rootView, id);
      if (btnAuto == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton btnClose = (ImageButton) GalleryHolder.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.manual;
      MaterialButton btnManual = (MaterialButton) GalleryHolder.findChildViewById(rootView, id);
      if (btnManual == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type throws ClassCastException.
      return new DialogGroupExtractorBinding((LinearLayout) rootView, btnAuto, btnClose,
          btnManual);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
