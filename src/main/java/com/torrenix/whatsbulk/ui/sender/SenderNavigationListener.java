/*
 * A two-button dialog listener bound to a SenderActivity: the positive button finishes the
 * activity directly, and the negative button goes through onBackPressed, which also plays the
 * slide-out animation.
 */
package com.torrenix.whatsbulk.ui.sender;

import androidx.annotation.Nullable;

import com.torrenix.whatsbulk.helpers.MessageDialog;

public final class SenderNavigationListener implements MessageDialog.OnTwoButtonClickListener {
   public final SenderActivity activity;

   public SenderNavigationListener(SenderActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPositiveClick(@Nullable MessageDialog dialog) {
      this.activity.finish();
   }

   @Override
   public final void onNegativeClick(@Nullable MessageDialog dialog) {
      this.activity.onBackPressed();
   }
}
