/*
 * Links one table row's checkbox to its contact. On a check change it writes the new state into
 * the adapter's current list entry at the stored position. It then passes the contact, state and
 * position to the adapter's selection callback, if one is set.
 */
package app.grabber;

import android.widget.CompoundButton;

import app.campaign.state.SelectionCallback;
import ui.callback.ItemCallback;

public final class ContactCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ContactTableAdapter adapter;
    public final int position;

    public ContactCheckedListener(ContactTableAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.adapter.differ.getCurrentList().get(this.position).selected = isChecked;
        ItemCallback<Contact> itemCallback = this.adapter.selectionCallback;
        if (itemCallback != null) {
            ((SelectionCallback) itemCallback).onChecked(this.adapter.differ.getCurrentList().get(this.position), isChecked, this.position);
        }
    }
}
