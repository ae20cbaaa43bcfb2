/*
 * Dialog button listener that calls cancel on the permission callback it was given, whichever
 * dialog or button raised the click.
 */
package sender;

import android.content.DialogInterface;

import app.sender.DialogPermissionCallback;

import app.permissions.PermissionCallback;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
 public final PermissionCallback callback;

 public NegativeClickListener(DialogPermissionCallback dialogPermissionCallback) {

     this.callback = dialogPermissionCallback;
 }

 @Override
 public final void onClick(DialogInterface dialogInterface, int which) {
     this.callback.cancel();
 }
}
