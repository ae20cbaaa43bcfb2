/*
 * Binds the sender screen, R.layout.activity_sender. It requires six views, including an app bar,
 * a list, a scroll view, a toolbar and a media preview with caption. Of these, it keeps the root,
 * list, toolbar, preview and caption in final fields. getRoot returns the root ConstraintLayout,
 * and bind throws with the first missing ID's name before any binding is built.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.helpers.GroupVideoView;

import app.util.GalleryHolder;

/**
 * Carries direct references to the sender screen's root and its four interactive views. The app
 * bar and scroll view are checked for presence but not stored.
 */
public final class ActivitySenderBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final GroupVideoView wImage;

  @NonNull
  public final TextView wText;

  /**
   * The parameter recyclerview is stored in the field recyclerView. bind supplies the view found
   * under R.id.recyclerview.
   */
  public ActivitySenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull Toolbar toolbar, @NonNull GroupVideoView wImage,
      @NonNull TextView wText) {
    this.rootView = rootView;
    this.recyclerView = recyclerview;
    this.toolbar = toolbar;
    this.wImage = wImage;
    this.wText = wText;
  }

  /**
   * Returns the same ConstraintLayout passed to the constructor, which is the view to hand to
   * setContentView.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySenderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_sender, null, false));
  }

  @NonNull
  public static ActivitySenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = GalleryHolder.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = GalleryHolder.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Only this view's presence is required. A missing scrollView2 aborts before toolbar,
      // w_image and w_text are searched.
      id = R.id.scrollView2;
      NestedScrollView scrollView2 = GalleryHolder.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = GalleryHolder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.w_image;
      GroupVideoView wImage = GalleryHolder.findChildViewById(rootView, id);
      if (wImage == null) {
        break missingId;
      }

      id = R.id.w_text;
      TextView wText = GalleryHolder.findChildViewById(rootView, id);
      if (wText == null) {
        break missingId;
      }

      // The root is cast here, after all six lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only when every ID was found.
      return new ActivitySenderBinding((ConstraintLayout) rootView, recyclerview, toolbar, wImage,
          wText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
