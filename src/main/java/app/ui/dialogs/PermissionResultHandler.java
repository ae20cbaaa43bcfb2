/*
 * Handles three callback interfaces, each branching on the kind passed at construction. As a
 * dialog button listener it opens the business app's store page (kind 0), a vendor permission
 * editor (kind 3), or overlay-permission settings (any other kind). Each settings path falls back
 * to this app's details screen, then to the app list, and marks the activity's overlay flag. As a
 * completion listener it records a purchase when the task result is non-empty.
 */
package app.ui.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.torrenix.whatsbulk.BaseActivity;
import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.helpers.MessageDialog;

import l8.q_2;

import q5.d;
import q5.i_2;

public final class PermissionResultHandler implements MessageDialog.OnButtonClickListener, d, MessageDialog.OnSecondaryClickListener {
    public final BaseActivity activity;
    public final int kind;

    public PermissionResultHandler(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onButtonClick(MessageDialog dialog) {
        // Only kinds 0 and 3 have their own button action; every other kind, including 1, opens
        // overlay settings.
        switch (kind){
            case 0: {
                // Show google play store.
                Intent playIntent = new Intent(Intent.ACTION_VIEW);
                playIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp.w4b"));
                activity.startActivity(playIntent);
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                return;
            }
            case 3: {
                try {
                    // Tries a vendor-specific permission editor first. On devices without it,
                    // startActivity throws and the catch falls back to the standard app-details
                    // screen.
                    Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                    intent.setClassName("com.miui.securitycenter",
                            "com.miui.permcenter.permissions.PermissionsEditorActivity");
                    intent.putExtra("extra_pkgname", activity.getPackageName());
                    activity.startActivity(intent);
                    // The overlay flag is set as soon as a settings screen launches, before the
                    // user acts on it.
                    activity.overlayPermissionGranted = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                        activity.overlayPermissionGranted = true;

                    } catch (Exception e2) {
                        // This last fallback opens the general list of applications and has no
                        // try/catch of its own, so a failure here propagates.
                        activity.startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
                        activity.overlayPermissionGranted = true;

                    }
                }

                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                return;
            }
            default: {
                try {
                    // The package: URI opens overlay settings directly on this app's entry. The
                    // result comes back to the activity under request code 822312.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivityForResult(intent, 822312);
                    activity.overlayPermissionGranted = true;

                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                        activity.overlayPermissionGranted = true;

                    } catch (Exception e2) {
                        activity.startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
                        activity.overlayPermissionGranted = true;

                    }
                }
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                return;
            }
        }
    }

    @Override
    public final void onComplete(i_2 task) {
        // Both branches run identical code, so kind makes no difference to completion handling.
        switch (kind){
            case 1: {
                BaseActivity self = activity;

                // The purchase is recorded only when task.m() is true and the q_2 from task.j()
                // has at least one entry. It is saved through AppHelper and also posted to the
                // view model, so observers update from any thread.
                if (task.m() && ((q_2) task.j()).size() > 0) {
                    // The query found a record, so store the purchase.
                    AppHelper.setPurchased(self, true);
                    self.homeViewModel.purchased.postValue(true);
                }
                return;
            }
            default: {
                BaseActivity self = activity;

                if (task.m() && ((q_2) task.j()).size() > 0) {
                    // The query found a record, so store the purchase.
                    AppHelper.setPurchased(self, true);
                    self.homeViewModel.purchased.postValue(true);
                }
                return;
            }
        }
    }
}
