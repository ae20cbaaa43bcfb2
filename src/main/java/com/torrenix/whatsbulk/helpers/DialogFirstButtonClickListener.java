/*
 * Routes a click on a MessageDialog's first button to whichever listener the dialog holds. The
 * listener is read when the click happens, not when this handler is built.
 */
package com.torrenix.whatsbulk.helpers;

import android.view.View;

public final class DialogFirstButtonClickListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public DialogFirstButtonClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        MessageDialog.OnTwoButtonClickListener twoListener = dialog.twoButtonListener;
        MessageDialog.OnSecondaryClickListener singleListener = dialog.secondaryListener;

        // twoButtonListener wins when both listeners are set. With neither set, the click just
        // dismisses the dialog.
        if (twoListener != null) {
            twoListener.onPositiveClick(dialog);
        } else if (singleListener != null) {
            singleListener.onButtonClick(dialog);
        } else {
            dialog.dismiss();
        }
    }
}
