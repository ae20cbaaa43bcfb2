package app.campaign.db;

import app.campaign.model.ContactTemplate;
import f1.f_2;
import f1.l_2;
import j1.e_2;

public final class CampaignUpdateAdapter extends f_2 {
  public CampaignUpdateAdapter(l_2 db) {
    super(db);
  }

  @Override
  public final String b() {
    return "UPDATE OR ABORT `campaign_table` SET `status` = ?,`checked` = ?,`campaignid` = ?,`name` = ?,`addeddate` = ?,`count` = ?,`unsubscribe` = coalesce(?,`unsubscribe`) WHERE `campaignid` = ?";
  }

  @Override
  public final void d(e_2 statement, Object entity) {
    final ContactTemplate value = (ContactTemplate) entity;
    final Integer _tmp;
    _tmp = value.enabled == null ? null : value.enabled ? 1 : 0;
    if (_tmp == null) {
      statement.J(1);
    } else {
      statement.C(1, _tmp);
    }
    final Integer _tmp_1;
    _tmp_1 = value.selected == null ? null : value.selected ? 1 : 0;
    if (_tmp_1 == null) {
      statement.J(2);
    } else {
      statement.C(2, _tmp_1);
    }
    if (value.title == null) {
      statement.J(3);
    } else {
      statement.A(3, value.title);
    }
    if (value.subtitle == null) {
      statement.J(4);
    } else {
      statement.A(4, value.subtitle);
    }
    if (value.body == null) {
      statement.J(5);
    } else {
      statement.A(5, value.body);
    }
    if (value.count == null) {
      statement.J(6);
    } else {
      statement.C(6, value.count);
    }
    // unsubscribe is bound as NULL, so the stored flag is kept
    statement.J(7);
    if (value.title == null) {
      statement.J(8);
    } else {
      statement.A(8, value.title);
    }
  }
}
