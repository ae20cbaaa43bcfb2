/*
 * Reads a phone number from a dialog and opens a conversation with it in the messaging app
 * selected in preferences. The conversation opens only when a matching installed flag is also set;
 * otherwise a dialog points the user to settings. The number is the country code joined to the
 * typed digits, sent as a jid extra. The input dialog closes after any attempt that passes
 * validation, including failed launches.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.hbb20.CountryCodePicker;
import com.torrenix.whatsbulk.BaseActivity;
import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.helpers.MessageDialog;

import app.logging.Logger;

public final class OpenWhatsAppClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final Dialog dialog;

    public OpenWhatsAppClickListener(BaseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        EditText editMobile = (EditText) dialog.findViewById(R.id.dialog_mobile);
        String mobile = ((CountryCodePicker) dialog.findViewById(R.id.ccp)).getSelectedCountryCode() + editMobile.getText().toString();
        // Only the typed part is measured, not the country code. Input 12345 gives length 5, so an
        // error is set and the method returns before the dialog is dismissed.
        if (editMobile.getText().toString().length() < 6) {
            editMobile.setError("Mobile no should be 6 or more characters");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // The preference holds a package name and defaults to the standard package when unset.
            String cPackage = activity.prefs.getString("whatsapp_type", "com.whatsapp");

            // Both the chosen package and its installed flag must match. A chosen package whose
            // flag is false falls through to the conflict dialog.
            if (cPackage.equals("com.whatsapp") && activity.prefs.getBoolean("WHATSAPP_NORMAL_INSTALLED", false)) {
                intent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                // stripSeparators removes characters that are not dialable, such as spaces and
                // dashes. Code 91 with input 98765-43210 becomes 919876543210 before the suffix is
                // added.
                intent.putExtra("jid", PhoneNumberUtils.stripSeparators(mobile) + "@s.whatsapp.net");
                activity.startActivity(intent);

            } else if(cPackage.equals("com.whatsapp.w4b") && activity.prefs.getBoolean("WHATSAPP_BUSINESS_INSTALLED", false)) {
                intent.setComponent(new ComponentName("com.whatsapp.w4b", "com.whatsapp.Conversation"));
                intent.putExtra("jid", PhoneNumberUtils.stripSeparators(mobile) + "@s.whatsapp.net");
                activity.startActivity(intent);

            } else {
                MessageDialog dialog1 = MessageDialog.createOneButton(activity, "WhatsApp conflict", "Please select the proper WhatsApp type in settings.\n(Goto ->Settings->Choose the type)");
                // Pressing the conflict dialog's primary button is handled by a listener built
                // from the activity.
                dialog1.primaryListener = new ActivityDialogDismissListener(activity);
            }
        } catch (Exception e) {
            // Any failure, including a missing target activity, is logged and reported with a
            // toast rather than crashing the click.
            Logger.d("error in openWhatsApp-->" + e.getMessage());
            Toast.makeText(activity, "it may be you don't have whats app", Toast.LENGTH_LONG).show();
        }
        // This runs after both the success and the failure paths, so the input dialog closes
        // either way.
        if (dialog.isShowing()){
            dialog.dismiss();
        }

    }
}
