package app.ui.dialogs;

import android.content.Context;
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
        switch (kind){
            case 0: {
                Context self = activity;

                // Show google play store.
                Intent playIntent = new Intent(Intent.ACTION_VIEW);
                playIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp.w4b"));
                self.startActivity(playIntent);
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                return;
            }
            case 3: {
                BaseActivity self = activity;

                try {
                    Intent i1 = new Intent("miui.intent.action.APP_PERM_EDITOR");
                    i1.setClassName("com.miui.securitycenter",
                            "com.miui.permcenter.permissions.PermissionsEditorActivity");
                    i1.putExtra("extra_pkgname", self.getPackageName());
                    self.startActivity(i1);
                    self.overlayPermissionGranted = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        Intent i1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        i1.setData(Uri.fromParts("package", self.getPackageName(), null));
                        self.startActivity(i1);
                        self.overlayPermissionGranted = true;

                    } catch (Exception e2) {
                        self.startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
                        self.overlayPermissionGranted = true;

                    }
                }

                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                return;
            }
            default: {
                BaseActivity self = activity;

                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + self.getPackageName()));
                    self.startActivityForResult(intent, 822312);
                    self.overlayPermissionGranted = true;

                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        Intent i1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        i1.setData(Uri.fromParts("package", self.getPackageName(), null));
                        self.startActivity(i1);
                        self.overlayPermissionGranted = true;

                    } catch (Exception e2) {
                        self.startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
                        self.overlayPermissionGranted = true;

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
        switch (kind){
            case 1: {
                BaseActivity self = activity;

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
