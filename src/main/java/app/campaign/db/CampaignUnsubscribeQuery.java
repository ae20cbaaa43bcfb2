package app.campaign.db;

import f1.l_2;
import f1.r_2;

public final class CampaignUnsubscribeQuery extends r_2 {
  public CampaignUnsubscribeQuery(l_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    return "UPDATE campaign_table SET unsubscribe=? WHERE campaignid=?";
  }
}
