/*
 * Contract for scheduled_message_table, implemented by ScheduledMessageDaoImpl. It covers varargs
 * inserts, updates and deletes, an observable full list, per-campaign summaries, and the due
 * message returned by getLatestScheduledMessage.
 */
package app.campaign.db;

import app.campaign.model.ScheduledMessage;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Scheduled messages; getCampaignSummaries returns a list directly rather than a LiveData.
 */
public interface ScheduledMessageDao {
    void insertScheduled(ScheduledMessage... messages);

    LiveData<List<ScheduledMessage>> observeScheduled();

    void deleteScheduled(ScheduledMessage... messages);

    ArrayList<ScheduledMessage> getCampaignSummaries();

    List<ScheduledMessage> getLatestScheduledMessage();

    void updateScheduled(ScheduledMessage... messages);

}
