/*
 * Fans each new contacts list out to the three places that keep a copy, so the visible list,
 * search and the activity's checks stay in step.
 */
package observers;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.ui.summary.detailed.CampaignDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.campaign.StatusAdapter;
import app.campaign.model.Contact;

/**
 * Observer of a campaign's contacts on the detail screen: the list goes to the adapter, to the
 * adapter's unfiltered copy that search reads, and to the activity's contacts, which the
 * duplicate check and the free-version count of picked contacts read.
 */
public final class ContactsObserver implements Observer<List<Contact>> {
    public final CampaignDetailActivity activity;
    public final StatusAdapter adapter;
    public final RecyclerView recyclerView;
    public final int kind;

    public ContactsObserver(CampaignDetailActivity activity, StatusAdapter adapter, RecyclerView recyclerView, int kind) {
        this.activity = activity;
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<Contact> list) {
        // The differ may keep the list it is given, which is why the other two copies are made
        // separately below.
        adapter.differ.submitList(list);
        // A fresh copy, so filtering the adapter never changes this unfiltered list.
        adapter.fullList = new ArrayList<>(list);
        // The list is cleared and refilled in place, so code holding the activity's list object
        // sees the new contents.
        activity.contacts.clear();
        activity.contacts.addAll(list);
    }
}
