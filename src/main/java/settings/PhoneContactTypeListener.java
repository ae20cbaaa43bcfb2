/*
 * When its button becomes checked, records phone as the default contact type, shows "phone" in the
 * settings label and closes the dialog.
 */
package settings;

import android.app.Dialog;
import android.widget.CompoundButton;

import com.torrenix.whatsbulk.ui.settings.SettingsActivity;

public final class PhoneContactTypeListener implements CompoundButton.OnCheckedChangeListener {
    public final Dialog dialog;

    public final SettingsActivity settingsActivity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // Phone is stored as an empty string. The settings click listener reads a null or
            // empty value back as phone.
            this.settingsActivity.preferences.edit().putString("contact_type", "").apply();
            this.settingsActivity.settingsBinding.contactTypeText.setText("phone");
            this.dialog.dismiss();
        }
    }

    public PhoneContactTypeListener(SettingsActivity activity, Dialog dialog) {
        this.settingsActivity = activity;
        this.dialog = dialog;
    }
}
