/*
 * Shows the contacts of one campaign and lets the user add more by hand, from the phone-book
 * picker or from an .xlsx sheet, and check each number against the contacts provider. Each add
 * button first checks runtime permissions. When they are missing, the pending request is parked in
 * PermissionHelper and resumed from onRequestPermissionsResult by its request code. Picker and
 * file results return through onActivityResult. Sheets are parsed on a worker thread by
 * importExcelWithId or importExcel, which insert rows through the view model and post progress and
 * the outcome back to the UI thread with runOnUiThread. Free users who reach the contact limit, or
 * who try an Excel import, are sent to the billing screen.
 */
package com.torrenix.whatsbulk.ui.summary.detailed;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.torrenix.whatsbulk.App;
import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.helpers.MessageDialog;
import com.torrenix.whatsbulk.helpers.SlideAnimations;
import com.torrenix.whatsbulk.phonebook.ContactPicker;
import com.torrenix.whatsbulk.ui.utils.BillingActivity;

import base.BaseActivity2;

import app.campaign.result.ImportResult;
import app.media.ImportFileHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import app.campaign.ExcelSampleDialogCallback;
import app.campaign.CountryCodeExcelSampleDialogCallback;
import app.campaign.ImportClickListener;
import app.campaign.PermissionHelper;
import app.campaign.RowProgressTask;
import app.campaign.SelectAllListener;
import app.campaign.SheetPrepareTask;
import app.campaign.SheetProgressTask;
import app.campaign.StatusAdapter;

import app.campaign.model.Contact;

import parcel.model.CampaignParcel;

import observers.ContactsObserver;

import app.permissions.PermissionCallback;
import permissions.dispatcher.PermissionUtils;

import androidx.core.app.ActivityCompat;

import analytics.AnalyticsTracker;

import app.logging.Logger;

import app.campaign.state.SelectionCallback;

import actions.DeleteAllClickListener;

import viewmodel.CampaignViewModel;

public class CampaignDetailActivity extends BaseActivity2 {

    /**
     * Index into each picked contact's numbers list, so only the first number of a contact with
     * several is used.
     */
    public static final int DEFAULT_SELECTION = 0;
    /**
     * Written by importExcel on the worker thread, from preferences, each time a country-code
     * sheet is imported; importExcel puts the '+' in front of it when building each number.
     */
    public String countryCode;
    // Activity Context
    public CampaignDetailActivity activityContext;

    // This activity menu to perform search operation
    public MaterialSearchView searchView;

    // Import Progress
    public LinearLayout progressLayout;
    /**
     * Both views are changed only on the UI thread; importExcel posts lambdas that set the text to
     * the current row and the bar to that row plus one.
     */
    public ProgressBar detailProgressBar;
    public TextView progressText;

    /**
     * Toggles the four add buttons; a successful add calls performClick on it to close the menu
     * that was open when the add began.
     */
    public FloatingActionButton addFab;
    // Animation Initialization~!
    public View addManuallyButton;
    public View excelImportButton1;
    public View excelImportButton2;
    public View importContactButton;

    /**
     * Must stay in step with what is on screen, because the fab listener only flips this flag and
     * never looks at the buttons themselves.
     */
    public boolean fabExpanded = false;

    /**
     * Local path resolved for the chosen file; the worker thread reads only its extension, to
     * reject anything but .xlsx.
     */
    public String filePath;
    /**
     * Cleared on create; onActivityResult uses its size for the free-tier limit and contains(),
     * which depends on Contact's equality, to skip picked contacts that are already present.
     */
    public final ArrayList<Contact> contacts = new ArrayList();
    /**
     * Rebuilt on every validation run by ValidationThread and holds every checked contact, with
     * selected set when the check failed. ValidationProgressUpdater hands it to the adapter once
     * every contact has been counted.
     */
    public ArrayList<Contact> validContacts;


    /**
     * Used for inserts from both the UI thread and the import worker thread; its repository's
     * contact DAO feeds the live list observed in onCreate.
     */
    public CampaignViewModel viewModel;
    public MaterialButton deleteButton;

