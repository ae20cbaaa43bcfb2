/*
 * LiveData observer for the scheduled-send screen. Code 0 inserts each emitted string into the
 * message field at the cursor. Any other code stores the emitted campaign as currentCampaign,
 * whose title CheckedChangeListener code 0 passes to the flag task.
 */
package app.sender;

import android.text.Editable;

import androidx.lifecycle.Observer;

import app.campaign.model.ContactTemplate;

public final class ScheduledSenderObserver implements Observer {
    public final int action;
    public final ScheduledSenderFragment owner;

    public ScheduledSenderObserver(ScheduledSenderFragment fragment, int action) {
        this.action = action;
        this.owner = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0: {
                ScheduledSenderFragment fragment = this.owner;
                String value = (String) obj;
                Editable text = fragment.senderBinding.wText.getText();
                text.insert(fragment.senderBinding.wText.getSelectionStart(), value);
                return;
            }
            default: {
                ScheduledSenderFragment fragment = this.owner;
                // A null emission clears the current campaign, so later flag toggles run with a
                // null id.
                ContactTemplate campaign = (ContactTemplate) obj;
                fragment.currentCampaign = campaign;
                return;
            }
        }
    }
}
