/*
 * Supplies the one-parameter DELETE that CampaignDaoImpl binds with a campaign id; the base class
 * compiles and shares it.
 */
package app.campaign.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CampaignDeleteQuery extends SharedSQLiteStatement {
  public CampaignDeleteQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE from campaign_table where campaignId=?";
  }
}
