/*
 * Checked-change handler shared by two adapters, where mode decides how owner is cast: 0 is a
 * CampaignAdapter row's enabled switch, 1 is its selection checkbox, and any other value is a
 * StatusAdapter row's checkbox. Each mode writes isChecked into the item at the stored position
 * and then notifies: onStatusChanged, onSelectionChanged after adjusting selectedCount, or the
 * StatusAdapter's listCallback. Exceptions inside each mode are logged and swallowed.
 */
package app.campaign.ui;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.campaign.StatusAdapter;
import app.campaign.model.Contact;
import ui.callback.ItemCallback;
import app.campaign.state.SelectionCallback;

import app.logging.Logger;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RecyclerView.Adapter owner;
    public final int position;
    public final int mode;

    public CheckChangeListener(RecyclerView.Adapter owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0:
                CampaignAdapter adapter = (CampaignAdapter) owner;
                try {
                    // The item is changed in place before the listener sees it, so onStatusChanged
                    // receives the new enabled value.
                    adapter.getItem(position).enabled = isChecked;
                    adapter.listener.onStatusChanged(adapter.getItem(position));
                } catch (Exception ex) {
                    Logger.d("Exception on switch ticking-->" + ex.getMessage());
                }
                break;
            case 1:
                adapter = (CampaignAdapter) owner;
                try {
                    adapter.getItem(position).selected = isChecked;
                } catch (Exception ex) {
                    Logger.d("Exception on checkbox ticking-->" + ex.getMessage());
                    // No item's flag changed, so the count and the listener are left as they are.
                    break;
                }
                // For example, ticking two rows and then unticking one leaves the count at 1.
                adapter.selectedCount = isChecked ? adapter.selectedCount + 1 : adapter.selectedCount - 1;
                Logger.d("data chequed, nos->" + adapter.selectedCount);
                // If the count has gone below zero, for instance by unticking more rows than were
                // ticked here, the listener is not called.
                if (adapter.selectedCount >= 0) {
                    adapter.listener.onSelectionChanged();
                }
                break;
            default:
                StatusAdapter statusAdapter = (StatusAdapter) owner;
                try {
                    // Indexes the current list directly, so position must be a valid index in it.
                    statusAdapter.differ.getCurrentList().get(position).active = isChecked;
                    // When listCallback is null, only the item's flag changes. When set, it must
                    // also be a SelectionCallback, or the cast throws and is logged.
                    ItemCallback<Contact> statusListener = statusAdapter.listCallback;
                    if (statusListener != null) {
                        ((SelectionCallback) statusListener).onItemChecked(statusAdapter.differ.getCurrentList().get(position), isChecked, position);
                    }
                } catch (Exception ex) {
                    Logger.d("Exception on switch ticking-->" + ex.getMessage());
                }
        }
    }
}
