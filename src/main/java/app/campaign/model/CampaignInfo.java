/*
 * Plain data holder with public fields and no checks. status is a boxed Boolean that may be null,
 * so unboxing it needs a null check.
 */
package app.campaign.model;

/**
 * One dashboard_detailed_table row: the result of sending to one mobile of a dashboard. status is
 * true for sent, false for failed.
 */
public final class CampaignInfo{
    public Boolean status;
    public String campaignId;
    public String mobile;
    public String creationDate;
    public String startDate;
    public String dashId;
}
