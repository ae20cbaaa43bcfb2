/*
 * Button handler for a message dialog. It keeps the activity it was built with, asks that activity
 * to show its settings menu item, then closes the dialog.
 */
package app.ui.dialogs;

import com.torrenix.whatsbulk.BaseActivity;
import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.helpers.MessageDialog;

/** Opens the settings screen from a message dialog and closes the dialog. */
public final class ActivityDialogDismissListener implements MessageDialog.OnButtonClickListener {
    public final BaseActivity activity;

    public ActivityDialogDismissListener(BaseActivity activity) { this.activity = activity; }

    @Override
    public final void onButtonClick(MessageDialog messageDialog) {
        this.activity.navigateToMenuItem(R.id.action_settings);
        // The isShowing check skips dismissing a dialog that is already closed.
        if (messageDialog.isShowing()) messageDialog.dismiss();
    }
}
