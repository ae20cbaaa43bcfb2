/*
 * Worker thread that parses a picked Excel workbook for CampaignManagerActivity and reports the
 * outcome on the UI thread. The extension of activity.filePath decides whether to read at all:
 * exactly ".xlsx" goes ahead, any other extension posts ProgressErrorRunnable mode 1, and a path
 * with no dot posts mode 2. The workbook is opened from the intent's content URI, and its first
 * sheet goes to parseSheet, whose status picks the runnable to post. Any exception posts mode 3.
 */
package com.torrenix.whatsbulk.ui.utils;

import android.content.Intent;
import android.util.Log;

import ui.callback.InvalidDataRunnable;
import ui.callback.ProgressErrorRunnable;

import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import app.campaign.result.ImportResult;

import runnables.WrongFormatRunnable;

public final class ImportThread extends Thread {
    public final CampaignManagerActivity activity;
    public final Intent intent;
    /**
     * Passed on to parseSheet, where 1878 adds the country code, and to WrongFormatRunnable.
     */
    public final int requestCode;

    public ImportThread(CampaignManagerActivity activity, Intent intent, int requestCode) {
        this.activity = activity;
        this.intent = intent;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        ImportResult result;
        try {
            if (this.activity.filePath.lastIndexOf(".") != -1) {
                String filePath = this.activity.filePath;
                // The comparison is case-sensitive, so both "book.XLSX" and "book.xls" take mode
                // 1.
                if (!filePath.substring(filePath.lastIndexOf(".")).equals(".xlsx")) {
                    this.activity.runOnUiThread(new ProgressErrorRunnable(this,1));
                } else {
                    Log.d("File Type", "Selected file is XLSX");
                    // The bytes come from the content URI, not from filePath, which only supplied
                    // the extension.
                    InputStream excelFile = this.activity.getContentResolver().openInputStream(this.intent.getData());
                    if (excelFile == null) {
                        throw new IOException("Unable to obtain input stream from URI");
                    }
                    Workbook workbook = new XSSFWorkbook(excelFile);
                    Sheet sheet = workbook.getSheetAt(0);
                    result = CampaignManagerActivity.parseSheet(this.activity,this.requestCode,sheet);
                    // Status 1 only hides the progress. 2 and 3 (an empty number or name) share one
                    // message, 4 has its own, 5 gets the wrong-format message for this request,
                    // and any other value posts nothing.
                    int status = result.status;
                    if (status == 1) {
                        this.activity.runOnUiThread(new ProgressErrorRunnable(this,0));
                    } else {
                        if (status == 2 || status == 3) {
                            this.activity.runOnUiThread(new InvalidDataRunnable(this,result,0));
                        } else if (status == 4) {
                            this.activity.runOnUiThread(new InvalidDataRunnable(this,result,1));
                        } else if (status == 5) {
                            this.activity.runOnUiThread(new WrongFormatRunnable(this,requestCode));
                        }
                    }
                    excelFile.close();
                }
            } else {
                this.activity.runOnUiThread(new ProgressErrorRunnable(this,2));
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.runOnUiThread(new ProgressErrorRunnable(this,3));
        }
    }

}
