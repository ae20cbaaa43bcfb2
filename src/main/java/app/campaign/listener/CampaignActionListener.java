/*
 * A switch flip passes the changed campaign, but a selection change passes nothing, so the
 * receiver must read the current ticks itself.
 */
package app.campaign.listener;

import app.campaign.model.ContactTemplate;

/**
 * Row actions of the campaign list: a campaign's on/off switch was flipped, or the ticked rows
 * changed.
 */
public interface CampaignActionListener {
    void onStatusChanged(ContactTemplate contactTemplate);

    void onSelectionChanged();
}
