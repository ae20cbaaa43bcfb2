package app.campaign;

import android.widget.CompoundButton;

import app.campaign.model.Contact;
import com.torrenix.whatsbulk.ui.summary.detailed.CampaignDetailActivity;

import java.util.ArrayList;

public final class SelectAllListener implements CompoundButton.OnCheckedChangeListener{
    public final CampaignDetailActivity activity;
    public final StatusAdapter adapter;

    public SelectAllListener(CampaignDetailActivity activity, StatusAdapter adapter){
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,  boolean isChecked){
        // A new list instance is needed because AsyncListDiffer ignores a resubmit of the same
        // list.
        activity.validContacts = new ArrayList<>();
        for(Contact contact : adapter.differ.getCurrentList()){
            contact.selected = isChecked;
            activity.validContacts.add(contact);
        }
        adapter.differ.submitList(activity.validContacts);
        // fullList stays: while a search shows only some rows it still holds every contact, and
        // the rows ticked here are the same objects in it.
        // Rows match by mobile only, so changed selected flags need a full redraw.
        adapter.notifyDataSetChanged();
    }
}
