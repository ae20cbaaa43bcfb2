/*
 * Lists the recipients of one campaign, filtered by the status passed in the starting intent, next
 * to the campaign text and media. The intent's dashId and status choose which DAO query is
 * observed, and ReportListObserver receives each result. For failed reports, the export button
 * asks for permissions through ClickHandler. Once they are granted, exportFailed writes whatever
 * list the adapter holds to an Excel file on a background thread and posts status updates back to
 * the UI thread.
 */
package com.torrenix.whatsbulk.ui.reports.send;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.campaign.model.Attachment;

import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.helpers.ActionClickListener;
import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.helpers.GroupVideoView;

import base.BaseActivity2;

import permissions.dispatcher.PermissionUtils;

import reports.ExportStatusRunnable;
import reports.ReportListObserver;
import reports.ReportPermissions;

import viewmodel.CampaignViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import app.ui.dialogs.ClickHandler;

public class ReportDetailedActivity extends BaseActivity2 {

    public final static int DEFAULT_CODE = 0;
    /**
     * Stays empty unless the intent carries a mediaGroupList extra.
     */
    public List<Attachment> mediaGroups = new ArrayList<>();

    public ReportDetailAdapter adapter;
    public RecyclerView recyclerView;
    public CampaignViewModel viewModel;
    public ProgressBar progressBar;
    /**
     * Default list name, used in the export file name when the intent has no name extra.
     */
    public String contactListName = "_contacts";

