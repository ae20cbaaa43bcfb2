package com.torrenix.whatsbulk.helpers;

import android.app.Dialog;
import android.view.View;

import com.torrenix.whatsbulk.ui.settings.SettingsActivity;

/**
 * Click handler of several screens; the constructor's code picks the action: 3 hands the settings text
 * dialog's value to its task and closes the dialog.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object target;
    public final int action;
    public final Object extra;

    public ActionClickListener(Object owner, Object target, int action, Object extra) {
        this.owner = owner;
        this.target = target;
        this.action = action;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 3: {
                SettingsActivity activity = (SettingsActivity) this.owner;
                ((SettingsActivity.SettingsCallback) this.target).onTextEntered(activity.textDialogBinding.textValue.getText().toString());
                ((Dialog) this.extra).dismiss();
                return;
            }
        }
    }
}
