/*
 * Binds the recyclerview_campaign_item_sender layout: inflate creates the views detached from any
 * parent and hands the root to bind, which rejects a null root and any root that is not a
 * LinearLayout.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.torrenix.whatsbulk.R;

public final class RecyclerviewCampaignItemSenderBinding {
  @NonNull
  public static RecyclerviewCampaignItemSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.recyclerview_campaign_item_sender, null, false));
  }

  @NonNull
  public static RecyclerviewCampaignItemSenderBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation; this check makes a null root fail with a message naming the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view must be a LinearLayout.
    LinearLayout root = (LinearLayout) rootView;
    return new RecyclerviewCampaignItemSenderBinding();
  }
}
