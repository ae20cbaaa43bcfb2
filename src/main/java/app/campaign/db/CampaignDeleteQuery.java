package app.campaign.db;

import f1.l_2;
import f1.r_2;

public final class CampaignDeleteQuery extends r_2 {
  public CampaignDeleteQuery(l_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    return "DELETE from campaign_table where campaignId=?";
  }
}
