/*
 * Plain holder for one campaign's details, message text, attachment list and note, with no logic.
 */
package app.campaign.model;

import java.util.List;

public final class Campaign{
    public String name;
    public String startDate;
    public String endDate;
    public String type;
    public String sender;
    public String status;
    public String message;
    public List<Attachment> attachments;
    public String note;
}
