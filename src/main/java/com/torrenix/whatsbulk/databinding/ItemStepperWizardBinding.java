/*
 * Confirms that an inflated item_stepper_wizard layout has a description text, an image and a
 * title text under a RelativeLayout root, and returns an empty binding. bind stops at the first
 * missing id and throws a NullPointerException carrying that id's resource name.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class ItemStepperWizardBinding {
  @NonNull
  public static ItemStepperWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_stepper_wizard, null, false));
  }

  @NonNull
  public static ItemStepperWizardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = GalleryHolder.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = GalleryHolder.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast runs before the title lookup. With both a wrong root type and a missing title,
      // the ClassCastException is what surfaces.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = GalleryHolder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemStepperWizardBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
