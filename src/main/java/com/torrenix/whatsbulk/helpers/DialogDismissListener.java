/*
 * Dismisses the held dialog on click. The action code only decides whether the dismissal is
 * guarded by isShowing().
 */
package com.torrenix.whatsbulk.helpers;

import android.app.Dialog;
import android.view.View;



public final class DialogDismissListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                // Only codes 1 and 5 check isShowing() first. Every other code, unknown ones
                // included, calls dismiss() without a check.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case 6:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    /**
     * Nothing is dismissed until this instance is set on a view and that view is clicked.
     */
    public DialogDismissListener(Dialog dialog, int action) {
        super();
        this.action = action;
        this.dialog = dialog;
    }
}
