package com.torrenix.whatsbulk.services;

import com.torrenix.whatsbulk.BaseActivity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.telephony.PhoneNumberUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.preference.PreferenceManager;

import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.campaign.db.DashboardDao;
import app.campaign.db.ContactDao;
import app.campaign.model.Attachment;
import app.campaign.model.CampaignInfo;
import app.campaign.model.CampaignUpdate;
import app.campaign.model.Contact;

/**
 * Sends one message to every active contact of a campaign through WhatsApp, one chat after the
 * other, on its own thread. WhatsappAccessibilityService presses the send control; a chat that
 * shows none within SEND_TIMEOUT counts as failed. Each contact's outcome goes to contact_table,
 * dashboard_detailed_table and the counts of this send's dashboard row.
 */
public class WASenderFgSvc extends Service implements Runnable {
    public static final String CHANNEL_ID = "wbs_sender";
    public static final int NOTIFICATION_ID = 4512;
    public static final long SEND_TIMEOUT = 30000;

    public Thread worker;
    public volatile boolean stopped;
    public volatile boolean paused;
    public volatile boolean showReport = true;
    public boolean sendAll = true;
    public String sendText;
    public String campaignId;
    public String campaignName;
    public List<Attachment> mediaGroupList;
    public int successes;
    public int fails;
    public int total;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if ("ACTION_START_SERVICE".equals(action) && worker == null && intent.getBooleanExtra("start", false)) {
            sendText = intent.getStringExtra("sendText");
            campaignId = intent.getStringExtra("campaignId");
            campaignName = intent.getStringExtra("campaignName");
            sendAll = intent.getBooleanExtra("status", true);
            mediaGroupList = (List<Attachment>) intent.getSerializableExtra("mediaGroupList");
            startForeground(NOTIFICATION_ID, buildNotification("Preparing " + campaignName));
            worker = new Thread(this, "WASender");
            worker.start();
        } else if ("ACTION_PAUSE_SERVICE".equals(action)) {
            paused = !paused;
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, buildNotification(paused ? "Paused" : "Sending to " + campaignName));
        } else if ("ACTION_STOP_SERVICE".equals(action)) {
            showReport = intent.getBooleanExtra("SHOW_REPORT", true);
            stopped = true;
            if (worker == null) {
                stopSelf();
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void run() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String whatsappType = prefs.getString("whatsapp_type", "com.whatsapp");
        long delay = Long.parseLong(prefs.getString("delay", "1500"));
        long linkDelay = Long.parseLong(prefs.getString("link_delay", "200"));
        boolean randomDelay = prefs.getBoolean("show_random", false);
        ContactsRoomDatabase db = ContactsRoomDatabase.getDatabase(getApplicationContext());
        ContactDao contactDao = db.contactDao();
        DashboardDao dashboardDao = db.dashboardDao();

        // The dashboard row of this send; the campaign's active contacts are stamped with its
        // creationDate, which marks them pending for it.
        CampaignUpdate dashboard = new CampaignUpdate();
        dashboard.dashId = UUID.randomUUID().toString();
        dashboard.creationDate = String.valueOf(System.currentTimeMillis());
        dashboard.campaignId = campaignId;
        dashboard.body = sendText;
        dashboard.attachments = mediaGroupList;
        dashboardDao.saveDashboard(dashboard);
        if (sendAll) {
            contactDao.updateContactStatus(campaignId, dashboard.creationDate);
        } else {
            // a report's re-send: only the contacts still pending (neither SUCCESS nor FAIL)
            contactDao.updateUnfinishedContactStatus(campaignId, dashboard.creationDate);
        }
        ArrayList<Contact> contacts = contactDao.listPendingContacts(dashboard.dashId);
        total = contacts.size();

        ArrayList<Uri> streams = new ArrayList<>();
        if (mediaGroupList != null) {
            for (Attachment attachment : mediaGroupList) {
                streams.add(FileProvider.getUriForFile(this, "com.torrenix.whatsbulk.fileprovider", new File(attachment.fileName)));
            }
        }
        Random random = new Random();
        for (Contact contact : contacts) {
            while (paused && !stopped) {
                SystemClock.sleep(500);
            }
            if (stopped) {
                break;
            }
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, buildNotification("Sending " + (successes + fails + 1) + " of " + total + " to " + campaignName));
            String text = contact.label != null && !contact.label.isEmpty() ? contact.label : sendText;
            text = personalise(text, contact.name);
            boolean sent = sendTo(contact.mobile, text, streams, whatsappType, linkDelay);
            if (stopped && !sent) {
                // stopped while this chat waited: the contact stays pending
                break;
            }

            CampaignInfo info = new CampaignInfo();
            info.status = sent;
            info.campaignId = campaignId;
            info.mobile = contact.mobile;
            info.creationDate = dashboard.creationDate;
            info.startDate = String.valueOf(System.currentTimeMillis());
            info.dashId = dashboard.dashId;
            dashboardDao.saveDetailedContact(info);
            contactDao.updateContactStatusByMobile(campaignId, contact.mobile, sent ? "SUCCESS" : "FAIL");
            if (sent) {
                successes++;
            } else {
                fails++;
            }
            dashboard.successes = successes;
            dashboard.fails = fails;
            dashboardDao.saveDashboard(dashboard);
            // With show_random on, each wait lasts a random time between delay and twice delay.
            SystemClock.sleep(randomDelay ? delay + random.nextInt((int) delay + 1) : delay);
        }
        stopForeground(true);
        stopSelf();
        if (showReport) {
            Intent report = new Intent(this, BaseActivity.class);
            report.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            report.putExtra("SUCCESS", String.valueOf(successes));
            report.putExtra("FAILURE", String.valueOf(fails));
            report.putExtra("TOTAL", String.valueOf(total));
            report.putExtra("TEXT", campaignName);
            startActivity(report);
        }
    }

    /**
     * Opens the contact's chat in WhatsApp with the text and attachments, then arms the
     * accessibility service after the link-preview delay and waits until it has pressed send.
     */
    public final boolean sendTo(String mobile, String text, ArrayList<Uri> streams, String whatsappType, long linkDelay) {
        Intent chat = new Intent(streams.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        chat.setPackage(whatsappType);
        chat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        chat.putExtra("jid", PhoneNumberUtils.stripSeparators(mobile) + "@s.whatsapp.net");
        chat.putExtra(Intent.EXTRA_TEXT, text);
        if (streams.isEmpty()) {
            chat.setType("text/plain");
        } else if (streams.size() == 1) {
            chat.setType("*/*");
            chat.putExtra(Intent.EXTRA_STREAM, streams.get(0));
        } else {
            chat.setType("*/*");
            chat.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
        }
        startActivity(chat);
        SystemClock.sleep(linkDelay);

        CountDownLatch latch = new CountDownLatch(1);
        WhatsappAccessibilityService.pendingSend = latch;
        WhatsappAccessibilityService service = WhatsappAccessibilityService.instance;
        if (service != null) {
            service.checkWindow();
        }
        long deadline = SystemClock.uptimeMillis() + SEND_TIMEOUT;
        try {
            while (!latch.await(100, TimeUnit.MILLISECONDS)) {
                if (stopped || SystemClock.uptimeMillis() > deadline) {
                    WhatsappAccessibilityService.pendingSend = null;
                    return false;
                }
            }
        } catch (InterruptedException e) {
            WhatsappAccessibilityService.pendingSend = null;
            return false;
        }
        return true;
    }

    /** Fills <<first_name>> with the name's first word and <<last_name>> with the rest. */
    public static String personalise(String text, String name) {
        String first = name == null ? "" : name.trim();
        String last = "";
        int space = first.indexOf(' ');
        if (space > 0) {
            last = first.substring(space + 1).trim();
            first = first.substring(0, space);
        }
        return text.replace("<<first_name>>", first).replace("<<last_name>>", last);
    }

    public final android.app.Notification buildNotification(String text) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Message sender", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle("Sending messages")
                .setContentText(text)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        // With show_pause on, the notification carries the pause/resume and stop buttons.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("show_pause", false)) {
            builder.addAction(0, paused ? "Resume" : "Pause", PendingIntent.getService(this, 1,
                    new Intent(this, WASenderFgSvc.class).setAction("ACTION_PAUSE_SERVICE"), PendingIntent.FLAG_IMMUTABLE));
            builder.addAction(0, "Stop", PendingIntent.getService(this, 2,
                    new Intent(this, WASenderFgSvc.class).setAction("ACTION_STOP_SERVICE").putExtra("SHOW_REPORT", true), PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }
}
