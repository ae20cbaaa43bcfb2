/*
 * Button listener that cancels the dialog it belongs to; the campaign save dialog uses it for
 * CANCEL.
 */
package com.torrenix.whatsbulk.ui.utils;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        dialogInterface.cancel();
    }
}
