/*
 * Declares the data-binding base for the scheduled-sender screen. It holds the buttons for adding
 * a signature, adding a template and deleting all, an unsubscribe CheckBox, a GroupVideoView, the
 * file and image picker containers, a gallery ImageView, the text input and a CampaignViewModel.
 * Unlike the other bindings, it extends ViewDataBinding and leaves inflation and view lookup to
 * the data-binding runtime, which supplies a concrete subclass for
 * R.layout.fragment_scheduled_sender.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.helpers.GroupVideoView;

import viewmodel.CampaignViewModel;

public abstract class FragmentScheduledSenderBinding extends ViewDataBinding {
  @NonNull
  public final Button addSignature;

  @NonNull
  public final Button addTemplate;

  @NonNull
  public final Button deleteAll;

  @NonNull
  public final CheckBox unsubscribe;

  @NonNull
  public final GroupVideoView videoView1;

  @NonNull
  public final LinearLayout wPickFile;

  @NonNull
  public final ImageView wPickGallery;

  @NonNull
  public final LinearLayout wPickImage;

  @NonNull
  public final EditText wText;

  @Bindable
  public CampaignViewModel mViewModel;

  public FragmentScheduledSenderBinding(Object _bindingComponent, View _root,
      Button addSignature, Button addTemplate, Button deleteAll,
      CheckBox unsubscribe, GroupVideoView videoView1, LinearLayout wPickFile, ImageView wPickGallery,
      LinearLayout wPickImage, EditText wText) {
    // The trailing 0 is ViewDataBinding's local field count, the number of observable fields this
    // binding tracks.
    super(_bindingComponent, _root, 0);
    this.addSignature = addSignature;
    this.addTemplate = addTemplate;
    this.deleteAll = deleteAll;
    this.unsubscribe = unsubscribe;
    this.videoView1 = videoView1;
    this.wPickFile = wPickFile;
    this.wPickGallery = wPickGallery;
    this.wPickImage = wPickImage;
    this.wText = wText;
  }

  /**
   * This is abstract here, so the concrete binding subclass decides how a new view model reaches
   * the layout's expressions.
   */
  public abstract void setViewModel(@Nullable CampaignViewModel viewModel);

  @NonNull
  public static FragmentScheduledSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the root is not added anywhere.
    // DataBindingUtil.getDefaultComponent supplies whatever component was registered through
    // setDefaultComponent, or null if none was registered.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scheduled_sender, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScheduledSenderBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from fragment_scheduled_sender, the layout ID passed
    // so that ViewDataBinding.bind can pick the matching binding.
    return (FragmentScheduledSenderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_scheduled_sender);
  }
}
