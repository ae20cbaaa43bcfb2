/*
 * Watches posted notifications from two fixed package names and treats a chat whose text is
 * exactly SUBSCRIBE or UNSUBSCRIBE, in any letter case, as a reply that changes the sender's
 * subscription. The sender's number comes either from a title holding a plus sign or from a
 * contact lookup through AppHelper. The change is then written by a SubscriptionTask on the
 * database's write executor, so the listener thread never waits on the database.
 */
package com.torrenix.whatsbulk.ui.notify;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import app.campaign.db.ContactDao;

import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;
import com.torrenix.whatsbulk.helpers.AppHelper;

import tasks.SubscriptionTask;

public class MyNotifiService extends NotificationListenerService {
    public final static int NONE = 0;

    public MyNotifiService() {
    }


    /**
     * Queues a SubscriptionTask with flag 1 for the number; the write happens later on
     * DATABASE_WRITE_EXECUTOR, so the caller gets no result or error back.
     */
    public final void subscribe(String number) {
        ContactsRoomDatabase db = ContactsRoomDatabase.getDatabase(getApplication());
        ContactDao contactDao = db.contactDao();
        ContactsRoomDatabase.DATABASE_WRITE_EXECUTOR.execute(new SubscriptionTask(contactDao, number, 1));
    }

    /**
     * Same path as subscribe, with flag 0.
     */
    public final void unsubscribe(String number) {
        ContactsRoomDatabase db = ContactsRoomDatabase.getDatabase(getApplication());
        ContactDao contactDao = db.contactDao();
        ContactsRoomDatabase.DATABASE_WRITE_EXECUTOR.execute(new SubscriptionTask(contactDao, number, 0));

    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {

        String name = null;
        String message = null;

        // Any exception raised inside, such as from a null title value or a failing lookup, is
        // swallowed, so one bad notification ends only its own handling.
        try {

            // The title is taken as the sender and the text as the body; a missing key leaves its
            // value null, and the notification is then skipped below.
            BaseBundle data = sbn.getNotification().extras;

            if (data.containsKey("android.title")) name = sbn.getNotification().extras.getCharSequence("android.title").toString();
            if (data.containsKey("android.text")) message = sbn.getNotification().extras.getCharSequence("android.text").toString();

            if (sbn.getPackageName().equalsIgnoreCase("com.whatsapp") || sbn.getPackageName().equalsIgnoreCase("com.whatsapp.w4b")) {
                if (message != null && name != null) {

                    // A notification whose text matches this fixed string, ignoring case, is
                    // dropped before the keyword check.
                    if (message.equalsIgnoreCase("\ud83d\udcf7 Photo")) return;

                    if (message.toUpperCase().equals("UNSUBSCRIBE") || message.toUpperCase().equals("SUBSCRIBE")) {

                        // Only the reply word leaves the status bar; ordinary chat messages stay.
                        cancelNotification(sbn.getKey());

                        String number = "";
                        // A title with a plus sign already holds the number: every non-digit is
                        // stripped and one plus is put back, so "+12 345-678" becomes "+12345678".
                        if (name.contains("+")) {
                            number = "+" + name.replaceAll("[^0-9]", "");
                        } else {
                            // Both branches look the number up by display name; an empty result
                            // means no match, and nothing is changed.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                    && checkSelfPermission(android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                                number = AppHelper.findWhatsappNumber(getApplicationContext(), name);
                                if (TextUtils.isEmpty(number)) return;
                            } else {
                                number = AppHelper.findWhatsappNumber(getApplicationContext(), name);
                                if (TextUtils.isEmpty(number)) return;
                            }
                        }
                        // The word decides: UNSUBSCRIBE switches the contact off, SUBSCRIBE on.
                        if (message.toUpperCase().equals("UNSUBSCRIBE")) unsubscribe(number);
                        else subscribe(number);
                    }
                }
            }

        } catch (Exception ex) {

        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);

    }


}