    /**
     * From the "CAMPAIGNID" extra. When the extra is absent it is null, and sheet imports then
     * insert contacts built without a campaign id.
     */
    public String campaignId;
    /**
     * Also serves as the name of the phone-book group that added, picked and imported contacts are
     * copied into.
     */
    public String campaignName;

    /**
     * The instance built in onCreate serves imports. ValidateClickListener replaces it on each
     * run, and later dismiss or cancel calls act on whichever instance is current.
     */
    public ProgressDialog progressDialog;
    /**
     * Reset to 0 before each validation and increased only on the UI thread. A run is finished
     * when it equals the adapter's item count.
     */
    public int validationCount = 0;

    /**
     * Preference "contact_type", or an empty string when unset, passed unchanged to every
     * AppHelper.addContactToGroup call.
     */
    public String contactType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        campaignId = intent.getStringExtra("CAMPAIGNID");
        campaignName = intent.getStringExtra("CAMPAIGN_NAME");
        // The view model has to exist before the contact list is observed further down, since that
        // observer is reached through its repository.
        viewModel = new ViewModelProvider(this).get(CampaignViewModel.class);
        setContentView(R.layout.activity_campaign_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Campaign Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        deleteButton = findViewById(R.id.button_delete);
        searchView = findViewById(R.id.search_view);
        progressLayout = findViewById(R.id.lyt_progress);
        progressText = findViewById(R.id.p_text);


        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        detailProgressBar = findViewById(R.id.p_det);

        // The import progress panel stays hidden until an import shows it.
        SlideAnimations.hideInstantly(progressLayout);
        activityContext = CampaignDetailActivity.this;
        contacts.clear();
        // Keeps the screen on while this activity is visible, so long imports and validations are
        // not broken off by the screen turning off.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Setting up the Adapter
        StatusAdapter adapter = new StatusAdapter();
        // Read once per create, so a change to the contact type takes effect the next time this
        // screen opens.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        contactType = sharedPrefs.getString("contact_type", "");

        deleteButton.setOnClickListener(new DeleteAllClickListener(this, adapter, 2));

        // Checkbox select All Listener
        CheckBox checkBoxAll = findViewById(R.id.checkbox);
        checkBoxAll.setOnCheckedChangeListener(new SelectAllListener(this, adapter));

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // One adapter instance is shared by the delete, select-all, observer, validation, search
        // and selection handlers.
        recyclerView.setAdapter(adapter);

        // Campaign Observers
        viewModel.repository.contactDao.getContactsByCampaign(campaignId).observe(this, new ContactsObserver(this, adapter, recyclerView, 1));
        addFab = findViewById(R.id.fab_add);
        // The validate button gets the ValidateClickListener below.
        MaterialButton validateButton = findViewById(R.id.button_validate);

        addManuallyButton = findViewById(R.id.btn_add_manually);
        excelImportButton1 = findViewById(R.id.btn_excel_imp_1);
        importContactButton = findViewById(R.id.btn_import_contact);
        excelImportButton2 = findViewById(R.id.btn_excel_imp_2);


        // The four add buttons start hidden; the first tap on the fab reveals them.
        SlideAnimations.hideInstantly(addManuallyButton);
        SlideAnimations.hideInstantly(excelImportButton1);
        SlideAnimations.hideInstantly(importContactButton);
        SlideAnimations.hideInstantly(excelImportButton2);

        // If the contact permissions are already held, the picker opens at once. Otherwise the
        // request is parked in PermissionHelper, and either the rationale dialog resumes it or a
        // system request with code 4 does, handled in onRequestPermissionsResult.
        importContactButton.setOnClickListener(view -> {
            // Checking Permission Here
            if (PermissionUtils.hasSelfPermissions(activityContext, PermissionHelper.contactPickerPermissions)) {
                openContactPicker(adapter);
            } else {
                // If permission already not granted then asking to grant
                PermissionHelper.pendingContactPickerRequest = new PermissionHelper.ContactPickerPermissionRequest(activityContext, adapter);
                if (PermissionUtils.shouldShowRequestPermissionRationale(activityContext, PermissionHelper.contactPickerPermissions)) {
                    // rationale callback
                    showPermissionRationale(PermissionHelper.pendingContactPickerRequest);
                } else {
                    ActivityCompat.requestPermissions(activityContext, PermissionHelper.contactPickerPermissions, 4);
                }
            }

        });


        // The same permission flow as the picker button, but with the add-contact permissions and
        // request code 2.
        addManuallyButton.setOnClickListener(view -> {


            // Checking Permission Here
            if (PermissionUtils.hasSelfPermissions(activityContext, PermissionHelper.addContactPermissions)) {
                addSelectedContacts(adapter);
            } else {
                // If permission already not granted then asking to grant
                PermissionHelper.pendingAddContactRequest = new PermissionHelper.AddContactPermissionRequest(activityContext, adapter);
                if (PermissionUtils.shouldShowRequestPermissionRationale(activityContext, PermissionHelper.addContactPermissions)) {
                    // rationale callback
                    showPermissionRationale(PermissionHelper.pendingAddContactRequest);
                } else {
                    ActivityCompat.requestPermissions(activityContext, PermissionHelper.addContactPermissions, 2);
                }
            }


        });

        excelImportButton1.setOnClickListener(new ImportClickListener(this,0));
        excelImportButton2.setOnClickListener(new ImportClickListener(this,1));

        // Computes the new state, rotates the icon, stores the flag, then slides the four buttons
        // in or out together.
        addFab.setOnClickListener(view -> {
            boolean expanded = !fabExpanded;
            SlideAnimations.rotateIcon(view, expanded);
            fabExpanded = expanded;
            if (expanded) {
                SlideAnimations.fadeSlideIn(addManuallyButton);
                SlideAnimations.fadeSlideIn(excelImportButton1);
                SlideAnimations.fadeSlideIn(importContactButton);
                SlideAnimations.fadeSlideIn(excelImportButton2);
            } else {
                SlideAnimations.fadeSlideOut(addManuallyButton);
                SlideAnimations.fadeSlideOut(excelImportButton1);
                SlideAnimations.fadeSlideOut(importContactButton);
                SlideAnimations.fadeSlideOut(excelImportButton2);
            }
        });


        // Validation runs on a thread the listener starts and reports back through validationCount
        // and progressDialog.
        validateButton.setOnClickListener(new ValidateClickListener(this, adapter));
        // The import paths dismiss this dialog when a sheet finishes or fails, unless a validation
        // has since replaced it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(0);

        // Both typing and submitting filter the shared adapter with the lowercased query.
        searchView.setOnQueryTextListener(new SearchQueryListener(adapter));

        adapter.listCallback = new SelectionCallback(this, 25);
    }

