/*
 * Gates the delete action of the campaign detail screen. When the adapter has rows, it opens a
 * two-button confirmation and hands the answer to DeleteSelectedCallback. When the adapter is
 * empty, it only shows a toast.
 */
package actions;

import android.view.View;
import android.widget.Toast;

import com.torrenix.whatsbulk.helpers.MessageDialog;
import com.torrenix.whatsbulk.ui.summary.detailed.CampaignDetailActivity;
import com.torrenix.whatsbulk.ui.summary.detailed.DeleteSelectedCallback;

import app.campaign.StatusAdapter;

/**
 * The detail screen's delete button: asks before DeleteSelectedCallback deletes the ticked
 * contacts.
 */
public final class DeleteAllClickListener implements View.OnClickListener {
    public final CampaignDetailActivity activity;
    public final StatusAdapter adapter;
    public final int mode;

    public DeleteAllClickListener(CampaignDetailActivity activity, StatusAdapter adapter, int mode) {
        this.activity = activity;
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Any non-empty list gets the dialog, even one with nothing ticked; which rows go is left
        // to DeleteSelectedCallback.
        if (adapter.getItemCount() > 0) {
            // The callback is set on the dialog object that createTwoButton returns, so the OK
            // press can reach it.
            MessageDialog.createTwoButton(activity, "Do you want to Delete the Records",
                    "Please press OK to continue, otherwise please press Cancel"
            ).twoButtonListener = new DeleteSelectedCallback(activity, adapter);
        } else {
            Toast.makeText(activity, "No data to delete", Toast.LENGTH_SHORT).show();
        }
    }
}
