package app.campaign.observer;

import androidx.lifecycle.Observer;

import java.util.List;

import adapters.HeaderListAdapter;

/**
 * Observer of a campaign list for the screen owner, feeding target; kind tells the screens apart.
 * Kinds 1 (send screen) and 2 (campaign list) hand the list to a header list adapter. Kinds 10 and
 * 11 only carry owner and target for a click handler.
 */
public final class CampaignObserver implements Observer<List> {
    public final Object owner;
    public final Object target;
    public final int kind;

    public CampaignObserver(Object owner, Object target, int kind) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(List list) {
        switch (kind) {
            case 1:
            case 2:
                ((HeaderListAdapter) target).differ.submitList(list);
                break;
            default:
                break;
        }
    }
}
