/*
 * Answers the delete-selected confirmation on the campaign detail screen. The positive button
 * walks the adapter's current list and queues one database delete per selected contact, keyed by
 * mobile number and group. Both buttons close the dialog through the activity.
 */
package com.torrenix.whatsbulk.ui.summary.detailed;


import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;
import com.torrenix.whatsbulk.helpers.MessageDialog;

import app.campaign.StatusAdapter;
import app.campaign.model.Contact;

import app.campaign.task.CampaignRepository;

import viewmodel.CampaignViewModel;

/**
 * Confirms deleting every selected contact in the adapter's current list.
 */
public final class DeleteSelectedCallback implements MessageDialog.OnTwoButtonClickListener {
    public final CampaignDetailActivity activity;
    public final StatusAdapter adapter;

    public DeleteSelectedCallback(CampaignDetailActivity activity, StatusAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onPositiveClick(MessageDialog dialog) {
        // Only rows flagged selected are deleted, for example those marked by validation.
        for (Contact contact : adapter.differ.getCurrentList()) {
            if (contact.selected) {
                // Mobile and group are read into locals at the moment of the click, and the queued
                // lambda captures those values.
                CampaignViewModel viewModel = activity.viewModel;
                String mobile = contact.mobile;
                String group = contact.group;
                CampaignRepository repository = viewModel.repository;
                // Delete the selected contact on the database executor
                ContactsRoomDatabase.databaseWriteExecutor.execute(() -> repository.contactDao.deleteContactFromCampaign(mobile, group));
            }
        }
        // Dismisses right away, while the queued deletes run later on the database executor.
        CampaignDetailActivity.dismissDialog(activity, dialog);
    }

    @Override
    public void onNegativeClick(MessageDialog dialog) {
        // NO deletes nothing, and every selection flag stays as it was.
        CampaignDetailActivity.dismissDialog(activity, dialog);
    }
}
