/*
 * Binds the schedule picker view, a LinearLayout root holding a SingleDateAndTimePicker with ID
 * delay and a divider. Both inflate overloads build it from R.layout.fragment_schedule_picker and
 * delegate to bind. bind requires both IDs and throws a NullPointerException naming the first one
 * missing. Only the root and the picker are kept.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class FragmentSchedulePickerBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SingleDateAndTimePicker delay;

  public FragmentSchedulePickerBinding(@NonNull LinearLayout rootView,
      @NonNull SingleDateAndTimePicker delay) {
    this.rootView = rootView;
    this.delay = delay;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedulePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root's layout_ attributes resolve, and the attach step is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_schedule_picker, parent, false);
    // parent may be null only when attachToParent is false, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delay;
      SingleDateAndTimePicker delay = GalleryHolder.findChildViewById(rootView, R.id.delay);
      if (delay == null) {
        break missingId;
      }

      // The divider has no field, but a layout that lacks it still fails binding, with the
      // divider's ID in the message.
      id = R.id.divider;
      View divider = GalleryHolder.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      return new FragmentSchedulePickerBinding((LinearLayout) rootView, delay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSchedulePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_schedule_picker, null, false));
  }
}
