/*
 * Turns a map of group member keys to aliases into Contact entries on the activity, then hands
 * control to a ContactDbTask on the UI thread. run reads the group name from the bundle's NAME
 * key, stores it on the activity and shows it in the header. A key containing a letter is treated
 * as a name and looked up through AppHelper.findWhatsappNumber. Any other key is taken as a number
 * and named by its alias, or by a generated groupName_N label when the alias is empty.
 */
package app.grabber;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.ui.group.GrabberActivity;

import app.logging.Logger;
import tasks.ContactDbTask;
import util.StringHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ContactLoaderTask implements Runnable {
    public final HashMap aliases;
    public final ContactTableAdapter adapter;
    public final GrabberActivity activity;
    public final Bundle bundle;
    public final TextView headerView;

    public ContactLoaderTask(GrabberActivity activity, Bundle bundle, TextView headerView, HashMap aliases, ContactTableAdapter adapter) {
        this.activity = activity;
        this.bundle = bundle;
        this.headerView = headerView;
        this.aliases = aliases;
        this.adapter = adapter;
    }

    public void run() {
        String groupName = bundle.getString("NAME");
        activity.groupName = groupName;
        headerView.setText(activity.getString(R.string.table_header, groupName));
        // Counts only numbers without an alias, so with group "Team" the first two such numbers
        // become Team_1 and Team_2.
        int nextNumber = 1;
        for (Map.Entry entry : (Set<Map.Entry>) aliases.entrySet()) {
            String nameOrNumber = (String) entry.getKey();
            String alias = (String) entry.getValue();
            Logger.info(StringHelper.newBuilder("name = ").append((String) entry.getKey()).append(", alias = ").append((String) entry.getValue()).toString());
            if (nameOrNumber.matches(".*[a-zA-Z]+.*")) {
                String whatsappNumber = AppHelper.findWhatsappNumber(activity.getApplicationContext(), nameOrNumber);
                if (!TextUtils.isEmpty(whatsappNumber)) {
                    // A failed lookup drops the entry. Only the digits of the found number are
                    // kept, prefixed with +, so "98 76-5" becomes "+98765".
                    activity.contacts.add(new Contact(nameOrNumber, StringHelper.newBuilder("+").append(whatsappNumber.replaceAll("[^0-9]", "")).toString(), 0));
                }
            } else if (!TextUtils.isEmpty(alias)) {
                activity.contacts.add(new Contact(alias, StringHelper.newBuilder("+").append(nameOrNumber.replaceAll("[^0-9]", "")).toString()));
            } else {
                activity.contacts.add(new Contact(activity.groupName + "_" + nextNumber, StringHelper.newBuilder("+").append(nameOrNumber.replaceAll("[^0-9]", "")).toString()));
                nextNumber++;
            }
        }
        // Queued only after the loop has added every entry to activity.contacts.
        activity.runOnUiThread(new ContactDbTask(activity, adapter, 27));
    }
}
