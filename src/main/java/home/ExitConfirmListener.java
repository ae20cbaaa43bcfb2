/*
 * Two-button listener that the home screen attaches to its exit dialog.
 */
package home;

import com.torrenix.whatsbulk.helpers.MessageDialog;

/** The home screen's exit confirmation: YES closes the app, NO stays. */
public final class ExitConfirmListener implements MessageDialog.OnTwoButtonClickListener {
    public final HomeFragment fragment;

    public ExitConfirmListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPositiveClick(MessageDialog dialog) {
        // The dialog is dismissed before the activity finishes, so it does not outlive the window
        // it belongs to.
        dialog.dismiss();
        fragment.requireActivity().finish();
    }

    @Override
    public final void onNegativeClick(MessageDialog dialog) {
        dialog.dismiss();
    }
}
