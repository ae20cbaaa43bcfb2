package com.torrenix.whatsbulk.ui.utils;

import com.torrenix.whatsbulk.helpers.MessageDialog;

/**
 * Two-button handler for the import error dialog. The positive button closes it, and the negative
 * button downloads a sample file.
 */
public final class SampleDownloadListener implements MessageDialog.OnTwoButtonClickListener {

    public SampleDownloadListener(ImportThread importThread,int cod) {
        this.importThread = importThread;
        this.requestCode = cod;
    }

    public final ImportThread importThread;
    public final int requestCode;

    @Override
    public final void onPositiveClick(MessageDialog dialog) {
        importThread.activity.dismissDialog(dialog);
    }

    @Override
    public final void onNegativeClick(MessageDialog dialog) {
        CampaignManagerActivity data;
        String s;
        String s1;
        // Request 1878 gets the second Excel sample. Every other request gets the first.
        if (requestCode == 1878) {
            data = importThread.activity;
            s = "https://files.example/sample_excel_import_2.xlsx";
            s1 = "wbs_demo_excel_import2.xlsx";
        } else {
            data = importThread.activity;
            s = "https://files.example/sample_excel_import.xlsx";
            s1 = "wbs_demo_excel_import_1.xlsx";
        }
        CampaignManagerActivity.enqueueDownload(data,s,s1);
    }

}
