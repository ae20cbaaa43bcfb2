/*
 * Supplies the UPDATE that sets the unsubscribe value for one campaign id; CampaignDaoImpl binds
 * the value first and the id second.
 */
package app.campaign.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CampaignUnsubscribeQuery extends SharedSQLiteStatement {
  public CampaignUnsubscribeQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "UPDATE campaign_table SET unsubscribe=? WHERE campaignid=?";
  }
}
