/*
 * Plain data holder with public fields and no checks. dashId ties it to the per-mobile
 * CampaignInfo rows of the same send.
 */
package app.campaign.model;

import java.util.List;

/**
 * One dashboard_table row as written: a send of body and attachments to a campaign, with its fail and
 * success counts. Read back as Campaign.
 */
public final class CampaignUpdate{
    public String dashId;
    public String creationDate;
    public String campaignId;
    public String body;
    public List<Attachment> attachments;
    public long fails;
    public long successes;
}
