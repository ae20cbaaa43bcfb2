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

/**
 * Turns the aliases map into contacts on the activity, then posts ContactDbTask to the UI thread
 * once all of them are added.
 */
public final class ContactLoaderTask implements Runnable {
    public final HashMap aliases;
    public final ContactTableAdapter adapter;
    public final GrabberActivity activity;
    public final Bundle bundle;
    public final TextView headerView;

    public ContactLoaderTask(GrabberActivity grabberActivity, Bundle bundle2, TextView textView, HashMap hashMap, ContactTableAdapter contactTableAdapter) {
        this.activity = grabberActivity;
        this.bundle = bundle2;
        this.headerView = textView;
        this.aliases = hashMap;
        this.adapter = contactTableAdapter;
    }

    public void run() {
        GrabberActivity grabberActivity = this.activity;
        Bundle bundle2 = this.bundle;
        TextView textView = this.headerView;
        HashMap hashMap = this.aliases;
        ContactTableAdapter contactTableAdapter = this.adapter;
        int defaultMode = GrabberActivity.DEFAULT_MODE;
        String string = bundle2.getString("NAME");
        grabberActivity.groupName = string;
        textView.setText(grabberActivity.getString(R.string.table_header, string));
        int i = 1;
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            String str = (String) entry.getKey();
            String str2 = (String) entry.getValue();
            Logger.info(StringHelper.newBuilder("name = ").append((String) entry.getKey()).append(", alias = ").append((String) entry.getValue()).toString());
            // A key containing a letter is treated as a name and looked up for a WhatsApp number;
            // names without one are skipped. Any other key is a number reduced to digits with a
            // "+" prefix, e.g. "98 765-43210" gives "+9876543210".
            if (str.matches(".*[a-zA-Z]+.*")) {
                String findWhatsappNumber = AppHelper.findWhatsappNumber(grabberActivity.getApplicationContext(), str);
                if (!TextUtils.isEmpty(findWhatsappNumber)) {
                    grabberActivity.contacts.add(new Contact(str, StringHelper.newBuilder("+").append(findWhatsappNumber.replaceAll("[^0-9]", "")).toString(), 0));
                }
            } else if (!TextUtils.isEmpty(str2)) {
                grabberActivity.contacts.add(new Contact(str2, StringHelper.newBuilder("+").append(str.replaceAll("[^0-9]", "")).toString()));
            } else {
                // A number without an alias gets a numbered name, e.g. group "Team" gives
                // "Team_1", then "Team_2". The counter advances only in this branch.
                grabberActivity.contacts.add(new Contact(grabberActivity.groupName + "_" + i, StringHelper.newBuilder("+").append(str.replaceAll("[^0-9]", "")).toString()));
                i++;
            }
        }
        grabberActivity.runOnUiThread(new ContactDbTask(grabberActivity, contactTableAdapter, 27));
    }
}
