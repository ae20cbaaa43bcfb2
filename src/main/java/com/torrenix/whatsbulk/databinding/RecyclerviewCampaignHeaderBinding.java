/*
 * Checks that an inflated recyclerview_campaign_header layout has a LinearLayout root and returns
 * an empty binding. No child views are looked up, so the root type is the only requirement.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.torrenix.whatsbulk.R;

public final class RecyclerviewCampaignHeaderBinding {
  @NonNull
  public static RecyclerviewCampaignHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.recyclerview_campaign_header, null, false));
  }

  @NonNull
  public static RecyclerviewCampaignHeaderBinding bind(@NonNull View rootView) {
    // This check is needed because casting null to LinearLayout succeeds; without it, a null root
    // would still yield a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout rootLayout = (LinearLayout) rootView;

    return new RecyclerviewCampaignHeaderBinding();
  }
}