    public ReportDetailedActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_success);
        Toolbar toolbar = findViewById(R.id.toolbar);
        Button reSendButton = findViewById(R.id.re_send);
        Button exportFailed = findViewById(R.id.export_failed);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewModel = new ViewModelProvider(this).get(CampaignViewModel.class);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapter = new ReportDetailAdapter(new ReportDetailAdapter.ReportDiffCallback());
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        progressBar = findViewById(R.id.progressBar);

        TextView campaignContent = findViewById(R.id.w_text);
        GroupVideoView groupVideoView = findViewById(R.id.w_image);
        Bundle bundle = getIntent().getExtras();

        // Every extra is optional; a missing key leaves the matching view or field at its layout
        // or field default.
        if (bundle != null && bundle.containsKey("text"))
            campaignContent.setText(bundle.getString("text"));

        if (bundle != null && bundle.containsKey("mediaGroupList")) {
            mediaGroups = (List<Attachment>) getIntent().getSerializableExtra("mediaGroupList");
            // An empty list hides the media view rather than showing an empty frame.
            if (mediaGroups.size() == 0) groupVideoView.setVisibility(View.GONE);
            else {
                groupVideoView.setVisibility(View.VISIBLE);
                groupVideoView.loadMedias(mediaGroups);
            }
        }

        if (bundle != null && bundle.containsKey("name"))
            contactListName = bundle.getString("name");

        if (bundle != null && bundle.containsKey("dashId") && bundle.containsKey("status")) {

            // Only these three status strings are handled. Any other value sets no title, observes
            // no query and leaves both buttons as the layout defines them. The observer kind
            // differs per case: 1 for success, 2 for pending, 0 for fail.
            switch (bundle.getString("status")) {
                case "success":

                    reSendButton.setVisibility(View.GONE);
                    exportFailed.setVisibility(View.GONE);

                    getSupportActionBar().setTitle("success Report");

                    // The success and fail cases call the same summary query and differ only in
                    // this boolean; pending uses getCampaign instead.
                    viewModel.repository.dashboardDao.getCampaignSummary(bundle.getString("dashId"), true).observe(this, new ReportListObserver(this, 1));
                    break;

                case "pending":

                    reSendButton.setVisibility(View.VISIBLE);
                    exportFailed.setVisibility(View.GONE);

                    getSupportActionBar().setTitle("Pending Report");

                    viewModel.repository.dashboardDao.getCampaign(bundle.getString("dashId")).observe(this, new ReportListObserver(this, 2));
                    break;

                case "fail":

                    getSupportActionBar().setTitle("Failed Report");

                    reSendButton.setVisibility(View.GONE);
                    exportFailed.setVisibility(View.VISIBLE);

                    viewModel.repository.dashboardDao.getCampaignSummary(bundle.getString("dashId"), false).observe(this, new ReportListObserver(this, 0));
                    break;

            }
        }

        // Request code 19 (ClickHandler kind 3) must match the check in onRequestPermissionsResult,
        // which resumes the export once every permission is granted.
        exportFailed.setOnClickListener(new ClickHandler(this, 3));

        // The resend listener receives the text view and the original extras bundle, which may be
        // null.
        reSendButton.setOnClickListener(new ActionClickListener(this, campaignContent, 2, bundle));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to the superclass.
        if (requestCode == 19) {
            // True only when each entry in the result array is granted.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                exportFailed();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, ReportPermissions.permissions)) {
                Toast.makeText(this, R.string.suppressed_permission, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** The export's background thread; ExportStatusRunnable reaches the screen through it. */
    public class ExportTask extends Thread {
        public final ReportDetailedActivity activity = ReportDetailedActivity.this;
    }

    public final void exportFailed() {

        // Checked on the calling thread before any work starts, so no file or thread is created
        // when storage is missing or read-only.
        if (!AppHelper.isStorageMounted() || AppHelper.isStorageReadOnly()) {
            Toast.makeText(this, "Storage not available", Toast.LENGTH_SHORT).show();
            return;
        }
        Thread exportData = new ExportTask() {
            @Override
            public void run() {

                if (progressBar != null)
                    ReportDetailedActivity.this.runOnUiThread(new ExportStatusRunnable(this, 0));

                Workbook workbook = new XSSFWorkbook();
                Sheet sheet = workbook.createSheet("FAILED");

                // One row per list item, starting at row 0 with no header: column A holds the name
                // and column B the value.
                for (int r = 0; r < adapter.getItemCount(); r++) {
                    Row row = sheet.createRow(r);
                    row.createCell(0).setCellValue(adapter.getCurrentList().get(r).name);
                    row.createCell(1).setCellValue(adapter.getCurrentList().get(r).value);
                }

                // save as
                String fileSuffix = new SimpleDateFormat("dd_MM_yyyy").format(new Date());
                // abbreviate cuts names longer than 22 characters to 19 plus "...", and every
                // character other than a letter, digit or space becomes "_". With the default list
                // name this gives "fail__contacts", followed directly by the day's dd_MM_yyyy text
                // and ".xlsx".
                String fileName = "fail_" + StringUtils.abbreviate(contactListName, 22).replaceAll("[^A-Za-z0-9 ]", "_") + fileSuffix + ".xlsx";

                File folder = AppHelper.getWbsFolder();

                File file = new File(folder, fileName);
                try {
                    // A file left by an earlier export of the same list on the same day is kept
                    // here and then overwritten by the stream below; an exception is only printed,
                    // and the write still goes ahead.
                    file.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try (FileOutputStream fileout = new FileOutputStream(file)) {
                    // The completion status and the saved-file handling run only after the whole
                    // workbook is written. Any failure skips them: it is logged, the progress is
                    // hidden and the user is told.
                    workbook.write(fileout);
                    // The stream is closed before the notification refers to the file;
                    // try-with-resources closes it again, which FileOutputStream permits.
                    fileout.close();
                    if (progressBar != null)
                        ReportDetailedActivity.this.runOnUiThread(new ExportStatusRunnable(this, 1));
                    AppHelper.showDownloadNotification(ReportDetailedActivity.this, file);
                    ReportDetailedActivity.this.runOnUiThread(new ExportStatusRunnable(this, 2));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (progressBar != null)
                        ReportDetailedActivity.this.runOnUiThread(new ExportStatusRunnable(this, 1));
                    ReportDetailedActivity.this.runOnUiThread(() -> Toast.makeText(ReportDetailedActivity.this, "Export failed", Toast.LENGTH_SHORT).show());
                }


            }
        };
        // Returns at once; the user learns the outcome only through the posted runnables and the
        // download notification.
        exportData.start();
    }


    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Replaces the default exit transition with the two slide animations.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow takes the same path as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
