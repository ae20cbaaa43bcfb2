/*
 * Click handler that MessageDialog puts on the OK button of its one-button layout. It defers to
 * the dialog's primaryListener as it stands at click time.
 */
package com.torrenix.whatsbulk.helpers;

import android.view.View;

public final class DialogPrimaryClickListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public DialogPrimaryClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Call listener or dismiss if null
        if (dialog.primaryListener != null) dialog.primaryListener.onButtonClick(dialog);
        else dialog.dismiss();
    }


}
