/*
 * One callback class serves several settings flows, chosen by variant. As an activity result it
 * handles the account picked for the default contact type (variant 0) or for linking (any other
 * variant). As a text dialog callback it saves the message delay (2) or the link preview delay
 * (4). As a task completion listener it is built with variant 3. The linking path stores and shows
 * the account name, then starts a call chain on the app's db with "token" and that name, and
 * attaches a variant 3 handler. That handler's onComplete marks the app purchased and posts
 * accountLinked when the task's check passes and its result is non-empty.
 */
package settings;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.ui.settings.SettingsActivity;

import l8.q_2;

import q5.i_2;

public final class SettingsResultHandler implements ActivityResultCallback, SettingsActivity.SettingsCallback, q5.d {
    public final SettingsActivity settingsActivity;
    public final int variant;

    @Override
    public final void onActivityResult(Object result) {
        switch (this.variant) {
            case 0:
            {
                // Account chosen for the default contact type
                SettingsActivity activity = this.settingsActivity;
                // The launcher registered with this handler supplies an ActivityResult, so the raw
                // Object is cast.
                ActivityResult activityResult = (ActivityResult) result;
                Intent data = activityResult.getData();
                String contactAccountName;
                if (data != null) {
                    // authAccount is the extra key under which the account picker returns the
                    // chosen account's name.
                    contactAccountName = data.getStringExtra("authAccount");
                } else {
                    // A cancelled chooser carries no data and leaves the stored contact type and
                    // its label unchanged.
                    return;
                }
                activity.preferences.edit().putString("contact_type", contactAccountName).apply();
                activity.settingsBinding.contactTypeText.setText(contactAccountName);
                return;
            }
            default:
            {
                // Account chosen for linking; its token entry is looked up afterwards
                SettingsActivity activity = this.settingsActivity;
                ActivityResult activityResult = (ActivityResult) result;
                // -1 is Activity.RESULT_OK, so a cancelled picker falls through and changes
                // nothing.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        String accountName = data.getStringExtra("authAccount");
                        activity.preferences.edit().putString("KEY_ACCOUNT", accountName).apply();
                        activity.settingsBinding.purchaseEmail.setText(accountName);
                        activity.app.db.a("token").e(accountName).a().c(new SettingsResultHandler(activity, 3));
                    }
                }
                return;
            }
        }
    }

    /** The text dialog's value: variant 2 is the message delay, 4 the link preview delay. */
    @Override
    public final void onTextEntered(String text) {
        SettingsActivity activity = this.settingsActivity;
        // Any variant other than 2 or 4 does nothing here.
        switch (this.variant) {
            case 2:
                activity.preferences.edit().putString("delay", text).apply();
                activity.settingsBinding.textMessageDelay.setText(String.format("%s%s", text, activity.getString(R.string.msg_delay)));
                // The new listener carries the text just saved, so the next dialog opens showing
                // it. Entering 5, for example, sets the label to 5 followed by the msg_delay
                // string.
                activity.settingsBinding.linMessageDelay.setOnClickListener(new SettingsClickListener(activity, text, 0));
                return;
            case 4:
                activity.preferences.edit().putString("link_delay", text).apply();
                activity.settingsBinding.textLinkPreview.setText(String.format("%s%s", text, activity.getString(R.string.lnk_delay)));
                // The same rebinding for the link preview delay, using listener variant 1.
                activity.settingsBinding.textLinkPreview.setOnClickListener(new SettingsClickListener(activity, text, 1));
                return;
        }
    }

    @Override
    public void onComplete(i_2 task) {
        SettingsActivity activity = this.settingsActivity;
        // The && means j() is read and cast only after m() returns true. A zero-size result leaves
        // the purchase flag unchanged.
        if (task.m() && ((q_2) task.j()).size() > 0) {
            AppHelper.setPurchased(activity, true);
            // postValue queues the value for the main thread, so this works even if the completion
            // runs on another thread.
            activity.viewModel.accountLinked.postValue(Boolean.TRUE);
        }
    }

    public SettingsResultHandler(SettingsActivity activity, int variant) {
        this.variant = variant;
        this.settingsActivity = activity;
    }
}
