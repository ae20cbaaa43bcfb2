package app.campaign.db;

import app.campaign.model.ContactTemplate;
import f1.l_2;
import f1.n;
import f1.o_2;
import j1.e_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CampaignDaoImpl implements CampaignDao {
  public final l_2 __db;

  public final CampaignInsertAdapter __insertionAdapterOfContactTemplate;

  public final CampaignUpdateAdapter __updateAdapterOfContactTemplate;

  public final CampaignDeleteQuery __deletionAdapterOfContactTemplate;

  public final CampaignUnsubscribeQuery __preparedStmtOfSetUnsubscribed;

  public CampaignDaoImpl(l_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactTemplate = new CampaignInsertAdapter(__db);
    this.__updateAdapterOfContactTemplate = new CampaignUpdateAdapter(__db);
    this.__deletionAdapterOfContactTemplate = new CampaignDeleteQuery(__db);
    this.__preparedStmtOfSetUnsubscribed = new CampaignUnsubscribeQuery(__db);
  }

  @Override
  public void insertCampaign(final ContactTemplate c) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfContactTemplate.f(c);
      __db.l();
    } finally {
      __db.i();
    }
  }

  @Override
  public void updateCampaign(final ContactTemplate c) {
    __db.b();
    __db.c();
    try {
      final CampaignUpdateAdapter _adapter = __updateAdapterOfContactTemplate;
      final e_2 _stmt = _adapter.a();
      try {
        _adapter.d(_stmt, c);
        _stmt.l();
      } finally {
        _adapter.c(_stmt);
      }
      __db.l();
    } finally {
      __db.i();
    }
  }

  @Override
  public void deleteCampaign(final String campseq) {
    __db.b();
    final e_2 __stmt = __deletionAdapterOfContactTemplate.a();
    int _argIndex = 1;
    if (campseq == null) {
      __stmt.J(_argIndex);
    } else {
      __stmt.A(_argIndex, campseq);
    }
    __db.c();
    try {
      __stmt.l();
      __db.l();
    } finally {
      __db.i();
      __deletionAdapterOfContactTemplate.c(__stmt);
    }
  }

  @Override
  public void setUnsubscribed(final String cmpid, final Boolean sub) {
    __db.b();
    final e_2 __stmt = __preparedStmtOfSetUnsubscribed.a();
    int _argIndex = 1;
    final Integer _tmp;
    if (sub == null) {
      _tmp = null;
    } else {
      _tmp = sub ? 1 : 0;
    }
    if (_tmp == null) {
      __stmt.J(_argIndex);
    } else {
      __stmt.C(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (cmpid == null) {
      __stmt.J(_argIndex);
    } else {
      __stmt.A(_argIndex, cmpid);
    }
    __db.c();
    try {
      __stmt.l();
      __db.l();
    } finally {
      __db.i();
      __preparedStmtOfSetUnsubscribed.c(__stmt);
    }
  }

  @Override
  public o_2 getAllCampaigns() {
    final String _sql = "SELECT a.checked,a.campaignId,a.name,a.addeddate, (select count(1) from contact_table b where b.isactive!=0 AND a.campaignid=b.campaignId)  as count,a.status FROM campaign_table a   group by a.campaignid order by a.name";
    final n _statement = n.c(0, _sql);
    return __db.e.b(new String[]{"contact_table","campaign_table"}, new ContactCountCallable(this, _statement));
  }

  @Override
  public o_2 getActiveCampaigns() {
    final String _sql = "SELECT a.checked,a.campaignId,a.name,a.addeddate, count(1) as count FROM campaign_table a, contact_table b WHERE b.isactive=1 AND  a.campaignid=b.campaignId and a.status=1 group by a.campaignid order by a.name";
    final n _statement = n.c(0, _sql);
    return __db.e.b(new String[]{"campaign_table","contact_table"}, new ActiveCampaignsCallable(this, _statement));
  }
}
