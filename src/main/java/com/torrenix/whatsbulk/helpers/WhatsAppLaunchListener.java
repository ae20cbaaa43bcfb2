/*
 * Launches the app package chosen in settings, after recording in shared preferences whether the
 * run is manual. The action code only decides group_manual: 0 stores true and any other code
 * stores false. Both paths then check the stored package type against its installed flag, set
 * group_grabber, start the launch intent and close the dialog.
 */
package com.torrenix.whatsbulk.helpers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torrenix.whatsbulk.BaseActivity;

public final class WhatsAppLaunchListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity.GroupGrabberCallback callback;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                try {
                    // The type must equal one of the two package names, and that package's
                    // installed flag must already be true in prefs. Otherwise only a toast is
                    // shown and group_grabber is left as it was.
                    String whatsAppType = callback.baseActivity.prefs.getString("whatsapp_type", "com.whatsapp");
                    // apply() writes in the background, while group_grabber below uses commit(),
                    // which writes before returning, so that flag is stored before the other app
                    // is started.
                    callback.baseActivity.prefs.edit().putBoolean("group_manual", true).apply();
                    if (whatsAppType.equals("com.whatsapp") && callback.baseActivity.prefs.getBoolean("WHATSAPP_NORMAL_INSTALLED", false)) {
                        Intent intent = callback.baseActivity.getPackageManager()
                                .getLaunchIntentForPackage("com.whatsapp");
                        callback.baseActivity.prefs.edit().putBoolean("group_grabber", true).commit();
                        callback.baseActivity.startActivity(intent);
                    } else if (whatsAppType.equals("com.whatsapp.w4b") && callback.baseActivity.prefs.getBoolean("WHATSAPP_BUSINESS_INSTALLED", false)) {
                        Intent intent2 = callback.baseActivity.getPackageManager()
                                .getLaunchIntentForPackage("com.whatsapp.w4b");
                        callback.baseActivity.prefs.edit().putBoolean("group_grabber", true).commit();
                        callback.baseActivity.startActivity(intent2);
                    } else {
                        Toast.makeText(callback.baseActivity, "Please select the proper WhatsApp type in settings.\n(Goto ->Settings->Choose the type)", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(callback.baseActivity, "Unknown error!!!", Toast.LENGTH_SHORT).show();
                }
                // The dialog closes whether the launch succeeded, failed or was refused, and only
                // if it is still showing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            }
            // Same steps as case 0, except group_manual is stored as false.
            default: {
                try {
                    String whatsAppType = callback.baseActivity.prefs.getString("whatsapp_type", "com.whatsapp");
                    callback.baseActivity.prefs.edit().putBoolean("group_manual", false).apply();
                    if (whatsAppType.equals("com.whatsapp") && callback.baseActivity.prefs.getBoolean("WHATSAPP_NORMAL_INSTALLED", false)) {
                        Intent intent = callback.baseActivity.getPackageManager()
                                .getLaunchIntentForPackage("com.whatsapp");
                        callback.baseActivity.prefs.edit().putBoolean("group_grabber", true).commit();
                        callback.baseActivity.startActivity(intent);
                    } else if (whatsAppType.equals("com.whatsapp.w4b") && callback.baseActivity.prefs.getBoolean("WHATSAPP_BUSINESS_INSTALLED", false)) {
                        Intent intent2 = callback.baseActivity.getPackageManager()
                                .getLaunchIntentForPackage("com.whatsapp.w4b");
                        callback.baseActivity.prefs.edit().putBoolean("group_grabber", true).commit();
                        callback.baseActivity.startActivity(intent2);
                    } else {
                        Toast.makeText(callback.baseActivity, "Please select the proper WhatsApp type in settings.\n(Goto ->Settings->Choose the type)", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e2) {
                    Toast.makeText(callback.baseActivity, "Unknown error!!!", Toast.LENGTH_SHORT).show();
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            }
        }
    }

    /**
     * callback supplies baseActivity, whose prefs and package manager every step of onClick uses.
     */
    public WhatsAppLaunchListener(BaseActivity.GroupGrabberCallback callback, Dialog dialog, int action) {
        super();
        this.action = action;
        this.callback = callback;
        this.dialog = dialog;
    }
}
