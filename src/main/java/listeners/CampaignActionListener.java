/*
 * Callback the campaign list rows use to report a chosen campaign, or a cancel, to the send
 * screen.
 */
package listeners;

import app.campaign.model.ContactTemplate;

/**
 * Row actions of the send screen's campaign list: the send button of a campaign, or cancel.
 */
public interface CampaignActionListener {
    void onCancel();

    void onSendClick(ContactTemplate contactTemplate);
}
