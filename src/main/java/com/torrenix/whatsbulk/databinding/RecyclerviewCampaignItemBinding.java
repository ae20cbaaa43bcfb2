/*
 * Binds the recyclerview_campaign_item layout: inflate builds the view tree with no parent, and
 * bind accepts it only when the root is non-null and a LinearLayout, without looking up any child
 * view.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.torrenix.whatsbulk.R;

public final class RecyclerviewCampaignItemBinding {
  @NonNull
  public static RecyclerviewCampaignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.recyclerview_campaign_item, null, false));
  }

  @NonNull
  public static RecyclerviewCampaignItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check is what turns a
    // null root into an exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view must be a LinearLayout.
    LinearLayout root = (LinearLayout) rootView;
    return new RecyclerviewCampaignItemBinding();
  }
}
