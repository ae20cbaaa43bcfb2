/*
 * Hides the save screen's progress layout and shows a two-button dialog naming the campaign typed
 * in the input field. Mode 0 reports a partial save and wires
 * CampaignSendThread.PartialSaveListener; any other mode reports a full save and wires
 * CompleteSaveListener.
 */
package ui.callback;

import android.view.View;
import android.widget.EditText;

import com.torrenix.whatsbulk.helpers.MessageDialog;

/**
 * Calling this runnable will show save result dialog to
 * assure user of the campaign creation
 */
public final class SaveResultRunnable implements Runnable {

    public final int mode;
    public final CampaignSendThread owner;
    public final EditText input;

    /**
     * Mandatory constructor
     *
     * @param sendThread controller thread
     * @param input      target input field
     */
    public SaveResultRunnable(
            final CampaignSendThread sendThread,
            final EditText input,
            final int mode
    ) {
        this.mode = mode;
        owner = sendThread;
        this.input = input;
    }

    /**
     * Run to show the dialog on UI thread
     */
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                owner.activity.progressLayout.setVisibility(View.GONE);
                // The campaign name is read from input when the runnable runs, so it reflects the
                // field's text at that moment.
                MessageDialog messageDialog = MessageDialog.createTwoButton(
                        owner.activity,
                        "Partially Saved !!!",
                        "You can now start sending message to campaign->" + input.getText() + " or manage campaign"
                );
                // Both modes use the same button labels; only the title and the attached listener
                // differ.
                messageDialog.setButtonLabels("Start Sending message", "Manage Campaign");
                messageDialog.twoButtonListener = new CampaignSendThread.PartialSaveListener(owner);
                break;
            default:
                owner.activity.progressLayout.setVisibility(View.GONE);
                messageDialog = MessageDialog.createTwoButton(
                        owner.activity,
                        "Successfully Saved",
                        "You can now start sending message to campaign->" + input.getText() + " or manage campaign"
                );
                messageDialog.setButtonLabels("Start Sending message", "Manage Campaign");
                messageDialog.twoButtonListener = new CampaignSendThread.CompleteSaveListener(owner);
        }
    }
}
