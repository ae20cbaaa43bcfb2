/*
 * Starts a validation run for the contacts in the adapter. It replaces the activity's progress
 * dialog with one sized to the item count, resets the shared counter and starts a
 * ValidationThread, whose posted updates move the dialog forward.
 */
package com.torrenix.whatsbulk.ui.summary.detailed;

import android.app.ProgressDialog;
import android.view.View;

import app.campaign.StatusAdapter;

public final class ValidateClickListener implements View.OnClickListener {
    public final CampaignDetailActivity activity;
    public final StatusAdapter adapter;

    public ValidateClickListener(CampaignDetailActivity activity, StatusAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // An empty list starts nothing and shows no dialog.
        if (adapter.getItemCount() > 0) {

            // A new dialog is made on every run, so each one starts from 0 with this run's title
            // and max.
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setCancelable(true);
            activity.progressDialog.setTitle("Validation in Progress");
            activity.progressDialog.setMessage("Starting the validation ...");
            activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            activity.progressDialog.setProgress(0);
            // The max equals the item count, which ValidationProgressUpdater also compares against
            // to spot the last contact.
            activity.progressDialog.setMax(adapter.getItemCount());
            activity.progressDialog.show();
            // Reset before the thread starts, so the first posted update counts 1.
            activity.validationCount = 0;
            new ValidationThread(this).start();
        }
    }
}
