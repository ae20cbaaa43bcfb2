/*
 * Handles taps on settings rows according to variant. Variant 0 opens a text dialog for the
 * message delay, variant 1 one for the link preview delay, and any other value builds the default
 * contact type dialog. The text dialogs pass the entered text to a result handler (variants 2 and
 * 4), which saves it and binds a fresh listener carrying the new value. The contact dialog
 * preselects phone or email from the current value and wires each radio button to its own
 * listener, which saves the choice and dismisses the dialog.
 */
package settings;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.torrenix.whatsbulk.databinding.DefaultContactDialogBinding;
import com.torrenix.whatsbulk.ui.settings.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;

    /**
     * The current setting, used as the dialog's starting state. It is fixed at construction, so a
     * changed setting needs a new listener.
     */
    public final String value;

    public final int variant;

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                this.settingsActivity.showTextDialog("Message delay setting", "Set the delay between the consecutive messages to mimic the normal user messaging pattern", this.value, new SettingsResultHandler(this.settingsActivity, 2));
                return;
            case 1:
                this.settingsActivity.showTextDialog("Link preview delay setting", "Set the waiting time to extract the link preview to display in messages", this.value, new SettingsResultHandler(this.settingsActivity, 4));
                return;
        }
        // Default contact type chooser: phone or a Google account
        this.settingsActivity.defaultContactDialogBinding = DefaultContactDialogBinding.inflate(this.settingsActivity.getLayoutInflater());
        Dialog dialog = new Dialog(this.settingsActivity);
        // It must be requested before setContentView or the call throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this.settingsActivity.defaultContactDialogBinding.getRoot());
        // Clearing first means exactly one button is selected below. For example, a stored account
        // name checks email and fills the email field with that name.
        this.settingsActivity.defaultContactDialogBinding.radioGroup.clearCheck();
        if (this.value == null || this.value.isEmpty()) {
            this.settingsActivity.settingsBinding.contactTypeText.setText("phone");
            this.settingsActivity.defaultContactDialogBinding.phone.setChecked(true);
        } else {
            this.settingsActivity.settingsBinding.contactTypeText.setText(this.value);
            this.settingsActivity.defaultContactDialogBinding.email.setChecked(true);
            this.settingsActivity.defaultContactDialogBinding.emailId.setText(this.value);
        }
        // The listeners are attached after the preselection, so the setChecked calls above do not
        // trigger them, save a preference or launch the account picker.
        this.settingsActivity.defaultContactDialogBinding.phone.setOnCheckedChangeListener(new PhoneContactTypeListener(this.settingsActivity, dialog));
        this.settingsActivity.defaultContactDialogBinding.email.setOnCheckedChangeListener(new GoogleAccountChooserListener(this.settingsActivity, dialog));
        SettingsActivity.showFullWidthDialog(this.settingsActivity, dialog, Boolean.TRUE);
    }

    public SettingsClickListener(SettingsActivity activity, String value, int variant) {
        this.variant = variant;
        this.settingsActivity = activity;
        this.value = value;
    }
}
