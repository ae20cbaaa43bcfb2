/*
 * Binds the whatsapp_dialog layout and keeps its views in public final fields: the LinearLayout
 * root, the radio_group RadioGroup and two RadioButtons, wBusiness and wNormal. bind finds the
 * three children in that order, throws with the resource name of the first one missing, and
 * otherwise casts the root and builds the binding; inflate creates the detached tree and passes it
 * to bind.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class WhatsappDialogBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton wBusiness;

  @NonNull
  public final RadioButton wNormal;

  /**
   * Stores the given views as they are; when reached through bind, each one has already been found
   * non-null.
   */
  public WhatsappDialogBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton wBusiness, @NonNull RadioButton wNormal) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.wBusiness = wBusiness;
    this.wNormal = wNormal;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsappDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.whatsapp_dialog, null, false));
  }

  @NonNull
  public static WhatsappDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.radio_group;
      RadioGroup radioGroup = GalleryHolder.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.wBusiness;
      RadioButton wBusiness = GalleryHolder.findChildViewById(rootView, id);
      if (wBusiness == null) {
        break missingId;
      }

      id = R.id.wNormal;
      RadioButton wNormal = GalleryHolder.findChildViewById(rootView, id);
      if (wNormal == null) {
        break missingId;
      }

      // The LinearLayout cast happens here, after the three lookups; any other root type throws
      // ClassCastException.
      return new WhatsappDialogBinding((LinearLayout) rootView, radioGroup, wBusiness, wNormal);
    }
    // A layout holding radio_group but not wBusiness reports wBusiness, and wNormal is then never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
