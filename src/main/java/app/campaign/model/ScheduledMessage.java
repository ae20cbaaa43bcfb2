/*
 * Plain data holder. id is a primitive long, so a row never given an id reads 0. The dates, status
 * and delay are strings, so this class enforces no format on them.
 */
package app.campaign.model;

import java.util.List;

/**
 * One scheduled_message_table row; attachments are stored as JSON in imageUri.
 */
public final class ScheduledMessage{
    public long id;
    public List<Attachment> attachments;
    public String creationDate;
    public String executionDate;
    public String status;
    public String delay;
    public String sendText;
    public String campaignId;
    public String campaignName;
}
