/*
 * Handles the second button of a two-button MessageDialog by calling onNegativeClick on
 * twoButtonListener, read at click time. secondaryListener is never consulted here.
 */
package com.torrenix.whatsbulk.helpers;

import android.view.View;

public final class DialogSecondButtonClickListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public DialogSecondButtonClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.twoButtonListener != null) {
            dialog.twoButtonListener.onNegativeClick(dialog);
        } else {
            dialog.dismiss(); // Fallback if no listener is set
        }
    }
}
