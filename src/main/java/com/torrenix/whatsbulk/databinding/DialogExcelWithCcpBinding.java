/*
 * Inflates the spreadsheet dialog variant that includes a country code picker, and checks that
 * nine required children exist before returning a binding. bind tries body, btn_ok, ccp, close,
 * demo, divider, flow6, layout_top and title in that order. The first missing ID is reported
 * through a NullPointerException. The root must be a ConstraintLayout, and the returned binding
 * holds no view references.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hbb20.CountryCodePicker;
import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class DialogExcelWithCcpBinding {
  @NonNull
  public static DialogExcelWithCcpBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the return; id still names the failing child when the
    // throw below reads it.
    missingId: {
      id = R.id.body;
      TextView body = GalleryHolder.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = GalleryHolder.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Requires the com.hbb20 CountryCodePicker under ccp; it is the one child this layout has
      // beyond those shared with the plain import dialog, apart from the Flow ID.
      id = R.id.ccp;
      CountryCodePicker ccp = GalleryHolder.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = GalleryHolder.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.demo;
      Button demo = GalleryHolder.findChildViewById(rootView, id);
      if (demo == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = GalleryHolder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // flow6 is a ConstraintLayout Flow helper, which is itself a View, so the same lookup finds
      // it.
      id = R.id.flow6;
      Flow flow6 = GalleryHolder.findChildViewById(rootView, id);
      if (flow6 == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = GalleryHolder.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = GalleryHolder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Returned only once every child has been found and the root cast has not thrown.
      return new DialogExcelWithCcpBinding();
    }
    // The message uses the resource name of the first ID that failed. For example, if ccp is
    // missing, the check stops after btn_ok succeeds and names ccp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogExcelWithCcpBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated unattached with no parent and then checked by bind.
    return bind(inflater.inflate(R.layout.dialog_excel_with_ccp, null, false));
  }
}
