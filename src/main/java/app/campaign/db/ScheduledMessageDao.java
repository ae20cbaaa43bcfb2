package app.campaign.db;

import app.campaign.model.ScheduledMessage;
import f1.o_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Scheduled messages; getCampaignSummaries returns a list directly rather than an o_2.
 */
public interface ScheduledMessageDao {
    void insertScheduled(ScheduledMessage... messages);

    o_2 observeScheduled();

    void deleteScheduled(ScheduledMessage... messages);

    ArrayList<ScheduledMessage> getCampaignSummaries();

    List<ScheduledMessage> getLatestScheduledMessage();

    void updateScheduled(ScheduledMessage... messages);

}
