/*
 * Handles both buttons of a two-button MessageDialog for one activity. The positive button closes
 * the dialog and calls AppHelper.showCreateSignatureDialog for that activity; the negative button
 * only closes it.
 */
package com.torrenix.whatsbulk.helpers;

public final class DialogCallbackListener implements MessageDialog.OnTwoButtonClickListener {
    public final androidx.fragment.app.FragmentActivity activity;

    public DialogCallbackListener(androidx.fragment.app.FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositiveClick(MessageDialog dialog) {
        // Any exception from dismissing or opening the next dialog is printed rather than thrown.
        try {
            if (dialog.isShowing()) dialog.dismiss();
            AppHelper.showCreateSignatureDialog(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNegativeClick(MessageDialog dialog) { if (dialog.isShowing()) dialog.dismiss(); }
}
