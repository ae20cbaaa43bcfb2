/*
 * Message-dialog handler tied to an ImportThread. The positive button closes the dialog, and the
 * negative one queues a sample workbook download through enqueueDownload. Request code 1878 gets
 * the same sample that pickExcelFile's dialog offers, and any other code gets a different sample
 * workbook.
 */
package com.torrenix.whatsbulk.ui.utils;

import com.torrenix.whatsbulk.helpers.MessageDialog;

public final class SampleDownloadListener implements MessageDialog.OnTwoButtonClickListener {

    public SampleDownloadListener(ImportThread importThread,int requestCode) {
        this.importThread = importThread;
        this.requestCode = requestCode;
    }

    /**
     * Used only to reach the activity, which dismisses the dialog and queues the download.
     */
    public final ImportThread importThread;
    public final int requestCode;

    @Override
    public final void onPositiveClick(MessageDialog dialog) {
        importThread.activity.dismissDialog(dialog);
    }

    @Override
    public final void onNegativeClick(MessageDialog dialog) {
        CampaignManagerActivity activity;
        String url;
        String fileName;
        if (requestCode == 1878) {
            activity = importThread.activity;
            url = "https://files.example/sample_excel_import_2.xlsx";
            fileName = "wbs_demo_excel_import2.xlsx";
        } else {
            activity = importThread.activity;
            url = "https://files.example/sample_excel_import.xlsx";
            fileName = "wbs_demo_excel_import_1.xlsx";
        }
        CampaignManagerActivity.enqueueDownload(activity,url,fileName);
    }

}
