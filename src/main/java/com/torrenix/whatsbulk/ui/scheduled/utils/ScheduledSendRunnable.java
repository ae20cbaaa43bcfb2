/*
 * Hands a due scheduled message from the worker to the foreground sending service, then records
 * its status change off the main thread. The worker supplies its application context. The runnable
 * copies the message's text, campaign and attachments into the service intent and saves the change
 * through the DAO it was given.
 */
package com.torrenix.whatsbulk.ui.scheduled.utils;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;
import com.torrenix.whatsbulk.services.WASenderFgSvc;

import java.io.Serializable;
import java.util.List;

import app.campaign.db.ScheduledMessageDao;
import app.campaign.model.ScheduledMessage;

/**
 * Main-thread step of NotificationRequestWorker: starts the send of the due scheduled message
 * through the sending service and marks the message processed ('P').
 */
public final class ScheduledSendRunnable implements Runnable {
    public final NotificationRequestWorker worker;
    public final List<ScheduledMessage> messages;
    public final ScheduledMessageDao dao;

    public ScheduledSendRunnable(NotificationRequestWorker worker, List<ScheduledMessage> messages, ScheduledMessageDao dao) {
        this.worker = worker;
        this.messages = messages;
        this.dao = dao;
    }

    @Override
    public final void run() {
        // Only the first element is sent, and an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        ScheduledMessage message = messages.get(0);
        Intent intent = new Intent(worker.appContext, WASenderFgSvc.class);
        intent.setAction("ACTION_START_SERVICE");
        intent.putExtra("start", true);
        intent.putExtra("sendText", message.sendText);
        intent.putExtra("campaignId", message.campaignId);
        intent.putExtra("campaignName", message.campaignName);
        // Attachments are added only when present, so a text-only message reaches the service with
        // no mediaGroupList extra. A list that is not Serializable would fail the cast.
        if (message.attachments != null) {
            intent.putExtra("mediaGroupList", (Serializable) message.attachments);
        }
        ContextCompat.startForegroundService(worker.appContext, intent);
        message.status = "P";
        // The status is set on the object before the update is queued, so the write carries it.
        // The write runs after the service start has been requested.
        ContactsRoomDatabase.DATABASE_WRITE_EXECUTOR.execute(() -> dao.updateScheduled(message));
    }
}