    /**
     * Ok calls the callback's proceed() and Cancel calls its cancel(). The callback is the request
     * parked in PermissionHelper by the button that asked.
     */
    public void showPermissionRationale(final PermissionCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission needed").setMessage("This app need the permission to access Storage & Contact book for proper working of the app. Please allow the same")
                .setPositiveButton("Ok", new ConfirmDialogListener(callback))
                .setNegativeButton("Cancel", new CancelDialogListener(callback)).create().show();
    }

    /**
     * Free-tier gate: a list of 10 or more contacts (size > 9) opens billing, so with 9 contacts
     * the dialog still opens and a tenth can be added. Otherwise the save dialog collects a name
     * and number for one contact.
     */
    public void addSelectedContacts(StatusAdapter adapter) {
        if (adapter.differ.getCurrentList().size() > 9 && !AppHelper.isPurchased(activityContext)) {
            AnalyticsTracker.logEvent(activityContext, "purchase_from_add_contact_click");
            openBillingScreen("Please purchase the premium version, for adding more than 10 contacts");
            return;
        }
        AppHelper.showSaveContactDialog(this, (Dialog dialog, String name, String number) -> {

            // A group id of "-1" skips the phone-book copy; the contact is still inserted into the
            // campaign below.
            String groupId = AppHelper.getOrCreateGroupId(getBaseContext(), campaignName);
            Logger.d("groupId-->" + groupId);
            if (!groupId.equals("-1"))
                AppHelper.addContactToGroup(getBaseContext(), groupId, name, number, contactType);
            viewModel.insert(new Contact(campaignId, name, number));

            // Closes the add menu that was open when the button was tapped, then the save dialog
            // is closed.
            addFab.performClick();
            dismissDialog(CampaignDetailActivity.this, dialog);
        });
    }


