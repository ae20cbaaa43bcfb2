/*
 * A WorkManager job that reads the latest scheduled messages from the Room database. When exactly
 * one row comes back, it posts a ScheduledSendRunnable to the main thread, carrying this worker,
 * that list and the DAO. It reports success whether or not anything was posted.
 */
package com.torrenix.whatsbulk.ui.scheduled.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;

import app.campaign.db.ScheduledMessageDao;

import java.util.List;

public final class NotificationRequestWorker extends Worker {
   public final Context appContext;
   public NotificationRequestWorker(Context context, WorkerParameters workerParameters) {
      super(context, workerParameters);
      this.appContext = context;
   }

   @Override
   public final ListenableWorker.Result.Success doWork() {
      ScheduledMessageDao scheduledMessageDao = ContactsRoomDatabase.getDatabase(getApplicationContext()).scheduledMessageDao();
      List latestScheduledMessages = scheduledMessageDao.getLatestScheduledMessage();
      // Only a single result triggers the send; an empty list or several rows skip it silently,
      // and the job still returns success.
      if (latestScheduledMessages.size() == 1) {
         Handler handler = new Handler(Looper.getMainLooper());
         handler.post(new ScheduledSendRunnable(this, latestScheduledMessages, scheduledMessageDao));
      }
      return new ListenableWorker.Result.Success();
   }
}
