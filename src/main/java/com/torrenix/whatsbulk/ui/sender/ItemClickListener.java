/*
 * Handles a tap on a campaign row's send button: it fetches the adapter item at the stored
 * position and passes it to the adapter's clickListener.onSendClick.
 */
package com.torrenix.whatsbulk.ui.sender;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
   public final int position;
   public final CampaignAdapter adapter;

   public ItemClickListener(CampaignAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View v) {
      this.adapter.clickListener.onSendClick(this.adapter.getItem(position));
   }
}
