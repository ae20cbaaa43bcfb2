/*
 * Screen that builds the contact list for a new campaign from manual entry, the phonebook picker,
 * an Excel sheet or a CSV file. A lifecycle-bound observer of all stored contacts feeds the
 * RecyclerView through CampaignObserver, and the phonebook and Excel paths write through
 * campaignViewModel.insertContact. For Excel, onActivityResult resolves the picked file to a path
 * and starts an ImportThread, which calls the static parseSheet and posts progress back with
 * runOnUiThread. For CSV, the pick goes to ImportFileHelper, which holds this activity as its
 * ActionCallback, and onResult then starts CsvImportThread. The other classes in this package keep
 * a reference to the activity and read or write its public fields, such as progressLayout,
 * contactAdapter, headerRows, countryCode and filePath, so those fields are shared state. Several
 * entry points check AppHelper.isPurchased and open BillingActivity when a free-version limit near
 * ten contacts is reached, or when a premium-only import is chosen.
 */
package com.torrenix.whatsbulk.ui.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.hbb20.CountryCodePicker;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.torrenix.whatsbulk.App;
import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.helpers.DialogDismissListener;
import com.torrenix.whatsbulk.helpers.DialogActionListener;
import com.torrenix.whatsbulk.helpers.OwnerClickListener;
import com.torrenix.whatsbulk.helpers.SlideAnimations;
import com.torrenix.whatsbulk.phonebook.ContactPicker;

import app.campaign.ContactAdapter;
import app.campaign.ContactFilter;

import analytics.AnalyticsTracker;

import base.BaseActivity2;

import ui.callback.CampaignActionClickListener;
import ui.callback.ContactPermissions;
import ui.callback.CsvImportThread;
import ui.callback.ExcelImportDialogCallback;

import androidx.core.content.ContextCompat;

import contactdialog.SaveContactRecordsListener;

import parcel.model.CampaignParcel;

import app.media.ActionCallback;
import app.media.ImportFileHelper;

import dialogs.ImportOptionsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.logging.Logger;

import app.campaign.model.Contact;

import app.campaign.observer.CampaignObserver;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import app.sender.CheckedChangeListener;
import app.permissions.PermissionCallback;
import permissions.dispatcher.PermissionUtils;

import app.campaign.result.ImportResult;

import viewmodel.CampaignViewModel;

public class CampaignManagerActivity extends BaseActivity2 implements ActionCallback {

    /**
     * Raw list that onActivityResult uses for the free-version count and for the duplicate check
     * on phonebook picks; onCreate empties it.
     */
    public ArrayList contactList = new ArrayList();
    public ArrayList<Contact> selectedContacts;
    public Group recyclerGroup;
    public ContactAdapter contactAdapter;
    public ExtendedFloatingActionButton addFab;
    public LinearLayout progressLayout;
    public TextView progressText;
    public ProgressBar progressBar;

    public boolean isExiting = false;
    /**
     * Number of records being saved into a campaign; SaveCampaignConfirmListener sets it from the
     * adapter's item count and uses it as the progress maximum.
     */
    public int totalRecords = 0;
    public boolean isBusy = false;
    public int pendingCount = 0;
    /**
     * Dialing code without the plus sign. showImportDialog takes it from the country picker, and
     * it is re-read from the "country" preference before each import; parseSheet prefixes it to
     * numbers for request 1878.
     */
    public String countryCode;
    /**
     * Value of the "contact_type" preference, empty when unset; the save dialog shows "phone" in
     * that case.
     */
    public String contactType;
    /**
     * Set to this in onCreate and used as the Toast context by this class and its listeners.
     */
    public CampaignManagerActivity currentActivity;
    public MaterialButton saveButton;
    public MaterialButton deleteButton;
    public MaterialSearchView searchView;
    public CampaignViewModel campaignViewModel;

    public View addManuallyButton;
    public View importContactButton;
    public View excelImportButton2;
    public View excelImportButton;
    public View csvImportButton;

