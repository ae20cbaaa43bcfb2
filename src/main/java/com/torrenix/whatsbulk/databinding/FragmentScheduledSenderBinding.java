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

/**
 * Subclasses implement setViewModel. mViewModel is the bindable value they apply to the views held
 * in these fields.
 */
public abstract class FragmentScheduledSenderBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final GroupVideoView groupVideoView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final EditText messageText;

  @Bindable
  public CampaignViewModel mViewModel;

  public FragmentScheduledSenderBinding(Object _bindingComponent, View _root,
      Button firstButton, Button secondButton, Button thirdButton,
      CheckBox checkBox, GroupVideoView groupVideoView, LinearLayout leftLayout, ImageView imageView,
      LinearLayout rightLayout, EditText editText) {
    // The third argument is the count of observable local fields; 0 means none are tracked.
    super(_bindingComponent, _root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.checkBox = checkBox;
    this.groupVideoView = groupVideoView;
    this.leftLayout = leftLayout;
    this.imageView = imageView;
    this.rightLayout = rightLayout;
    this.messageText = editText;
  }

  public abstract void setViewModel(@Nullable CampaignViewModel viewModel);

  @NonNull
  public static FragmentScheduledSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated through the default binding component with no parent, so the root comes back
    // unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scheduled_sender, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScheduledSenderBinding bind(@NonNull View view) {
    // The cast assumes the returned binding is this class; a binding of any other type throws
    // ClassCastException.
    return (FragmentScheduledSenderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_scheduled_sender);
  }
}
