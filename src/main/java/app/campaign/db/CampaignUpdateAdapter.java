/*
 * Rewrites an existing campaign_table row from a ContactTemplate for
 * CampaignDaoImpl.updateCampaign, using the same column mapping as the insert adapter. The row is
 * found by the campaign id taken from title, and the unsubscribe column keeps its stored value.
 */
package app.campaign.db;

import app.campaign.model.ContactTemplate;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CampaignUpdateAdapter extends EntityDeletionOrUpdateAdapter<ContactTemplate> {
  public CampaignUpdateAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // OR ABORT undoes this statement if it breaks a constraint; a key that matches no row changes
    // nothing.
    return "UPDATE OR ABORT `campaign_table` SET `status` = ?,`checked` = ?,`campaignid` = ?,`name` = ?,`addeddate` = ?,`count` = ?,`unsubscribe` = coalesce(?,`unsubscribe`) WHERE `campaignid` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, ContactTemplate value) {
    final Integer _tmp;
    _tmp = value.enabled == null ? null : value.enabled ? 1 : 0;
    if (_tmp == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, _tmp);
    }
    final Integer _tmp_1;
    _tmp_1 = value.selected == null ? null : value.selected ? 1 : 0;
    if (_tmp_1 == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, _tmp_1);
    }
    if (value.title == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.title);
    }
    if (value.subtitle == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.subtitle);
    }
    if (value.body == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.body);
    }
    if (value.count == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, value.count);
    }
    // unsubscribe is bound as NULL, so the stored flag is kept
    statement.bindNull(7);
    // Parameter 8 is the WHERE key and repeats title from parameter 3, so campaignid is set to its
    // own value.
    if (value.title == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, value.title);
    }
  }
}
