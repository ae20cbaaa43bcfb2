/*
 * Confirms that an inflated popup_view layout has a LinearLayout root and six children, then
 * returns an empty binding. The children are two labels, a header text, an image, an inner
 * popup_outer LinearLayout and a body text. bind walks the six ids in a fixed order with id always
 * holding the one being tried, so the NullPointerException thrown on the first absent view names
 * exactly that view.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class PopupViewBinding {
  @NonNull
  public static PopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.popup_view, null, false));
  }

  @NonNull
  public static PopupViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label1;
      TextView label1 = GalleryHolder.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = GalleryHolder.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.popup_header;
      TextView popupHeader = GalleryHolder.findChildViewById(rootView, id);
      if (popupHeader == null) {
        break missingId;
      }

      id = R.id.popup_image;
      ImageView popupImage = GalleryHolder.findChildViewById(rootView, id);
      if (popupImage == null) {
        break missingId;
      }

      // popup_outer is a LinearLayout nested inside the root LinearLayout. The two are checked
      // separately: the inner one by id lookup, the root by the cast below.
      id = R.id.popup_outer;
      LinearLayout popupOuter = GalleryHolder.findChildViewById(rootView, id);
      if (popupOuter == null) {
        break missingId;
      }

      id = R.id.popup_text;
      TextView popupText = GalleryHolder.findChildViewById(rootView, id);
      if (popupText == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      return new PopupViewBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
