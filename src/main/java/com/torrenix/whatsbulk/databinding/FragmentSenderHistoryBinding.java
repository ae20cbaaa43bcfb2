/*
 * Inflates fragment_sender_history and binds six child views plus the root into final fields. bind
 * checks each id in turn and throws a NullPointerException naming the first absent one; all six
 * found views are kept, and the root must be a ConstraintLayout.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

public final class FragmentSenderHistoryBinding {
  public final ConstraintLayout rootView;

  public final ExtendedFloatingActionButton btnSend;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerviewSend;

  public final LinearLayout sendCustom;

  public final LinearLayout sendDirect;

  public final LinearLayout sendScheduled;

  public FragmentSenderHistoryBinding(ConstraintLayout rootView,
      ExtendedFloatingActionButton btnSend, ProgressBar progressBar,
      RecyclerView recyclerviewSend, LinearLayout sendCustom,
      LinearLayout sendDirect, LinearLayout sendScheduled) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.progressBar = progressBar;
    this.recyclerviewSend = recyclerviewSend;
    this.sendCustom = sendCustom;
    this.sendDirect = sendDirect;
    this.sendScheduled = sendScheduled;
  }

  public static FragmentSenderHistoryBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is in no hierarchy until the
    // caller adds it.
    return bind(inflater.inflate(R.layout.fragment_sender_history, null, false));
  }

  public static FragmentSenderHistoryBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out skips the return, so control reaches the error path with id set to the failing
    // lookup; for example, a missing send_direct leaves id as R.id.send_direct, and send_scheduled
    // is never looked up.
    missingId: {
      id = R.id.btn_send;
      ExtendedFloatingActionButton btnSend = GalleryHolder.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = GalleryHolder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview_send;
      RecyclerView recyclerviewSend = GalleryHolder.findChildViewById(rootView, id);
      if (recyclerviewSend == null) {
        break missingId;
      }

      id = R.id.send_custom;
      LinearLayout sendCustom = GalleryHolder.findChildViewById(rootView, id);
      if (sendCustom == null) {
        break missingId;
      }

      id = R.id.send_direct;
      LinearLayout sendDirect = GalleryHolder.findChildViewById(rootView, id);
      if (sendDirect == null) {
        break missingId;
      }

      id = R.id.send_scheduled;
      LinearLayout sendScheduled = GalleryHolder.findChildViewById(rootView, id);
      if (sendScheduled == null) {
        break missingId;
      }

      // The root cast runs only after all six views were found; a root of another type throws
      // ClassCastException.
      return new FragmentSenderHistoryBinding((ConstraintLayout) rootView, btnSend, progressBar,
          recyclerviewSend, sendCustom, sendDirect, sendScheduled);
    }
    // The exception names the resource by its full name, so the message shows which layout id was
    // absent rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
