/*
 * Checks every contact in the adapter off the UI thread. Each number, without its '+', is looked
 * up in the contacts provider and also tested with AppHelper.isNumeric. A contact fails the check
 * if either test fails, and its selected flag is set to that result so Delete All can act on it.
 * Each checked contact goes into the activity's validContacts list, and one
 * ValidationProgressUpdater per contact is posted to the UI thread.
 */
package com.torrenix.whatsbulk.ui.summary.detailed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;

import app.campaign.model.Contact;

import app.logging.Logger;

import com.torrenix.whatsbulk.helpers.AppHelper;

public class ValidationThread extends Thread {
    public final ValidateClickListener clickListener;

    public ValidationThread(ValidateClickListener validateClickListener) {
        this.clickListener = validateClickListener;
    }

    @Override
    public void run() {
        CampaignDetailActivity activity = clickListener.activity;
        // A fresh list per run, filled before each matching progress update is posted, so the
        // final update sees every contact.
        activity.validContacts = new ArrayList<>();

        for (Contact contact : clickListener.adapter.differ.getCurrentList()) {
            String number = contact.mobile;
            // Worked example: "+12345" is looked up and tested as "12345". A number with no '+'
            // gives lastIndexOf -1, so the whole string is used.
            boolean invalid = !contactExists(activity, number.substring(number.lastIndexOf('+') + 1)) || !AppHelper.isNumeric(
                    number.substring(number.lastIndexOf('+') + 1));

            Logger.d("for " + number + " status is " + invalid);

            // Marks failing contacts as selected, which is how they are picked up for deletion.
            contact.selected = invalid;
            activity.validContacts.add(contact);
            ValidationProgressUpdater progress = new ValidationProgressUpdater(this, contact);
            // One update per contact, posted in list order.
            activity.runOnUiThread(progress);
        }
    }

    // Looks the number up among the WhatsApp profiles in the contacts provider
    public boolean contactExists(Context context, final String number) {
        // Stays false on any exception, so a failed query counts as not found and the contact is
        // flagged.
        boolean found = false;
        try {
            final Uri uri = ContactsContract.Data.CONTENT_URI;
            final String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};
            final String ACCOUNT_TYPE = "com.whatsapp%";
            // The account type and number use LIKE patterns and the mimetype must be one of two
            // profile types; all values are bound as arguments.
            final String selectionFilter = ContactsContract.RawContacts.ACCOUNT_TYPE + " like ? and " + ContactsContract.CommonDataKinds.Phone.NUMBER + " like ? and " + ContactsContract.Data.MIMETYPE + " in (?,?)";

            final String mimetype1 = "vnd.android.cursor.item/vnd.com.whatsapp.profile";
            final String mimetype2 = "vnd.android.cursor.item/vnd.com.whatsapp.w4b.profile";


            // The number is wrapped in '%', so it matches as a substring: "12345" also matches a
            // stored "+0012345".
            final String[] selectionArgs = {ACCOUNT_TYPE, "%" + number + "%", mimetype1, mimetype2};
            Cursor cursor = context.getContentResolver().query(uri, projection, selectionFilter, selectionArgs, null);
            try {
                // Any matching row counts as found.
                if (cursor.getCount() > 0)
                    found = true;

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception ex) {
            Logger.d("QUERY Exception-->" + ex.getMessage());
        }
        return found;
    }
}
