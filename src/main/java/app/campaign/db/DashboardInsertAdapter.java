package app.campaign.db;

import app.campaign.model.Attachment;
import app.campaign.model.CampaignUpdate;
import f1.f_2;
import f1.l_2;
import g9.h_2;
import j1.e_2;

import java.util.List;

/**
 * Binds a CampaignUpdate to the eight placeholders in b(), in the same order.
 */
public final class DashboardInsertAdapter extends f_2 {
    @Override
    public final void d(e_2 statement, Object entity) {
        final CampaignUpdate dashboardEntry = (CampaignUpdate) entity;
        if (dashboardEntry.dashId == null) {
            statement.J(1);
        } else {
            statement.A(1, dashboardEntry.dashId);
        }
        if (dashboardEntry.creationDate == null) {
            statement.J(2);
        } else {
            statement.A(2, dashboardEntry.creationDate);
        }
        // the count column is always written as 0
        statement.C(3, 0);
        if (dashboardEntry.campaignId == null) {
            statement.J(4);
        } else {
            statement.A(4, dashboardEntry.campaignId);
        }
        if (dashboardEntry.body == null) {
            statement.J(5);
        } else {
            statement.A(5, dashboardEntry.body);
        }
        final List<Attachment> attachments = dashboardEntry.attachments;
        // The attachments go into the imageUri column as one string; readers turn it back with
        // AttachmentConverter.toAttachments.
        final String attachmentsJson = new h_2().g(attachments);
        if (attachmentsJson == null) {
            statement.J(6);
        } else {
            statement.A(6, attachmentsJson);
        }
        statement.C(7, dashboardEntry.fails);
        statement.C(8, dashboardEntry.successes);
    }

    public DashboardInsertAdapter(final l_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // On a uniqueness conflict SQLite deletes the old row and inserts this one, so fails and
        // successes take the values bound here.
        return "INSERT OR REPLACE INTO `dashboard_table` (`dashId`,`creationDate`,`count`,`campaignId`,`body`,`imageUri`,`fails`,`successes`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
