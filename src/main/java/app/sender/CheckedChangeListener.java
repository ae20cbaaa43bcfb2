/*
 * Handles three kinds of checkbox or switch changes, chosen by the action code, each with its own
 * owner type cast from the Object field. One branch saves a ScheduledSenderFragment flag off the
 * main thread and may send the user to the notification access settings. Another publishes the
 * campaign picked in a TemplateAdapter row. The last ticks or unticks every contact a
 * CampaignManagerActivity shows. The owner must match the code, because a mismatch fails the cast
 * with ClassCastException.
 */
package app.sender;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import adapters.TemplateAdapter;
import app.campaign.ContactAdapter;
import app.campaign.model.Contact;
import app.campaign.model.ContactTemplate;
import app.campaign.task.CampaignRepository;
import app.campaign.task.FlagTask;
import app.campaign.observer.CampaignObserver;
import app.logging.Logger;
import util.StringHelper;
import viewmodel.CampaignViewModel;

import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;
import com.torrenix.whatsbulk.ui.utils.CampaignManagerActivity;

import java.util.ArrayList;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    /**
     * This field is cast to a different class for each action code, so the caller must pair them:
     * 0 with ScheduledSenderFragment, 1 with TemplateAdapter.Holder, and any other code with
     * CampaignManagerActivity.
     */
    public final Object owner;

    public CheckedChangeListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.action) {
            case 0: {
                ScheduledSenderFragment fragment = (ScheduledSenderFragment) this.owner;
                CampaignViewModel viewModel = fragment.contactsViewModel;
                ContactTemplate campaign = fragment.currentCampaign;
                // When no campaign has been chosen yet, the task gets a null id; currentCampaign
                // is set by the default branch of ScheduledSenderObserver.
                String campaignId = campaign != null ? campaign.title : null;
                CampaignRepository repository = viewModel.repository;
                // The flag write goes through the shared database write executor, so the database
                // is not touched on the main thread.
                ContactsRoomDatabase.databaseWriteExecutor.execute(new FlagTask(repository, isChecked, campaignId));
                if (isChecked) {
                    // Open the notification access settings unless this app is already an enabled listener
                    ContentResolver contentResolver = fragment.requireActivity().getContentResolver();
                    String enabledListeners = Settings.Secure.getString(contentResolver, "enabled_notification_listeners");
                    String packageName = fragment.requireActivity().getPackageName();
                    // A null setting counts as not enabled, so the settings screen opens.
                    if (!(enabledListeners != null && StringHelper.containsText(enabledListeners, packageName))) {
                        fragment.startActivity(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                                ? new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                                : new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                    }
                }
                return;
            }
            case 1: {
                TemplateAdapter.Holder holder = (TemplateAdapter.Holder) this.owner;
                // The clicked row is stored as the selection before the list is read, so the
                // campaign fetched below is the clicked one.
                holder.adapter.selectedPosition = holder.getAdapterPosition();
                TemplateAdapter templateAdapter = holder.adapter;
                CampaignObserver observer = templateAdapter.observer;
                if (observer != null) {
                    ContactTemplate campaign = templateAdapter.getCurrentList().get(templateAdapter.selectedPosition);
                    // ListCampaignFragment builds this CampaignObserver with itself and the same
                    // adapter, so owner is that fragment and target is this adapter.
                    ListCampaignFragment fragment = (ListCampaignFragment) observer.owner;
                    RecyclerView.Adapter adapter = (TemplateAdapter) observer.target;
                    Logger.d("clicked");
                    // RecyclerView throws if notifyDataSetChanged is called while it computes
                    // layout, so a change during a layout pass is skipped entirely, including the
                    // fragment result.
                    if (!fragment.binding.recyclerView.isComputingLayout()) {
                        fragment.viewModel.selectedCampaign.setValue(campaign);
                        adapter.notifyDataSetChanged();
                        Bundle bundle = new Bundle();
                        bundle.putString("bundleKey", "result");
                        // Delivered right away if its listener is started, otherwise kept pending
                        fragment.getParentFragmentManager().setFragmentResult("requestKey", bundle);
                    }
                }
                return;
            }
            default: {
                CampaignManagerActivity activity = (CampaignManagerActivity) this.owner;
                // A fresh list instance is submitted, because AsyncListDiffer ignores a submit of
                // the list it already holds.
                activity.contactList = new ArrayList<>();
                // Only the rows in the differ's current list are ticked, and that list may be a
                // search subset.
                for (Contact contact : activity.contactAdapter.differ.getCurrentList()) {
                    contact.selected = isChecked;
                    activity.contactList.add(contact);
                }
                ContactAdapter adapter = activity.contactAdapter;
                // The contacts are the same objects changed in place, so the diff may find nothing
                // changed; the full refresh that follows rebinds every row with its new tick
                // state.
                adapter.differ.submitList(activity.contactList);
                // fullList stays: while a search shows only some rows it still holds every
                // contact, and the rows ticked here are the same objects in it.
                activity.contactAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
