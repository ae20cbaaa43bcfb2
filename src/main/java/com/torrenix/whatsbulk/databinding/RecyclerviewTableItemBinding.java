/*
 * Binds the recyclerview_table_item layout: inflate creates the view tree detached, and bind only
 * requires a non-null root of type LinearLayout, with no child lookups.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.torrenix.whatsbulk.R;

public final class RecyclerviewTableItemBinding {
  @NonNull
  public static RecyclerviewTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.recyclerview_table_item, null, false));
  }

  @NonNull
  public static RecyclerviewTableItemBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument; this check makes it fail with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view must be a LinearLayout.
    LinearLayout root = (LinearLayout) rootView;
    return new RecyclerviewTableItemBinding();
  }
}
