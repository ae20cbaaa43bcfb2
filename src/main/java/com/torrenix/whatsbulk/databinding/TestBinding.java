/*
 * Binds the test layout: inflate creates it detached, and bind checks only that the root is
 * non-null and a ConstraintLayout, looking up no children.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrenix.whatsbulk.R;

public final class TestBinding {
  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.test, null, false));
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check supplies the failure for a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view must be a ConstraintLayout.
    ConstraintLayout root = (ConstraintLayout) rootView;
    return new TestBinding();
  }
}
