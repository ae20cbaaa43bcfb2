/*
 * Reaches the importing activity through the ImportThread that posts it, so the runnable can hide
 * the progress view and build a dialog there.
 */
package runnables;

import android.view.View;

import com.torrenix.whatsbulk.helpers.MessageDialog;
import com.torrenix.whatsbulk.ui.utils.ImportThread;
import com.torrenix.whatsbulk.ui.utils.SampleDownloadListener;

/**
 * Posted when a sheet's number column is not text: hides the progress and offers the sample sheet
 * of this import (OK closes, the other button downloads it).
 */
public final class WrongFormatRunnable implements Runnable {
    public final ImportThread owner;
    public final int requestCode;

    public WrongFormatRunnable(ImportThread importThread, int requestCode) {
        owner = importThread;
        // The request code is passed on to SampleDownloadListener, which chooses the sample for
        // this import.
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        owner.activity.progressLayout.setVisibility(View.GONE);
        MessageDialog dialog = MessageDialog.createTwoButton(owner.activity,
                "Invalid Excel Format",
                "The mobile numbers must be text cells. Please download the sample sheet to see the expected columns");
        dialog.setButtonLabels("Download Sample", "OK");
        // The listener is attached after the dialog is built, and through it the import thread and
        // request code reach the buttons.
        dialog.twoButtonListener = new SampleDownloadListener(owner, requestCode);
    }
}
