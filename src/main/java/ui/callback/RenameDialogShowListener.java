package ui.callback;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.torrenix.whatsbulk.ui.utils.CampaignManagerActivity;

/**
 * Listener for dialog show events
 */
public final class RenameDialogShowListener implements DialogInterface.OnShowListener {

    public final CampaignManagerActivity.SaveCampaignClickListener owner;
    public final AlertDialog dialog;
    public final EditText input;

    /**
     * Mandatory constructor
     *
     * @param input  target input field
     * @param dialog target dialog
     * @param owner  controlling click listener
     */
    public RenameDialogShowListener(
            final EditText input,
            final AlertDialog dialog,
            final CampaignManagerActivity.SaveCampaignClickListener owner
    ) {
        this.owner = owner;
        this.dialog = dialog;
        this.input = input;
    }

    /**
     * When dialog is shown, attaches the click handler to the positive button
     *
     * @param dialogInterface handled dialog
     */
    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        this.dialog.e.k.setOnClickListener(
                new CampaignManagerActivity.SaveCampaignClickListener.ConfirmClickListener(this.input, this.dialog, this.owner));
    }
}