    /**
     * Uses the same 10-contact gate as adding by hand, then starts a multi-select picker with no
     * select-all button; the selection comes back through onActivityResult.
     */
    public void openContactPicker(StatusAdapter adapter) {
        if (adapter.differ.getCurrentList().size() > 9 && !AppHelper.isPurchased(activityContext)) {
            AnalyticsTracker.logEvent(activityContext, "purchase_from_add_contact_click");
            openBillingScreen("Please purchase the premium version, for adding more than 10 contacts");
            return;
        }
        ContactPicker.Builder builder = new ContactPicker.Builder(this);
        builder.showSelectAll = false;
        builder.multiSelect = true;

        builder.maxSelection = -1;

        builder.minSelection = 0;

        builder.accentColor = ContextCompat.getColor(this, R.color.colorPrimary);
        builder.titleColor = Color.WHITE;
        builder.primaryColor = ContextCompat.getColor(this, R.color.colorPrimary);

        builder.title = "Select Contacts";
        builder.pageSize = 0;

        builder.enterAnimation = android.R.anim.fade_in;

        builder.exitAnimation = android.R.anim.fade_out;

        builder.reenterAnimation = android.R.anim.fade_in;

        builder.reexitAnimation = android.R.anim.fade_out;

        builder.launch();

    }

