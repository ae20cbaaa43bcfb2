/*
 * Binds the recyclerview_table_header layout: inflate builds the tree without a parent, and bind
 * only confirms the root is non-null and a LinearLayout, looking up no child views.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.torrenix.whatsbulk.R;

public final class RecyclerviewTableHeaderBinding {
  @NonNull
  public static RecyclerviewTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.recyclerview_table_header, null, false));
  }

  @NonNull
  public static RecyclerviewTableHeaderBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check is what rejects a null root, with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view must be a LinearLayout.
    LinearLayout root = (LinearLayout) rootView;
    return new RecyclerviewTableHeaderBinding();
  }
}
