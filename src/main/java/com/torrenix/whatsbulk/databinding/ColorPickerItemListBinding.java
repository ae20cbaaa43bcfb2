/*
 * Checks that the color picker list item has a color_picker_view child and a RelativeLayout root,
 * then returns a binding with no views. inflate builds R.layout.color_picker_item_list unattached
 * and delegates to bind.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class ColorPickerItemListBinding {
  public ColorPickerItemListBinding() {
  }

  @NonNull
  public static ColorPickerItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.color_picker_item_list, null, false));
  }

  @NonNull
  public static ColorPickerItemListBinding bind(@NonNull View rootView) {
    // With only one required id there is no labeled block, and the check and the error are written
    // inline. Only the view's presence is tested here, not its type.
    if (GalleryHolder.findChildViewById(rootView, R.id.color_picker_view) == null) {
      String missingId = rootView.getResources().getResourceName(R.id.color_picker_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root view must be a RelativeLayout.
    RelativeLayout root = (RelativeLayout) rootView;

    // Reached only when the lookup is non-null and the root cast has succeeded.
    return new ColorPickerItemListBinding();
  }
}
