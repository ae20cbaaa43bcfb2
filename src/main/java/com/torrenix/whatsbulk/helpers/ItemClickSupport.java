package com.torrenix.whatsbulk.helpers;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.ui.summary.detailed.CampaignDetailActivity;
import adapters.HeaderListAdapter;
import app.campaign.ui.CampaignAdapter;
import app.campaign.ui.CampaignSummaryFragment;
import app.campaign.observer.CampaignObserver;
import app.campaign.model.ContactTemplate;
import app.logging.Logger;

public final class ItemClickSupport {

    public final View.OnClickListener itemClickListener;
    public ItemClickAdapter adapter;
    public final RecyclerView recyclerView;

    // Define an adapter interface to be implemented to hook a listener to the component
    public interface ItemClickAdapter {
    }

    /**
     * Items become clickable only after adapter is set. Rows attached while it is still null keep
     * no click listener until they are attached again.
     */
    public ItemClickSupport(RecyclerView recyclerView) {

        // create a click listener to be set on item view
        itemClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // adapter must be a CampaignObserver whose fragment is a CampaignSummaryFragment
                // and whose adapter is a CampaignAdapter. Any other type throws ClassCastException
                // on the first click.
                if (adapter != null) {
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                    int position = holder.getAdapterPosition();
                    CampaignObserver observer = (CampaignObserver) adapter;
                    Fragment fragment = (CampaignSummaryFragment) observer.owner;
                    HeaderListAdapter campaignAdapter = (CampaignAdapter) observer.target;
                    Logger.d("onItemClicked-->" + position);
                    // Position 0 never opens a detail screen. Only rows at 1 and above look up a
                    // ContactTemplate.
                    if (position > 0) {
                        // open the detail screen of the clicked campaign
                        Intent intent = new Intent(fragment.getContext(), CampaignDetailActivity.class);
                        // Both extras read the same item. The detail screen expects the keys
                        // CAMPAIGNID and CAMPAIGN_NAME.
                        intent.putExtra("CAMPAIGNID", ((ContactTemplate) campaignAdapter.getItem(position)).title);
                        intent.putExtra("CAMPAIGN_NAME", ((ContactTemplate) campaignAdapter.getItem(position)).subtitle);
                        fragment.startActivity(intent);
                        fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }
            }
        };

        // create and attach a OnChildAttachStateChangeListener which set a click listener
        RecyclerView.OnChildAttachStateChangeListener attachListener
                = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public final void onChildViewAttachedToWindow(View view) {
                // Checked on each attach, so setting adapter later affects only rows attached
                // after that.
                if (adapter != null) {
                    // sets up a OnClickListener to be attached to each item view when they are
                    // bound to the RecyclerView
                    view.setOnClickListener(itemClickListener);
                }
            }
            @Override
            public final void onChildViewDetachedFromWindow(View view) {
            }
        };

        this.recyclerView = recyclerView;
        // Stores this object on the RecyclerView under R.id.item_click_support, so it stays
        // reachable from the view.
        this.recyclerView.setTag(R.id.item_click_support, this);

        // set this OnChildAttachStateChangeListener on this RecyclerView.
        this.recyclerView.addOnChildAttachStateChangeListener(attachListener);

    }
}
