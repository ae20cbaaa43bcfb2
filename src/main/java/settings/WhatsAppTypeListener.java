/*
 * When the radio group selection changes, saves the chosen WhatsApp package in the whatsapp_type
 * preference. The normal button stores com.whatsapp and any other button stores com.whatsapp.w4b.
 * It then updates the settings label to match and closes the dialog.
 */
package settings;

import android.app.Dialog;
import android.widget.RadioGroup;

import com.torrenix.whatsbulk.ui.settings.SettingsActivity;

public final class WhatsAppTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final Dialog dialog;

    public final SettingsActivity settingsActivity;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        // The id is resolved to a view and compared with the normal button, so every other checked
        // button, including the business one, takes the else branch.
        if (this.settingsActivity.whatsappDialogBinding.getRoot().findViewById(id).equals(this.settingsActivity.whatsappDialogBinding.wNormal)) {
            this.settingsActivity.preferences.edit().putString("whatsapp_type", "com.whatsapp").apply();
            this.settingsActivity.settingsBinding.whatsTypeText.setText("WhatsApp Normal");
        } else {
            this.settingsActivity.preferences.edit().putString("whatsapp_type", "com.whatsapp.w4b").apply();
            this.settingsActivity.settingsBinding.whatsTypeText.setText("WhatsApp Business");
        }
        // The dialog closes after every change, so one selection ends the dialog.
        this.dialog.dismiss();
    }

    public WhatsAppTypeListener(SettingsActivity activity, Dialog dialog) {
        this.settingsActivity = activity;
        this.dialog = dialog;
    }
}
