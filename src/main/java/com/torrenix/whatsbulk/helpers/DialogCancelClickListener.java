/*
 * Click listener that closes the dialog it holds whenever the view it is set on is clicked.
 */
package com.torrenix.whatsbulk.helpers;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
