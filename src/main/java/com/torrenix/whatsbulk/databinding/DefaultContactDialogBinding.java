/*
 * Binds the default contact dialog layout and keeps the email and phone radio buttons, their radio
 * group, an email text view and the LinearLayout root as final fields. inflate builds
 * R.layout.default_contact_dialog without a parent and calls bind. bind checks the four ids in
 * order and throws naming the first absent one. Only after all four are found does it cast the
 * root and construct the binding, whose getRoot returns that root.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

/**
 * Each field is set once in the constructor and never reassigned.
 */
public final class DefaultContactDialogBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton email;

  @NonNull
  public final TextView emailId;

  @NonNull
  public final RadioButton phone;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Stores its arguments without checks. email and phone share a type, so swapping them compiles
   * but wires each field to the other button.
   */
  public DefaultContactDialogBinding(@NonNull LinearLayout rootView, @NonNull RadioButton email,
      @NonNull TextView emailId, @NonNull RadioButton phone, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.email = email;
    this.emailId = emailId;
    this.phone = phone;
    this.radioGroup = radioGroup;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultContactDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.default_contact_dialog, null, false));
  }

  @NonNull
  public static DefaultContactDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // If email_id is absent, the break happens with id equal to R.id.email_id, after email has
    // already been found.
    missingId: {
      id = R.id.email;
      RadioButton email = GalleryHolder.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_id;
      TextView emailId = GalleryHolder.findChildViewById(rootView, id);
      if (emailId == null) {
        break missingId;
      }

      id = R.id.phone;
      RadioButton phone = GalleryHolder.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = GalleryHolder.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a missing child is reported before a wrong root type,
      // which would throw ClassCastException.
      return new DefaultContactDialogBinding((LinearLayout) rootView, email, emailId, phone,
          radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
