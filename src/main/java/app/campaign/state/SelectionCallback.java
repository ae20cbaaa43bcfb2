package app.campaign.state;

import app.grabber.Contact;
import ui.callback.ItemCallback;

/**
 * Callback of several screens; the constructor's code picks the screen: 22 the grabber's table rows.
 */
public final class SelectionCallback implements ItemCallback<Contact> {
    public final Object owner;
    public final int kind;

    public SelectionCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * A row was ticked or unticked. For the grabber (22) ContactCheckedListener has already stored
     * the tick on the contact, where select all, delete and save read it; nothing more is needed.
     */
    public final void onChecked(Contact contact, Boolean checked, int position) {
    }
}
