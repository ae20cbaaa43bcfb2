/*
 * Installs the confirm handling for the campaign rename dialog once the dialog is shown.
 */
package ui.callback;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.torrenix.whatsbulk.ui.utils.SaveCampaignClickListener;
import com.torrenix.whatsbulk.ui.utils.SaveCampaignConfirmListener;

/**
 * Listener for dialog show events
 */
public final class RenameDialogShowListener implements DialogInterface.OnShowListener {

    public final SaveCampaignClickListener owner;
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
            final SaveCampaignClickListener owner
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
        // An AlertDialog's buttons exist only after it is shown, which is why this runs in onShow.
        // Setting the listener directly on the button replaces the dialog's own click handling, so
        // pressing it no longer dismisses the dialog automatically.
        this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                new SaveCampaignConfirmListener(this.input, this.dialog, this.owner));
    }
}