    /**
     * Two result kinds are handled: request 991 carries picked contacts, and 234 or 1878 carry a
     * chosen spreadsheet file.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 991) {

            if (resultCode == RESULT_OK) {
                // Closes the add menu before the picked contacts are processed.
                addFab.performClick();
                App app = ((App) getApplicationContext());
                // Large selections are handed over through the App instead of the intent
                List<CampaignParcel> contactListSelected;
                // Any list of more than 500 entries is taken from the App object instead. That
                // field is nulled right after reading, so a later result cannot pick up a stale
                // selection.
                if (data != null &&
                        data.getParcelableArrayListExtra("extra_result_selection").size() <= 500) {
                    contactListSelected = data.getParcelableArrayListExtra("extra_result_selection");
                } else {
                    contactListSelected = app.pickedContacts;
                    // Clearing the App class variable
                    app.pickedContacts = null;
                }

                // If not purchased, then stop at 10
                if (!AppHelper.isPurchased(this) && (contacts.size() + contactListSelected.size()) > 10) {
                    // Worked example: 4 contacts present plus 7 picked gives 11, which is over 10,
                    // so billing opens and nothing is inserted; 3 plus 7 gives 10 and all are
                    // inserted.
                    openBillingScreen("You cannot select more than 10 contacts in free version.");
                } else {
                    // The group is looked up once for the whole batch rather than once per
                    // contact.
                    String groupId = AppHelper.getOrCreateGroupId(getBaseContext(), campaignName);

                    if (contactListSelected.size() > 0) {
                        for (CampaignParcel parcel : contactListSelected) {
                            // Built without a campaign id, so that contains() compares it with the
                            // contacts already in the list.
                            Contact contact = new Contact(parcel.name, (String) parcel.numbers.get(DEFAULT_SELECTION));
                            if (!contacts.contains(contact)) {
                                if (!groupId.equals("-1"))
                                    AppHelper.addContactToGroup(getBaseContext(), groupId, contact.name, contact.mobile, contactType);
                                // Each new contact is stored under this campaign, whether or not
                                // the phone-book copy was made.
                                viewModel.insert(new Contact(campaignId, contact.name, contact.mobile));
                            }
                        }
                    }
                }
            } else if (resultCode == RESULT_CANCELED) {
                // user closed the contact picker without selecting any item
                Toast.makeText(activityContext, "User closed the picker without selecting items.", Toast.LENGTH_SHORT).show();
            }
        }
        // Request token matching of Excel Import / Excel 2 import
        if (requestCode == 234 || requestCode == 1878) {
            // choose a file from device
            if (resultCode == RESULT_OK) {
                // Resolves the chosen file to a local path only to read its extension; any
                // "/root_path" segment is removed, so "/root_path/storage/a.xlsx" becomes
                // "/storage/a.xlsx".
                try {
                    filePath = ImportFileHelper.getLocalPath(this, data.getData());
                    if (filePath.contains("/root_path")) {
                        filePath = filePath.replace("/root_path", "");
                    }


                    // Parsing runs off the UI thread. Every view or dialog change from here on is
                    // posted with runOnUiThread.
                    new Thread() {
                        @Override
                        public void run() {
                            // Use InputStream instead of URI to access file
                            try (InputStream stream = getContentResolver().openInputStream(data.getData())) {
                                // A missing stream becomes an IOException, which the catch below
                                // turns into the error toast.
                                if (stream == null) throw new IOException("Unable to obtain input stream from URI");
                                // The extension is taken from the last dot, so "list.xlsx" gives
                                // ".xlsx". The test is case-sensitive, so ".XLSX" is rejected. A
                                // path with no dot makes substring throw, which also ends in the
                                // error toast.
                                String fileType = filePath.substring(filePath.lastIndexOf("."));
                                if (!fileType.equals(".xlsx")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(activityContext, "Invalid file- Not the xlsx file.", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    return;
                                } else
                                    Log.e("File Type", "Selected file is XLSX");
                                // XSSFWorkbook reads the stream as an OOXML workbook; a file that
                                // is not one throws here and lands in the catch.
                                Workbook workbook;
                                //XSSF
                                workbook = new XSSFWorkbook(stream);

                                ImportResult importResult;
                                //get first sheet from workbook
                                Sheet sheet = workbook.getSheetAt(0);
                                // Created once per import and shared by every row the importer
                                // inserts.
                                String groupId = AppHelper.getOrCreateGroupId(getBaseContext(), campaignName);
                                Logger.d("before--------------> insertContactsFromExcelwithId");
                                // Request 234 uses the campaign id passed in and keeps numbers as
                                // written. Request 1878 goes through importExcel, which puts the
                                // stored country code in front of each number.
                                if (requestCode == 234)
                                    importResult = importExcelWithId(CampaignDetailActivity.this, campaignId, groupId, sheet);
                                else
                                    importResult = importExcel(CampaignDetailActivity.this, groupId, sheet);

                                Logger.d("after----------------> insertContactsFromExcelwithId");
                                // There is no branch for any other status, so the progress layout
                                // and the 234 path's progress dialog stay visible in that case.
                                switch (importResult.status) {
                                    case 2:
                                    case 3:
                                        // Invalid data
                                        runOnUiThread(new Runnable() {
                                                          @Override
                                                          public void run() {
                                                              SlideAnimations.fadeSlideOut(progressLayout);
                                                              progressDialog.dismiss();
                                                              int lineNo = importResult.rowNumber;
                                                              MessageDialog.createOneButton(CampaignDetailActivity.this, "Invalid Excel Data", "Mobile no or Name is empty on the line " + lineNo);
                                                          }
                                                      }
                                        );
                                        break;
                                    // Status 4 means the number failed AppHelper.isNumeric after
                                    // being reduced to digits.
                                    case 4:
                                        // Invalid Mobile data
                                        runOnUiThread(new Runnable() {
                                                          @Override
                                                          public void run() {
                                                              SlideAnimations.fadeSlideOut(progressLayout);
                                                              progressDialog.dismiss();
                                                              int lineNo = importResult.rowNumber;
                                                              MessageDialog.createOneButton(CampaignDetailActivity.this, "Invalid Excel Data", "Mobile no invalid on the line " + lineNo);
                                                          }
                                                      }
                                        );
                                        break;
                                    // Every row was read; rows inserted before a failing row stay
                                    // inserted in the other cases as well.
                                    case 1:
                                        // SUCCESS

                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                Logger.d("progressBar-->gone");
                                                SlideAnimations.fadeSlideOut(progressLayout);
                                                progressDialog.dismiss();
                                            }
                                        });
                                        break;
                                }
                            } catch (Exception e) {
                                // Any failure while reading, including a workbook with no first
                                // sheet, hides the progress UI and shows the error toast.
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(activityContext, "Error occurred in reading the excel/invalid format", Toast.LENGTH_SHORT).show();
                                        SlideAnimations.fadeSlideOut(progressLayout);
                                        progressDialog.dismiss();
                                    }
                                });
                            }
                        }
                    }.start();
                } catch (Exception ex) {
                    // Handles failures before the worker thread starts, such as resolving the file
                    // path.
                    Log.e("POI Error", ex.getMessage());
                    ex.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activityContext, "Error occurred in reading the excel/invalid format", Toast.LENGTH_SHORT).show();
                            SlideAnimations.fadeSlideOut(progressLayout);
                        }
                    });
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Binds the search view to the menu's search item so the toolbar action opens it.
        getMenuInflater().inflate(R.menu.mcp_menu_main, menu);
        MenuItem item = menu.findItem(R.id.mcp_action_search);
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Finishes with the slide-out animation pair instead of the default transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static void dismissDialog(CampaignDetailActivity activity, Dialog dialog) {
        // cancel() is used only while the dialog is showing; it also runs any cancel listener
        // before dismissing.
        if (dialog.isShowing()) dialog.cancel();
    }

    public void showPermissionDenied() {
        Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
    }

    /**
     * Codes 2 and 4 resume the request parked by the matching button, and that request is cleared
     * whatever the outcome. On denial, if no rationale should be shown the user has turned off
     * further prompts and the suppressed message appears; otherwise a plain denial toast is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // The parked request supplies the activity and adapter to resume with; if the
                    // activity reference yields null, nothing runs.
                    if (PermissionHelper.pendingAddContactRequest != null) {
                        PermissionHelper.AddContactPermissionRequest callback = PermissionHelper.pendingAddContactRequest;
                        CampaignDetailActivity target = callback.activityRef.get();
                        if (target != null) {
                            target.addSelectedContacts(callback.adapter);
                        }
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, PermissionHelper.addContactPermissions)) {
                    Toast.makeText(this, R.string.suppressed_permission, Toast.LENGTH_SHORT).show();
                } else {
                    showPermissionDenied();
                }
                PermissionHelper.pendingAddContactRequest = null;
                break;
            case 3:
                // A grant needs no follow-up here; only the denial messages are handled.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, PermissionHelper.permissionsStorageB)) {
                    Toast.makeText(this, R.string.suppressed_permission, Toast.LENGTH_SHORT).show();
                } else {
                    showPermissionDenied();
                }
                break;
            case 5:
                // Even with the permission granted, a free user is sent to billing, and the sample
                // dialog opens only for a purchased app.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (!AppHelper.isPurchased(this)) {
                        AnalyticsTracker.logEvent(this, "purchase_add_excel_click");
                        openBillingScreen("Excel Import Facility is available only in premium version");
                        return;
                    }
                    AppHelper.showExcelImportDialog(this, new ExcelSampleDialogCallback(this));
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, PermissionHelper.excelImportPermissions)) {
                    Toast.makeText(this, R.string.suppressed_permission, Toast.LENGTH_SHORT).show();
                } else {
                    showPermissionDenied();
                }
                break;
            case 6:
                // Same as the case above but opens the country-code sample dialog and logs a
                // different analytics event.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (!AppHelper.isPurchased(this)) {
                        AnalyticsTracker.logEvent(this, "purchase_add_excel2_click");
                        openBillingScreen("Excel Import Facility is available only in premium version");
                        return;
                    }
                    AppHelper.showExcelImportDialog(this, new CountryCodeExcelSampleDialogCallback(this));
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, PermissionHelper.countryCodeExcelImportPermissions)) {
                    Toast.makeText(this, R.string.suppressed_permission, Toast.LENGTH_SHORT).show();
                } else {
                    showPermissionDenied();
                }
                break;

            case 4:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PermissionHelper.pendingContactPickerRequest != null) {
                        PermissionHelper.ContactPickerPermissionRequest callback = PermissionHelper.pendingContactPickerRequest;
                        CampaignDetailActivity target = callback.activityRef.get();
                        if (target != null) {
                            target.openContactPicker(callback.adapter);
                        }
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, PermissionHelper.contactPickerPermissions)) {
                    Toast.makeText(this, R.string.suppressed_permission, Toast.LENGTH_SHORT).show();
                } else {
                    showPermissionDenied();
                }
                PermissionHelper.pendingContactPickerRequest = null;
                break;
        }
    }

    /**
     * The message is shown by the billing screen through the "heading" extra.
     */
    public void openBillingScreen(String message) {
        Intent intent = new Intent(this, BillingActivity.class);
        intent.putExtra("heading", message);
        startActivity(intent);
    }

