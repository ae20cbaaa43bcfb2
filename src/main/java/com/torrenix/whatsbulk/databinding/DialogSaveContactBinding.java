/*
 * Validates a save-contact dialog view, which needs a LinearLayout root holding the body2
 * container, cancel and OK buttons, a CountryCodePicker, and mobile and name inputs. inflate
 * builds the tree from R.layout.dialog_save_contact. bind checks the six IDs in order and either
 * throws a NullPointerException naming the first one absent or returns an empty
 * DialogSaveContactBinding.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.hbb20.CountryCodePicker;
import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class DialogSaveContactBinding {
  public DialogSaveContactBinding() {
  }

  @NonNull
  public static DialogSaveContactBinding bind(@NonNull View rootView) {
    int id;
    // Code after this block runs only when some lookup returned null, and id then holds that
    // view's ID.
    missingId: {
      id = R.id.body2;
      LinearLayout body2 = GalleryHolder.findChildViewById(rootView, R.id.body2);
      if (body2 == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = GalleryHolder.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = GalleryHolder.findChildViewById(rootView, R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = GalleryHolder.findChildViewById(rootView, R.id.ccp);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = GalleryHolder.findChildViewById(rootView, R.id.mobile);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = GalleryHolder.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      // The root view must be a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;
      return new DialogSaveContactBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogSaveContactBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with a null parent, so the root's layout_ attributes are not turned
    // into LayoutParams. A caller adding it to a container must supply layout parameters.
    return bind(inflater.inflate(R.layout.dialog_save_contact, null, false));
  }
}