    /**
     * Local path of the chosen Excel file, set in onActivityResult before ImportThread starts; the
     * thread checks only its extension and reads the data through the intent's URI.
     */
    public String filePath;
    public ImportFileHelper importHelper;
    /**
     * Count of leading sheet rows to skip, 0 or 1 from the import dialog's header toggle;
     * parseSheet skips every row whose index is below it.
     */
    public int headerRows = 0;
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        campaignViewModel = new ViewModelProvider(this).get(CampaignViewModel.class);
        setContentView(R.layout.activity_campaign_manager);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Campaign Manager");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerGroup = findViewById(R.id.group_recycleview);
        deleteButton = findViewById(R.id.button_delete);
        searchView = findViewById(R.id.search_view);
        saveButton = findViewById(R.id.button_save);
        progressLayout = findViewById(R.id.lyt_progress);
        progressText = findViewById(R.id.p_text);
        // The buttons and the list group start hidden with no animation, so SlideAnimations can
        // bring them in later, as pickContacts does for the save button.
        SlideAnimations.hideInstantly(deleteButton);
        SlideAnimations.hideInstantly(saveButton);
        SlideAnimations.hideInstantly(recyclerGroup);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        progressBar = findViewById(R.id.p_det);
        progressLayout.setVisibility(View.GONE);
        currentActivity = this;
        contactList.clear();
        // The activity fills all three arguments. It implements ActionCallback, whose onRefresh
        // and onResult below drive the CSV path.
        importHelper = new ImportFileHelper(this, this, this);
        // Keeps the display on while this window is visible, which also covers imports running on
        // worker threads.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        contactAdapter = new ContactAdapter();