    /**
     * Saves the file into the public Downloads folder under fileName, with a notification during
     * and after the download; the download id returned by enqueue is not kept.
     */
    public static void enqueueDownload(CampaignDetailActivity activity, String fileUrl, String fileName) {
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri downloadUri = Uri.parse(fileUrl);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);

        request.setTitle(fileName);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setDescription("Downloading");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);

        downloadManager.enqueue(request);
    }

    /**
     * Runs on the worker thread. It posts SheetProgressTask once, then a RowProgressTask per row,
     * reading the name from column A and the number from column B. It stops at the first bad row
     * with status 3, 2 or 4 and that row's index. Status 1 is set only when the row iterator runs
     * out.
     */
    public static ImportResult importExcelWithId(CampaignDetailActivity activity, String campaignId, String groupId, Sheet sheet) {
        ImportResult importResult = new ImportResult();
        activity.runOnUiThread(new SheetProgressTask(activity, sheet));
        Iterator<Row> iterator = sheet.rowIterator();
        while (true) {
            if (iterator.hasNext()) {
                try {
                    Row currentRow = iterator.next();
                    // POI row numbers are zero-based, so this test admits every row, and a header
                    // row is imported like any other.
                    if (currentRow.getRowNum() >= 0) {
                        // Forcing both cells to STRING lets a number typed as a numeric cell be
                        // read as its text; CREATE_NULL_AS_BLANK makes an absent cell read as "".
                        currentRow.getCell(0, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellType(CellType.STRING);
                        currentRow.getCell(1, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellType(CellType.STRING);
                        String name = currentRow.getCell(0, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();
                        String number = currentRow.getCell(1, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();
                        activity.runOnUiThread(new RowProgressTask(activity, currentRow));
                        // Name is checked before number, so a row with both empty reports status
                        // 3.
                        if (name.isEmpty()) {
                            importResult.status = 3;
                            importResult.rowNumber = currentRow.getRowNum();
                            break;
                        } else if (number.isEmpty()) {
                            importResult.status = 2;
                            importResult.rowNumber = currentRow.getRowNum();
                            break;
                        } else {
                            // Keep only the digits, prefixed with '+'
                            String mobile = "+" + number.replaceAll("[^0-9]", "");

                            // Worked example: "(0) 98-76" becomes "+09876", and only "09876", the
                            // part after the last '+', is passed to isNumeric.
                            if (AppHelper.isNumeric(mobile.substring(mobile.lastIndexOf('+') + 1))) {
                                if (!groupId.equals("-1"))
                                    AppHelper.addContactToGroup(activity.getBaseContext(), groupId, name, mobile, activity.contactType);
                                // A null campaign id uses the two-argument constructor, storing
                                // the contact without a campaign.
                                if (campaignId == null)
                                    activity.viewModel.insert(new Contact(name, mobile));
                                else
                                    activity.viewModel.insert(new Contact(campaignId, name, mobile));

                            } else {
                                importResult.status = 4;
                                importResult.rowNumber = currentRow.getRowNum();
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception costs only the current row; the loop carries on with the next
                    // one.
                    Logger.d(e.getMessage());
                }
            } else {
                // Reached only when no row broke out of the loop.
                importResult.status = 1;
                break;
            }
        }
        return importResult;
    }

    /**
     * Works like importExcelWithId but puts the stored country code in front of every number and
     * uses the activity's own campaign id. It posts SheetPrepareTask before each row and logs an
     * analytics event for each row that throws.
     */
    public static ImportResult importExcel(CampaignDetailActivity activity, String groupId, Sheet sheet) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        // Stored on the activity; "91" is used when no country is set (the picker stores the code
        // without its "+").
        activity.countryCode = sharedPrefs.getString("country", "91");
        ImportResult importResult = new ImportResult();

        Iterator<Row> iterator = sheet.rowIterator();

        while (true) {
            if (iterator.hasNext()) {
                try {
                    // Posted on every pass of the loop, not once per sheet.
                    activity.runOnUiThread(new SheetPrepareTask(activity, sheet));
                    Row currentRow = iterator.next();
                    if (currentRow.getRowNum() >= 0) {
                        currentRow.getCell(0, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellType(CellType.STRING);
                        currentRow.getCell(1, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellType(CellType.STRING);
                        String name = currentRow.getCell(0, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();
                        String number = currentRow.getCell(1, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();
                        if (name.isEmpty()) {
                            importResult.status = 3;
                            importResult.rowNumber = currentRow.getRowNum();
                            break;
                        } else if (number.isEmpty()) {
                            importResult.status = 2;
                            importResult.rowNumber = currentRow.getRowNum();
                            break;
                        } else {
                            // Country code from the settings, followed by the digits of the number
                            String mobile = "+" + activity.countryCode + number.replaceAll("[^0-9]", "");
                            // With "91" and "98765 43210" this gives "+919876543210", and the part
                            // after the '+' ("919876543210") is what gets checked.
                            if (AppHelper.isNumeric(mobile.substring(mobile.lastIndexOf('+') + 1))) {
                                // Progress text and bar are updated only when a group exists, so
                                // with a "-1" group they stay unchanged for the whole import.
                                if (!groupId.equals("-1")) {
                                    AppHelper.addContactToGroup(activity.getBaseContext(), groupId, name, mobile, activity.contactType);
                                    activity.runOnUiThread(() -> {
                                        // For row index 4 of a sheet whose last row index is 10,
                                        // this shows "4/10" and sets the bar to 5.
                                        activity.progressText.setText("Please wait...importing the records " + currentRow.getRowNum() + "/" + sheet.getLastRowNum());
                                        activity.detailProgressBar.setProgress(currentRow.getRowNum() + 1);
                                    });
                                }
                                if (activity.campaignId == null)
                                    activity.viewModel.insert(new Contact(name, mobile));
                                else
                                    activity.viewModel.insert(new Contact(activity.campaignId, name, mobile));
                            } else {
                                importResult.status = 4;
                                importResult.rowNumber = currentRow.getRowNum();
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.d(e.getMessage());
                    // Each row that throws is logged and counted in analytics, then skipped.
                    AnalyticsTracker.logEvent(activity, "contacts_click");
                }
            } else {
                // Every row was read without a status being set by a break.
                importResult.status = 1;
                break;
            }
        }
        return importResult;
    }


}
