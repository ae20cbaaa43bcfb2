package app.campaign.ui;

import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import app.campaign.model.ContactTemplate;

import app.logging.Logger;

public final class HeaderCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CampaignAdapter adapter;

    public HeaderCheckListener(CampaignAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Logger.d("Header chequed");
        // The new list holds the same mutated objects, so the diff callback's areContentsTheSame
        // returns true for every pair. selectedCount is left unchanged.
        List<ContactTemplate> updatedList = new ArrayList<ContactTemplate>();
        for (ContactTemplate item : adapter.differ.getCurrentList()) {
            item.selected = isChecked;
            updatedList.add(item);
        }
        adapter.differ.submitList(updatedList);
        adapter.notifyDataSetChanged();
    }
}