        contactType = PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext()
        ).getString(
                "contact_type",
                ""
        );
        // The integer given to CampaignActionClickListener picks which action it runs; each button
        // wired in onCreate has its own value from 0 to 6.
        deleteButton.setOnClickListener(new CampaignActionClickListener(this,0));
        CheckBox selectAllBox = findViewById(R.id.checkbox);
        selectAllBox.setOnCheckedChangeListener(new CheckedChangeListener(this,2));
        saveButton.setOnClickListener(new SaveCampaignClickListener(this));


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(contactAdapter);
        // Every change in the stored contacts is handed to CampaignObserver together with the
        // RecyclerView, for as long as this activity's lifecycle allows.
        campaignViewModel.repository.contactDao.getAllContacts().observe(this, new CampaignObserver(this,recyclerView,3));


        addFab = findViewById(R.id.fab_add);
        addManuallyButton = findViewById(R.id.btn_add_manually);
        excelImportButton = findViewById(R.id.btn_excel_imp_1);
        importContactButton = findViewById(R.id.btn_import_contact);
        excelImportButton2 = findViewById(R.id.btn_excel_imp_2);
        csvImportButton = findViewById(R.id.btn_csv_imp);
        SlideAnimations.hideInstantly(csvImportButton);
        SlideAnimations.hideInstantly(excelImportButton2);
        SlideAnimations.hideInstantly(excelImportButton);
        SlideAnimations.hideInstantly(addManuallyButton);
        SlideAnimations.hideInstantly(importContactButton);


        addManuallyButton.setOnClickListener(new CampaignActionClickListener(this,1));

        importContactButton.setOnClickListener(new CampaignActionClickListener(this,2));

        addFab.setOnClickListener(new CampaignActionClickListener(this,3));

        excelImportButton.setOnClickListener(new CampaignActionClickListener(this,4));

        csvImportButton.setOnClickListener(new CampaignActionClickListener(this,5));

        excelImportButton2.setOnClickListener(new CampaignActionClickListener(this,6));

        // Both submitting and typing run a new ContactFilter over the adapter with the lowercased
        // query, so the list narrows on every keystroke; returning true marks the event as
        // handled.
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public final boolean onQueryTextSubmit(String query) {
                if (contactAdapter != null) {
                    new ContactFilter(contactAdapter).filter(query.toLowerCase());
                }
                return true;
            }

            @Override
            public final boolean onQueryTextChange(String newText) {
                if (contactAdapter != null) {
                    new ContactFilter(contactAdapter).filter(newText.toLowerCase());
                }
                return true;
            }
        });
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(
                R.menu.mcp_menu_main,
                menu
        );

        // searchView was looked up in onCreate, which runs before the menu is built, so it can be
        // bound to the menu item here.
        MenuItem item = menu.findItem(R.id.mcp_action_search);
        searchView.setMenuItem(item);

        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The Temp folder under the app's external files directory is removed on leaving.
        // getExternalFilesDir returns null when that storage is unavailable, and then the delete
        // is skipped.
        File externalFilesDir = getExternalFilesDir("Temp");
        if (externalFilesDir != null && ImportFileHelper.deleteDirectory(externalFilesDir)) {
            Log.i("PickiT ", " deleteDirectory was called");
        }
        isExiting = true;
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A configuration change such as rotation recreates the activity, so the Temp folder is
        // kept then and is removed only on a real destroy.
        if (!isChangingConfigurations()) {
            File externalFilesDir = getExternalFilesDir("Temp");
            if (externalFilesDir != null && ImportFileHelper.deleteDirectory(externalFilesDir)) {
                Log.i("PickiT ", " deleteDirectory was called");
            }
        }
    }

    // Reads the first sheet row by row: column 0 is the name, column 1 the number.
    // Stops at the first invalid row and reports its status and row number.
    public static ImportResult parseSheet(CampaignManagerActivity activity, int requestCode, Sheet sheet) {
        // The stored country is read fresh on each parse; "91" is used only when nothing has been
        // saved yet (the picker stores its code without the "+").
        activity.countryCode = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext())
                .getString("country", "91");
        ImportResult result = new ImportResult();
        Iterator<Row> rows = sheet.rowIterator();
        while (rows.hasNext()) {
            try {
                // The maximum is posted again on every row because this runs on a worker thread.
                // lastRowNum is zero-based, so a sheet whose last row index is 9 gives a maximum
                // of 10.
                activity.runOnUiThread(() -> activity.progressBar.setMax(sheet.getLastRowNum() + 1));
                Row row = rows.next();
                // With headerRows 1, the row at index 0 is skipped; with 0, no row is skipped.
                if (row.getRowNum() < activity.headerRows) {
                    continue;
                }
                // Missing cells come back as blank cells instead of null, so an absent name or
                // number reaches the empty checks below rather than throwing.
                Row.MissingCellPolicy policy = Row.MissingCellPolicy.CREATE_NULL_AS_BLANK;
                Cell nameCell = row.getCell(0, policy);
                CellType stringType = CellType.STRING;
                nameCell.setCellType(stringType);
                // For request 1878 the number cell is also forced to text. For any other request,
                // a numeric number cell keeps its type and the row fails with status 5.
                if (requestCode == 1878) {
                    row.getCell(1, policy).setCellType(stringType);
                }
                String name = row.getCell(0, policy).getStringCellValue();
                int rowNumber;
                // Status 3 means an empty name; rowNumber is the zero-based row index.
                if (name.isEmpty()) {
                    result.status = 3;
                    rowNumber = row.getRowNum();
                } else if (row.getCell(1, policy).getCellTypeEnum().equals(stringType)) {
                    String number = row.getCell(1, policy).getStringCellValue();
                    if (number.isEmpty()) {
                        // Status 2 means the number cell is text but empty.
                        result.status = 2;
                        rowNumber = row.getRowNum();
                    } else {
                        StringBuilder builder;
                        String digits;
                        // Request 1878 numbers get the saved country code: country "91" with the
                        // cell "98765-43210" gives "+919876543210". Other requests only gain a
                        // "+", so the cell must already hold the country code.
                        if (requestCode == 1878) {
                            builder = new StringBuilder();
                            builder.append("+");
                            builder.append(activity.countryCode);
                            digits = number.replaceAll("[^0-9]", "");
                        } else {
                            builder = new StringBuilder();
                            builder.append("+");
                            digits = number.replaceAll("[^0-9]", "");
                        }
                        String phone = builder.append(digits).toString();
                        // The check covers everything after the last '+', that is the country code
                        // plus the stripped digits. A pass posts progress, queues the insert and
                        // moves on to the next row.
                        if (AppHelper.isNumeric(phone.substring(phone.lastIndexOf('+') + 1))) {
                            // Row index 4 of a sheet whose last index is 9 shows "5/10".
                            activity.runOnUiThread(() -> {
                                activity.progressBar.setProgress(row.getRowNum() + 1);
                                activity.progressText.setText("Please wait...importing records " + (row.getRowNum() + 1) + "/" + (sheet.getLastRowNum() + 1));
                            });
                            activity.campaignViewModel.insertContact(new Contact(name, phone));
                            continue;
                        }
                        // Status 4 means the built number did not pass AppHelper.isNumeric.
                        result.status = 4;
                        rowNumber = row.getRowNum();
                    }
                } else {
                    // Status 5 means the number cell is not of text type.
                    result.status = 5;
                    rowNumber = row.getRowNum();
                }
                result.rowNumber = rowNumber;
            } catch (Exception e) {
                Logger.d(e.getMessage());
                AnalyticsTracker.logEvent(activity, "contacts_click");
                continue;
            }
            // Reached only after a row has set a failure status. The first bad row ends the parse;
            // rows before it stay inserted, and later rows are never read.
            return result;
        }
        // Status 1 means every row was inserted, skipped as a header or dropped after an
        // exception; an empty sheet also returns 1.
        result.status = 1;
        return result;
    }

    public static void enqueueDownload(CampaignManagerActivity activity, String url, String fileName) {
        // The file lands in the public Downloads folder under fileName, and its notification stays
        // after completion.
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(fileName);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setDescription("Downloading");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);
        // The id returned by enqueue is not kept, so the download is followed only through the
        // system notification and the Downloads list.
        downloadManager.enqueue(request);
    }

    /**
     * OK calls callback.proceed through ConfirmClickListener, and Cancel calls callback.cancel
     * through CancelClickListener.
     */
    public final void showPermissionRationale(final PermissionCallback callback) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("Permission needed");
        alertBuilder.setMessage("This app need the permission to access Storage & Contact book for proper working of the app. Please allow the same");
        alertBuilder.setPositiveButton("Ok", new ConfirmClickListener(callback));
        alertBuilder.setNegativeButton("Cancel", new CancelClickListener(callback));
        alertBuilder.show();
    }

    public final void showPermissionDenied() {
        Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
    }



    /**
     * Cancels only while the dialog is showing, so a call on a closed dialog does nothing; cancel
     * also fires any cancel listener the dialog has.
     */
    public final void dismissDialog(Dialog dialog) {
        if (dialog.isShowing()) {
            dialog.cancel();
        }
    }

    public final void pickContacts() {
        // Free users with 10 or more contacts in the list (size above 9) get the purchase screen
        // instead, and the save button slides into view; with 9 they may still add one.
        if (this.contactAdapter.differ.getCurrentList().size() > 9 && !AppHelper.isPurchased(this)) {
            SlideAnimations.fadeSlideIn(this.saveButton);
            AnalyticsTracker.logEvent(this, "purchase_from_add_contact_click");
            showPurchaseScreen("Please purchase the premium version, for adding more than 10 contacts");
            return;
        }
        AppHelper.showSaveContactDialog(this, new SaveContactRecordsListener(this));
    }

    public final void openPhonebookPicker() {
        // Same free-version gate as pickContacts. Past it, ContactPicker opens for multiple
        // selection in the app's primary color.
        if (this.contactAdapter.differ.getCurrentList().size() > 9 && !AppHelper.isPurchased(this)) {
            SlideAnimations.fadeSlideIn(this.saveButton);
            AnalyticsTracker.logEvent(this, "purchase_from_add_contact_click");
            showPurchaseScreen("Please purchase the premium version, for adding more than 10 contacts");
            return;
        }
        ContactPicker.Builder builder = new ContactPicker.Builder(this);
        builder.showSelectAll = false;
        builder.multiSelect = true;
        builder.maxSelection = -1;
        builder.minSelection = 0;
        builder.accentColor = ContextCompat.getColor(this, R.color.colorPrimary);
        builder.primaryColor = ContextCompat.getColor(this, R.color.colorPrimary);
        builder.titleColor = Color.WHITE;
        builder.title = "Select Contacts";
        builder.pageSize = 0;
        builder.enterAnimation = android.R.anim.fade_in;
        builder.exitAnimation = android.R.anim.fade_out;
        builder.reenterAnimation = android.R.anim.fade_in;
        builder.reexitAnimation = android.R.anim.fade_out;
        builder.launch();
    }

    public final void pickExcelFile() {
        // Premium only: free users are sent to BillingActivity. Otherwise the dialog callbacks set
        // the header rows, start the file chooser or queue the sample download.
        if (!AppHelper.isPurchased(this)) {
            AnalyticsTracker.logEvent(this, "purchase_add_excelv2_click");
            showPurchaseScreen("Excel Import Facility is available only in premium version");
            return;
        }

        this.showImportDialog(
                this,
                new ImportOptionsListener() {
                    @Override
                    public final void onChooseFile(Dialog dialog) {
                        // Only the .xlsx MIME type is offered. The result returns to
                        // onActivityResult with request code 1878, which also makes parseSheet add
                        // the country code.
                        Intent intent = new Intent("android.intent.action.GET_CONTENT");
                        intent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                        intent.addCategory("android.intent.category.OPENABLE");
                        try {
                            CampaignManagerActivity.this.startActivityForResult(intent, 1878);
                        } catch (Exception e) {
                            Toast.makeText(CampaignManagerActivity.this.currentActivity, "activity not found", Toast.LENGTH_SHORT).show();
                        }
                        // The dialog closes whether or not a chooser could be started.
                        CampaignManagerActivity.this.dismissDialog(dialog);
                    }

                    @Override
                    public final void onHeaderToggled(boolean checked) {
                        // Sets the headerRows value that parseSheet later reads. showImportDialog
                        // calls this with false when it opens, so the value starts at 0.
                        CampaignManagerActivity.this.headerRows = checked ? 1 : 0;
                    }

                    @Override
                    public final void onDownloadSample() {
                        CampaignManagerActivity.enqueueDownload(CampaignManagerActivity.this,
                                "https://files.example/sample_excel_import_2.xlsx",
                                "wbs_demo_excel_import2.xlsx");
                    }
                },
                "pick Excel",
                0);
    }

    public final void pickCsvFile() {
        if (!AppHelper.isPurchased(this)) {
            AnalyticsTracker.logEvent(this, "purchase_add_csv_click");
            showPurchaseScreen("CSV Import Facility is available only in premium version");
            return;
        }
        this.showImportDialog(
                this,
                new ImportOptionsListener() {
                    @Override
                    public final void onChooseFile(Dialog dialog) {
                        Intent intent = new Intent("android.intent.action.GET_CONTENT");
                        // The wildcard type combined with EXTRA_MIME_TYPES lets the chooser offer
                        // text and ms-excel files together; onResult later checks for the .csv
                        // extension.
                        intent.setType("*/*");
                        intent.putExtra("android.intent.extra.MIME_TYPES",
                                new String[]{"text/*", "application/vnd.ms-excel"});
                        intent.addCategory("android.intent.category.OPENABLE");
                        intent.putExtra("return-data", true);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            // Request code 2137 sends the picked file to ImportFileHelper in
                            // onActivityResult.
                            CampaignManagerActivity.this.startActivityForResult(intent, 2137);
                        } catch (Exception e) {
                            Toast.makeText(CampaignManagerActivity.this.currentActivity, "activity not found", Toast.LENGTH_SHORT).show();
                        }
                        CampaignManagerActivity.this.dismissDialog(dialog);
                    }

                    @Override
                    public final void onHeaderToggled(boolean checked) {
                        CampaignManagerActivity.this.headerRows = checked ? 1 : 0;
                    }

                    @Override
                    public final void onDownloadSample() {
                        CampaignManagerActivity.enqueueDownload(CampaignManagerActivity.this,
                                "https://files.example/sample_csv_import_.csv",
                                "wbs_demo_csv_import_2.csv");
                    }
                },
                "pick CSV",
                1);
    }

    /**
     * Opens BillingActivity with content as its "heading" extra.
     */
    public final void showPurchaseScreen(String content) {
        Intent intent = new Intent(this, BillingActivity.class);
        intent.putExtra("heading", content);
        startActivity(intent);
    }

    /**
     * Builds the dialog shared by both imports: type 0 titles it "Excel Import" and any other
     * value "CSV Import", and title becomes the OK button's text.
     */
    public final void showImportDialog(Activity activity, ImportOptionsListener listener, String title, int type) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_excel_with_ccp);
        // This dialog has no header box: every row of its file is a contact.
        listener.onHeaderToggled(false);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        CountryCodePicker ccp = dialog.findViewById(R.id.ccp);
        // The picker's selection at the moment the dialog opens is saved under "country", and
        // again on every change.
        this.countryCode = ccp.getSelectedCountryCode();
        ccp.setOnCountryChangeListener(() -> {
            this.countryCode = ccp.getSelectedCountryCode();
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("country", this.countryCode).apply();
        });

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("country", this.countryCode);
        editor.apply();


        Button okButton = dialog.findViewById(R.id.btn_ok);
        okButton.setText(title);
        TextView importTitle = dialog.findViewById(R.id.title);
        importTitle.setText(type == 0 ? "Excel Import" : "CSV Import");

        dialog.findViewById(R.id.btn_ok).setOnClickListener(new DialogActionListener(listener, dialog, 0));
        dialog.findViewById(R.id.demo).setOnClickListener(new OwnerClickListener(listener, 1));
        dialog.findViewById(R.id.close).setOnClickListener(new DialogDismissListener(dialog, 7));
        // The window attributes are set after show(), so the dialog spans the full screen width.
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = width;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * When permissions are granted, each code reruns its action: 7 pickContacts, 8 pickCsvFile, 9
     * openPhonebookPicker, 10 AppHelper's Excel import dialog, 11 pickExcelFile. On denial, if no
     * rationale should be shown (the system no longer asks), the suppressed-permission toast
     * appears; otherwise the plain denied toast appears. Each case checks rationale against its
     * own ContactPermissions set, and other codes are ignored.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 7:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    pickContacts();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, ContactPermissions.readStoragePermissions)) {
                    Toast.makeText(this, R.string.suppressed_permission, Toast.LENGTH_SHORT).show();
                } else {
                    showPermissionDenied();
                }
                break;
            case 8:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    pickCsvFile();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, ContactPermissions.writeStoragePermissions)) {
                    Toast.makeText(this, R.string.suppressed_permission, Toast.LENGTH_SHORT).show();
                } else {
                    showPermissionDenied();
                }
                break;
            case 9:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    openPhonebookPicker();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, ContactPermissions.writeContactsPermissions)) {
                    Toast.makeText(this, R.string.suppressed_permission, Toast.LENGTH_SHORT).show();
                } else {
                    showPermissionDenied();
                }
                break;
            case 10:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // For code 10, the purchase is checked only after permissions are granted.
                    if (AppHelper.isPurchased(this)) {
                        AppHelper.showExcelImportDialog(this, new ExcelImportDialogCallback(this));
                    } else {
                        AnalyticsTracker.logEvent(this, "purchase_add_excel_click");
                        showPurchaseScreen("Excel Import Facility is available only in premium version");
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, ContactPermissions.readContactsPermissions)) {
                    Toast.makeText(this, R.string.suppressed_permission, Toast.LENGTH_SHORT).show();
                } else {
                    showPermissionDenied();
                }
                break;
            case 11:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    pickExcelFile();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, ContactPermissions.allPermissions)) {
                    Toast.makeText(this, R.string.suppressed_permission, Toast.LENGTH_SHORT).show();
                } else {
                    showPermissionDenied();
                }
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The labeled block lets the free-version limit leave the 991 handling early with break
        // l1, while the checks for the other request codes below still run.
        l1:
        {
            if (requestCode == 991) {

                // Picks of more than 500, or a missing intent, are taken from the application
                // object, which is then set to null so the list is used once.
                if (resultCode == RESULT_OK) {
                    // Runs the same action as tapping the add button before the import starts.
                    this.addFab.performClick();
                    this.progressLayout.setVisibility(View.VISIBLE);
                    this.progressBar.setIndeterminate(true);
                    App app = (App) getApplicationContext();
                    List<CampaignParcel> contactsPicked;
                    // Large selections are handed over through the application object instead of the intent
                    if (data == null || data.getParcelableArrayListExtra("extra_result_selection").size() > 500) {
                        contactsPicked = app.pickedContacts;
                        app.pickedContacts = null;
                    } else {
                        contactsPicked = data.getParcelableArrayListExtra("extra_result_selection");
                    }

                    if (!AppHelper.isPurchased(this)) {
                        int currentCount = this.contactList.size();
                        // With 4 contacts already in contactList, picking 7 makes 11, so nothing
                        // is inserted and the progress is hidden; a total of exactly 10 is
                        // allowed.
                        if (contactsPicked.size() + currentCount > 10) {
                            showPurchaseScreen("You cannot select more than 10 contacts in free version.");
                            this.progressLayout.setVisibility(View.GONE);
                            break l1;
                        }
                    }
                    if (contactsPicked.size() > 0) {
                        for (CampaignParcel contact : contactsPicked) {
                            // Only the first number of each picked contact is used. A contact
                            // already in contactList, judged by Contact's equals, is not inserted
                            // again.
                            Contact newContact = new Contact(contact.name, (String) contact.numbers.get(0));
                            if (!this.contactList.contains(newContact)) {
                                this.campaignViewModel.insertContact(newContact);
                            }
                        }
                    }
                    this.progressLayout.setVisibility(View.GONE);
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this.currentActivity, "User closed the picker without selecting items.", Toast.LENGTH_SHORT).show();
                    this.progressLayout.setVisibility(View.GONE);
                }
            }
        }
        // CSV picks go to ImportFileHelper together with the device's SDK level; a failure here
        // shows a toast and hides the progress.
        if (requestCode == 2137 && resultCode == RESULT_OK) {
            try {
                this.addFab.performClick();
                importHelper.importFromContentUri(data.getData(), Build.VERSION.SDK_INT);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getBaseContext(), "Error occurred in reading the csv/invalid format", Toast.LENGTH_SHORT).show();
                this.progressLayout.setVisibility(View.GONE);
            }
        }
        // Request 1878 comes from pickExcelFile. Request 234 takes the same Excel path, but
        // parseSheet adds no country code for it.
        if ((requestCode == 1878 || requestCode == 234) && resultCode == RESULT_OK) {
            try {
                this.addFab.performClick();
                this.progressLayout.setVisibility(View.VISIBLE);
                this.progressBar.setIndeterminate(false);
                this.progressText.setText("Please wait...importing records");
                String path = ImportFileHelper.getLocalPath(this, data.getData());
                // A provider that keeps the file elsewhere has it copied first, as for the CSV import.
                this.filePath = path != null ? path : ImportFileHelper.copyToTemp(this, data.getData());
                if (this.filePath.contains("/root_path")) {
                    this.filePath = this.filePath.replace("/root_path", "");
                }
                // Parsing runs on a worker thread, and progress and results come back through
                // runOnUiThread.
                new ImportThread(this, data, requestCode).start();
            } catch (Exception e2) {
                e2.printStackTrace();
                // The toast and the hiding are posted to the main looper, so they run after this
                // callback returns.
                new Handler(Looper.getMainLooper()).post(() -> {
                    Toast.makeText(this, "Error occurred in reading the excel/invalid format", Toast.LENGTH_SHORT).show();
                    this.progressLayout.setVisibility(View.GONE);
                });
            }
        }
    }


    @Override
    public final void onCancel() {
    }

    @Override
    public final void onRefresh() {
        // Shows the progress panel in determinate mode with the generic importing text.
        this.progressLayout.setVisibility(View.VISIBLE);
        this.progressBar.setIndeterminate(false);
        this.progressText.setText("Please wait...importing records");
    }


    @Override
    public final void onResult(String result, boolean isDriveFile) {
        if (isDriveFile) {
            Toast.makeText(getApplicationContext(), "It is a drive file, please choose from device", Toast.LENGTH_SHORT).show();
        } else {
            // The country is re-read from preferences before the CSV thread starts, as parseSheet
            // does for Excel.
            countryCode = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("country", "91");
            // Only a lowercase ".csv" extension passes. Both "list.CSV" and a name with no dot are
            // rejected, and the progress is hidden.
            if (result.lastIndexOf(".") == -1 || !result.substring(result.lastIndexOf(".")).equals(".csv")) {
                Toast.makeText(this.currentActivity, "Invalid file!!! - Not the csv file. Please check the format", Toast.LENGTH_SHORT).show();
                progressLayout.setVisibility(View.GONE);
            } else {
                new CsvImportThread(this, result).start();
            }
        }
    }

    @Override
    public final void onComplete() {
    }

}
