/*
 * Checks the input and starts saving the grabbed contacts as a named campaign and contacts group.
 * The checks run in order. Without a purchase it opens the billing screen; a name under four
 * characters sets an error on the field; an empty table shows a message. Otherwise it shows a
 * horizontal progress dialog sized to the row count, inserts a campaign with a fresh UUID, and
 * gets or creates a contacts group by name. If a group id comes back, it closes the name dialog
 * and hands off to SaveContactsThread.
 */
package app.grabber;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.helpers.MessageDialog;
import com.torrenix.whatsbulk.ui.group.GrabberActivity;
import com.torrenix.whatsbulk.ui.group.SaveContactsThread;
import com.torrenix.whatsbulk.ui.utils.BillingActivity;

import analytics.AnalyticsTracker;
import app.campaign.model.ContactTemplate;
import app.logging.Logger;

import java.util.UUID;

public final class SaveGroupClickListener implements View.OnClickListener {
    public final GrabberActivity activity;
    public final EditText nameInput;
    public final ContactTableAdapter adapter;
    public final AlertDialog dialog;

    public SaveGroupClickListener(EditText nameInput, AlertDialog dialog, ContactTableAdapter adapter, GrabberActivity activity) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        GrabberActivity grabberActivity = this.activity;
        EditText editText = this.nameInput;
        ContactTableAdapter contactTableAdapter = this.adapter;
        AlertDialog dialog2 = this.dialog;
        // Checked first, so an unpaid user is sent to BillingActivity even with a valid name, and
        // the name dialog stays open.
        if (!AppHelper.isPurchased(grabberActivity)) {
            AnalyticsTracker.logEvent(grabberActivity, "purchase_for_grabber");
            String text_purchase_grabber = grabberActivity.getString(R.string.text_purchase_grabber);
            Intent intent = new Intent(grabberActivity, BillingActivity.class);
            intent.putExtra("heading", text_purchase_grabber);
            grabberActivity.startActivity(intent);
        } else if (editText.getText().toString().length() < 4) {
            editText.setError("Campaign Name should be 4 or more characters");
        } else if (contactTableAdapter.getItemCount() > 0) {
            grabberActivity.progressDialog = new ProgressDialog(grabberActivity);
            grabberActivity.progressDialog.setCancelable(true);
            grabberActivity.progressDialog.setTitle("Saving the contacts");
            grabberActivity.progressDialog.setMessage("Starting...");
            grabberActivity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            grabberActivity.progressDialog.setProgress(0);
            // Max equals the row count, so progress can move one step per contact.
            grabberActivity.progressDialog.setMax(contactTableAdapter.getItemCount());
            grabberActivity.progressDialog.show();
            String campaignId = UUID.randomUUID().toString();
            // The campaign is inserted before the group lookup, so it is stored even when the
            // lookup returns "-1".
            grabberActivity.viewModel.insertCampaign(new ContactTemplate(campaignId, editText.getText().toString()));
            Intent intent2 = new Intent("android.intent.action.INSERT");
            intent2.setType("vnd.android.cursor.dir/raw_contact");
            intent2.putExtra("name", editText.getText());
            String groupId = AppHelper.getOrCreateGroupId(grabberActivity.getBaseContext(), editText.getText().toString());
            Logger.d("groupId-->" + groupId);
            // "-1" means no group id was obtained. The progress closes, the name dialog stays open
            // and a toast is shown.
            if (!groupId.equals("-1")) {
                dialog2.dismiss();
                // Receives the same campaign id that was inserted above and the group id just
                // obtained.
                new SaveContactsThread(grabberActivity, contactTableAdapter, campaignId, groupId, editText).start();
                return;
            }
            grabberActivity.progressDialog.dismiss();
            Toast.makeText(grabberActivity.activity, "Error, Please contact the developer", Toast.LENGTH_SHORT).show();
        } else {
            MessageDialog.createOneButton(grabberActivity.activity, "No items found", "No contacts to save");
        }
    }
}
