/*
 * Lets a tap on a settings row flip a switch. Variant 0 toggles the pause switch, and any other
 * variant toggles the random switch.
 */
package settings;

import android.view.View;
import android.widget.Switch;

import com.torrenix.whatsbulk.ui.settings.SettingsActivity;

public final class ToggleSwitchClickListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;

    public final int variant;

    @Override
    public final void onClick(View view) {
        Switch toggle;
        switch (this.variant) {
            case 0:
                toggle = this.settingsActivity.settingsBinding.pause;
                // setChecked notifies the switch's own change listener, if one is set, just as a
                // direct tap would.
                toggle.setChecked(!toggle.isChecked());
                return;
        }
        toggle = this.settingsActivity.settingsBinding.random;
        toggle.setChecked(!toggle.isChecked());
    }

    public ToggleSwitchClickListener(SettingsActivity activity, int variant) {
        this.variant = variant;
        this.settingsActivity = activity;
    }
}
