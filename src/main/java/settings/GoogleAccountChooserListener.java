/*
 * When its button becomes checked, opens the system account picker restricted to Google accounts
 * and then closes the dialog. The picked account comes back through the activity's result
 * launcher. Unchecking does nothing.
 */
package settings;

import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.widget.CompoundButton;

import com.torrenix.whatsbulk.ui.settings.SettingsActivity;

public final class GoogleAccountChooserListener implements CompoundButton.OnCheckedChangeListener {
    public final Dialog dialog;

    public final SettingsActivity settingsActivity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            Intent intent;
            // API 23 added the shorter newChooseAccountIntent overload. Older versions use the
            // eight-argument form, which also takes an always-prompt flag and a description text
            // for the picker.
            if (Build.VERSION.SDK_INT >= 23) {
                intent = AccountManager.newChooseAccountIntent(null, null, new String[] { "com.google" }, null, null, null, null);
            } else {
                intent = AccountManager.newChooseAccountIntent(null, null, new String[] {"com.google"}, false, "Email id to which WBS to be linked", null, null, null);
            }
            // The launcher delivers the result to its callback later, so dismissing the dialog
            // right after launching does not drop the choice.
            this.settingsActivity.whatsappResultLauncher.launch(intent);
            this.dialog.dismiss();
        }
    }

    public GoogleAccountChooserListener(SettingsActivity activity, Dialog dialog) {
        this.settingsActivity = activity;
        this.dialog = dialog;
    }
}
