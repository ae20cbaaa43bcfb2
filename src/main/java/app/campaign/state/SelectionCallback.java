/*
 * Dispatches on kind. onChanged serves the observed kinds by casting owner to that screen's type.
 * onItemChecked writes a contact's active flag, and onChecked does nothing. Kinds with no
 * onChanged branch, such as 7, 22 and 25, ignore observed values. The casts are unchecked, so an
 * owner of the wrong type for its kind fails only when a value arrives.
 */
package app.campaign.state;

import android.view.View;

import androidx.lifecycle.Observer;

import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;
import com.torrenix.whatsbulk.ui.summary.detailed.CampaignDetailActivity;

import java.util.List;

import adapters.TemplateAdapter;
import app.campaign.model.ContactTemplate;
import app.campaign.task.FlagTask;
import app.campaign.ui.CampaignSummaryFragment;
import app.grabber.Contact;
import app.sender.ExcelUploadFragment;
import app.sender.ListCampaignFragment;
import ui.callback.ItemCallback;

/**
 * Callback of several screens; the constructor's code picks the screen: 22 the grabber's table rows,
 * 8 the campaign list's empty state (observed; true shows the empty view instead of the list), 25 a
 * contact's active switch on the campaign detail screen. In the send wizard (observed): 4 the
 * campaign the Excel upload page imports into, 5 the campaigns of the campaign page's list, 6 its
 * loading state on the progress bar, 7 the campaign on the date and time page (nothing to show).
 */
public final class SelectionCallback implements ItemCallback, Observer {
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

    @Override
    public final void onChanged(Object value) {
        // For kind 5 the owner is the adapter itself, and the list is diffed by title there. For
        // kind 6, Boolean.TRUE.equals treats null as not loading, so a null value hides the bar
        // instead of throwing.
        if (kind == 4) {
            ((ExcelUploadFragment) owner).selectedItem = (ContactTemplate) value;
        } else if (kind == 5) {
            ((TemplateAdapter) owner).submitList((List<ContactTemplate>) value);
        } else if (kind == 6) {
            ((ListCampaignFragment) owner).binding.progressBar.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
        } else if (kind == 8) {
            CampaignSummaryFragment fragment = (CampaignSummaryFragment) owner;
            // The empty-state value must not be null: unboxing null throws here, unlike the
            // loading branch.
            boolean empty = (Boolean) value;
            fragment.campaignsGroup.setVisibility(empty ? View.GONE : View.VISIBLE);
            fragment.emptyStateGroup.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    /** The detail screen's active switch (25): the contact's active flag is stored. */
    public final void onItemChecked(app.campaign.model.Contact contact, boolean checked, int position) {
        CampaignDetailActivity activity = (CampaignDetailActivity) owner;
        // The write runs on the database write executor, not the calling UI thread. Only
        // contact.mobile is read, and the contact object itself is left unchanged.
        ContactsRoomDatabase.databaseWriteExecutor.execute(new FlagTask(activity.viewModel.repository, contact.mobile, checked));
    }
}
