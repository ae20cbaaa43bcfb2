/*
 * Checks only that an editor fragment's inflated root exists and is a FrameLayout, since no child
 * IDs are looked up. inflate builds the tree from R.layout.fragment_editor and passes it to bind.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.torrenix.whatsbulk.R;

public final class FragmentEditorBinding {
  public FragmentEditorBinding() {
  }

  @NonNull
  public static FragmentEditorBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass the cast below, because casting null never
    // throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view must be a FrameLayout.
    FrameLayout layout = (FrameLayout) rootView;
    return new FragmentEditorBinding();
  }

  @NonNull
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_editor, null, false));
  }
}
