package app.campaign.db;

import app.campaign.model.CampaignInfo;
import f1.f_2;
import f1.l_2;
import j1.e_2;

/**
 * Binds a CampaignInfo to the seven columns in b(), in order.
 */
public final class DetailedContactInsertAdapter extends f_2 {


    @Override
    public final void d(e_2 statement, Object entity) {
        CampaignInfo campaignInfo = (CampaignInfo) entity;
        // the id column is always bound as null
        statement.J(1);
        // Stores a tri-state status: true becomes 1, false becomes 0, and null stays unbound as a
        // number. getCampaignSummary encodes status the same way.
        final Boolean status = campaignInfo.status;
        Integer statusValue;
        if (status == null) {
            statusValue = null;
        } else {
            statusValue = (status.booleanValue() ? 1 : 0);
        }
        if (statusValue == null) {
            statement.J(2);
        } else {
            statement.C(2, statusValue.intValue());
        }
        if (campaignInfo.campaignId == null) {
            statement.J(3);
        } else {
            statement.A(3, campaignInfo.campaignId);
        }
        if (campaignInfo.mobile == null) {
            statement.J(4);
        } else {
            statement.A(4, campaignInfo.mobile);
        }
        if (campaignInfo.creationDate == null) {
            statement.J(5);
        } else {
            statement.A(5, campaignInfo.creationDate);
        }
        if (campaignInfo.startDate == null) {
            statement.J(6);
        } else {
            statement.A(6, campaignInfo.startDate);
        }
        if (campaignInfo.dashId == null) {
            statement.J(7);
        } else {
            statement.A(7, campaignInfo.dashId);
        }
    }

    public DetailedContactInsertAdapter(l_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Because id is always passed through J, uniqueness for OR REPLACE rests on whatever other
        // constraints the table has.
        return "INSERT OR REPLACE INTO `dashboard_detailed_table` (`id`,`status`,`campaignId`,`mobile`,`creationDate`,`startDate`,`dashId`) VALUES (?,?,?,?,?,?,?)";
    }
}
