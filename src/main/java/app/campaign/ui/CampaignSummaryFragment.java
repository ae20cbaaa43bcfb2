/*
 * Shows the campaign list from a CampaignViewModel shared at activity scope, and moves contacts
 * between the app and XLSX spreadsheets in both directions. Import starts when a request with code
 * 13 is granted: openFilePicker opens the document picker, and the picked Uri goes to
 * ImportFileHelper. Once a path reaches onResult, ImportThread calls the static parseSheet once
 * per sheet and posts each outcome back to the UI thread. Export goes through exportCampaigns,
 * which a granted request with code 12 also calls; it builds one sheet per selected list item on
 * its own thread. Both flows share the progressBar and the view model, and helper classes in this
 * package read and write this fragment's public fields directly.
 */
package app.campaign.ui;

import com.torrenix.whatsbulk.BaseActivity;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;
import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.helpers.ItemClickSupport;
import com.torrenix.whatsbulk.ui.utils.BillingActivity;

import analytics.AnalyticsTracker;
import app.campaign.db.ContactDao;
import app.campaign.listener.CampaignActionListener;
import app.campaign.model.Contact;
import app.campaign.model.ContactTemplate;
import app.campaign.observer.CampaignObserver;
import app.campaign.result.ImportResult;
import app.campaign.state.SelectionCallback;
import app.campaign.task.CampaignRepository;
import app.campaign.task.UpdateCampaignTask;
import viewmodel.CampaignViewModel;
import app.logging.Logger;
import app.media.ActionCallback;
import app.media.ImportFileHelper;
import app.permissions.PermissionCallback;
import app.ui.dialogs.ClickHandler;
import permissions.dispatcher.PermissionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * ImportFileHelper is built with this fragment as its ActionCallback; of that interface's methods,
 * only onResult does anything here.
 */
public class CampaignSummaryFragment extends Fragment implements ActionCallback {

    public static final int NO_OP_CODE = 0;
    /**
     * Scoped to the activity, so it outlives this fragment's view; worker threads call addContact,
     * addTemplate and clearAll on it directly.
     */
    public CampaignViewModel viewModel;
    public Group emptyStateGroup;
    /**
     * Read once from the default shared preferences when the view is created, empty if unset, and
     * passed to AppHelper.addContactToGroup for every imported row.
     */
    public String contactType;
    /**
     * Not written by the export: its worker thread keeps its sheet and contacts in locals of the
     * same names.
     */
    public Sheet exportSheet;
    public List<Contact> contacts;
    /**
     * Fetched on the UI thread in exportCampaigns and then queried on the export worker thread.
     */
    public ContactDao contactDao;
    /**
     * Set by the export worker thread; each export overwrites the previous name.
     */
    public String exportFileName;
    /**
     * Raised by DeleteCampaignListener for each selected item on every confirmation, and compared
     * there with totalCampaigns - 1.
     */
    public int deletedCount = 0;
    public int totalCampaigns = 0;
    /**
     * Shared by import and export; the worker threads in this package change it only by posting to
     * the UI thread.
     */
    public ProgressBar progressBar;
    public Group campaignsGroup;
    public ImportFileHelper importPresenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = inflater.inflate(R.layout.activity_campaign_summary, container, false);

        // Created again for each view, with this fragment as the callback; onActivityResult hands
        // it the picked Uri.
        importPresenter = new ImportFileHelper(requireContext(), this, requireActivity());

        campaignsGroup = root.findViewById(R.id.group);
        emptyStateGroup = root.findViewById(R.id.group2);
        MaterialButton deleteButton = root.findViewById(R.id.button_delete);
        MaterialButton exportButton = root.findViewById(R.id.button_export);

        MaterialButton importButton = root.findViewById(R.id.button_import);

        campaignsGroup.setVisibility(View.VISIBLE);
        emptyStateGroup.setVisibility(View.GONE);

        viewModel = new ViewModelProvider(requireActivity()).get(CampaignViewModel.class);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerview);

        requireActivity().setTitle(getString(R.string.menu_cmpaign_summary));
        progressBar = root.findViewById(R.id.progressBar);

        // Initialize adapter
        final CampaignAdapter adapter = new CampaignAdapter(new CampaignAdapter.CampaignDiffCallback(), new CampaignActionListener() {
            @Override
            public void onStatusChanged(ContactTemplate contactTemplate) {
                CampaignRepository repository = viewModel.repository;
                // The status update runs on the database write executor, so Room is never called
                // from the UI thread here.
                ContactsRoomDatabase.databaseWriteExecutor.execute(new UpdateCampaignTask(repository, contactTemplate));
            }

            @Override
            public void onSelectionChanged() {
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        contactType = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("contact_type", "");

        // Reset to FALSE before observing, because the activity-scoped view model keeps its last
        // value across views. The observer's first delivery on this view therefore sees FALSE.
        viewModel.emptyState.setValue(Boolean.FALSE);

        // Observing campaigns
        viewModel.repository.campaignDao.getAllCampaigns().observe(getViewLifecycleOwner(), new CampaignObserver(this, adapter, 2));
        viewModel.emptyState.observe(getViewLifecycleOwner(), new SelectionCallback(this, 8));

        // Reuses an ItemClickSupport already stored in the RecyclerView's tag, and creates one
        // only when that tag is empty.
        ItemClickSupport itemClickSupport =
                (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);
        if (itemClickSupport == null) {
            itemClickSupport =
                    new ItemClickSupport(recyclerView);
        }
        itemClickSupport.adapter = new CampaignObserver(this, adapter, 11);

        ExtendedFloatingActionButton fab_add = root.findViewById(R.id.fab_add);
        fab_add.setOnClickListener(new ClickListener(this, adapter, 0));

        importButton.setOnClickListener(new ClickHandler(this, 9));

        exportButton.setOnClickListener(new ClickListener(this, adapter, 1));

        deleteButton.setOnClickListener(new ClickListener(this, adapter, 2));
        return root;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Codes 12 and 13 are the ones ExportPermissionCallback and ImportPermissionCallback
        // pass when requesting.
        switch (requestCode) {
            // On grant, export resumes only if pendingExportCallback and its weakly held fragment
            // still exist. Otherwise nothing is exported.
            case 12: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PermissionRequests.pendingExportCallback != null) {
                        CampaignSummaryFragment fragment = PermissionRequests.pendingExportCallback.fragmentRef.get();
                        if (fragment != null) {
                            fragment.exportCampaigns(PermissionRequests.pendingExportCallback.adapter);
                        }
                    }
                } else {
                    // After a denial, a true rationale flag means the user refused without
                    // choosing not to be asked again. A false flag means the system suppressed the
                    // prompt, which gets its own message.
                    if (PermissionUtils
                            .shouldShowRequestPermissionRationale(this, PermissionRequests.exportPermissions)) {
                        showPermissionDenied();
                    } else {
                        Toast.makeText(requireContext(), R.string.suppressed_permission,
                                Toast.LENGTH_SHORT).show();
                    }
                }
                // Cleared after both grant and denial, so a later code-12 result cannot rerun an
                // export for an old adapter.
                PermissionRequests.pendingExportCallback = null;
                break;
            }
            // Import keeps no pending state: a grant opens the picker at once, and a denial takes
            // the same two message branches as export.
            case 13: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    openFilePicker();
                } else {
                    if (PermissionUtils
                            .shouldShowRequestPermissionRationale(this, PermissionRequests.importPermissions)) {
                        showPermissionDenied();
                    } else {
                        Toast.makeText(requireContext(), R.string.suppressed_permission,
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    }

    /**
     * Explains the storage and contacts need before the system prompt. Ok calls
     * callback.proceed(), which in the PermissionRequests callbacks issues requestPermissions with
     * code 12 or 13. Cancel calls callback.cancel(), which shows the denied toast.
     */
    public void showPermissionRationale(final PermissionCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle("Permission needed");
        builder.setMessage("This app need the permission "
                + "to access Storage & Contact book for proper working of the app. Please allow the same");
        builder.setPositiveButton("Ok", new ConfirmClickListener(callback));
        builder.setNegativeButton("Cancel", new CancelClickListener(callback));
        builder.show();
    }


    /**
     * Without a purchase, logs an analytics event and opens BillingActivity with a heading extra
     * instead of the picker. With one, and with storage available, it ensures a WBS folder exists
     * under the external storage root. It then opens the system document picker, limited to the
     * XLSX MIME type. The pick comes back to onActivityResult under request code 7845688.
     */
    public void openFilePicker() {

        if (!AppHelper.isPurchased(requireActivity())) {

            AnalyticsTracker.logEvent(requireActivity(), "import_button");
            Intent i = new Intent(requireActivity(), BillingActivity.class);
            i.putExtra("heading", "Import facility is available only for premium activated app");
            startActivity(i);
        } else {
            boolean storageAvailable = AppHelper.isStorageMounted() || AppHelper.isStorageReadOnly();
            if (storageAvailable) {
                String folder_main = "WBS";
                String path = Environment.getExternalStorageDirectory().toString();
                File file = new File(path, folder_main);
                if (!file.mkdirs()) {
                    file.mkdirs();
                }

                Intent chooseFile;
                Intent intent;
                chooseFile = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
                chooseFile.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");

                intent = Intent.createChooser(chooseFile, "Open CSV");
                startActivityForResult(intent, 7845688);
            } else {
                Toast.makeText(requireActivity(), "Storage not available", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code with RESULT_OK is handled; a cancelled pick does nothing.
        if (requestCode == 7845688) {
            if (resultCode == Activity.RESULT_OK) {
                Uri returnUri = data.getData();
                // The picked Uri and the running SDK level go to the helper, which holds this
                // fragment as its ActionCallback.
                importPresenter.importFromContentUri(returnUri, Build.VERSION.SDK_INT);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Nothing is inflated here. The home item is only made visible if the activity's menu
        // already holds it, hence the null check.
        MenuItem menuItem = menu.findItem(R.id.action_home);
        if (menuItem != null) {
            menuItem.setVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_home) {
            // Picks the drawer's home entry, which BaseActivity's navigation handles.
            ((BaseActivity) requireActivity()).navigateToMenuItem(R.id.nav_home);
            return true;
        }
        // Returning false leaves every item other than home to other handlers.
        return false;
    }

    public void showPermissionDenied() {
        Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Runs on ImportThread's worker thread and reads one sheet row by row. Column 0 is the name
     * and column 1 the mobile, the layout exportCampaigns writes; a header row is treated as data.
     * Each valid row is stored at once, so rows before a bad one stay stored. The first bad row
     * ends the sheet with status 3 (empty name), 2 (empty mobile) or 4 (mobile fails
     * AppHelper.isNumeric), and rowNumber holds its zero-based index. Reaching the end gives
     * status 1.
     */
    public static ImportResult parseSheet(CampaignSummaryFragment fragment,
                                          Sheet sheet,
                                          String campaignId) {
        ImportResult result = new ImportResult();
        Iterator<Row> rowIterator = sheet.rowIterator();
        while (rowIterator.hasNext()) {
            try {
                // Posted for every row; lastRowNum is zero-based, so a sheet whose last row has
                // index 9 gets a maximum of 10.
                fragment.requireActivity().runOnUiThread(() -> fragment.progressBar.setMax(sheet.getLastRowNum() + 1));
                Row row = rowIterator.next();

                if (row.getRowNum() >= 0) {
                    // Forcing both cells to STRING lets getStringCellValue read numeric cells,
                    // which POI otherwise rejects with an exception. Missing cells are created
                    // blank, so their value is empty.
                    row.getCell(0, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellType(CellType.STRING);
                    row.getCell(1, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellType(CellType.STRING);
                    String name = row.getCell(0, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();
                    String mobStr = row.getCell(1, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();
                    // Name is checked first, so a row with both cells empty reports status 3.
                    if (name.isEmpty()) {
                        result.status = 3;
                        result.rowNumber = row.getRowNum();
                        return result;
                    } else if (mobStr.isEmpty()) {
                        result.status = 2;
                        result.rowNumber = row.getRowNum();
                        return result;
                    }

                    // Every non-digit is dropped and one '+' is prepended, so the only '+' sits at
                    // index 0 and withoutPlusZero is just the digits. For example, "98 765-43210"
                    // gives mob_no "+9876543210" and withoutPlusZero "9876543210".
                    String mob_no = "+" + mobStr.replaceAll("[^0-9]", "");
                    String withoutPlusZero = mob_no.substring(mob_no.lastIndexOf('+')
                            + 1);

                    if (!AppHelper.isNumeric(withoutPlusZero)) {
                        result.status = 4;
                        result.rowNumber = row.getRowNum();
                        return result;
                    } else {
                        // Progress is the one-based row number, matching the maximum set above.
                        fragment.requireActivity().runOnUiThread(() -> fragment.progressBar.setProgress(row.getRowNum() + 1));

                        // Each accepted row adds its contact, plus a template built from the same
                        // campaignId and sheet name, so identical templates are added once per
                        // row.
                        fragment.viewModel.addContact(new Contact(campaignId, name, mob_no));
                        fragment.viewModel.addTemplate(new ContactTemplate(campaignId, sheet.getSheetName()));

                        // A group is looked up or created by sheet name for each row; an id of
                        // "-1" skips the group step, and the contact stays added to the view model
                        // either way.
                        String group_id = AppHelper.
                                getOrCreateGroupId(fragment.requireActivity(), sheet.getSheetName());
                        Logger.d("groupId-->" + group_id);
                        if (!group_id.equals("-1")) {
                            AppHelper.addContactToGroup(fragment.requireActivity(), group_id, name, mob_no,
                                    fragment.contactType);
                        }
                    }
                }
            } catch (Exception e) {
                // A row that throws is logged and sent as an analytics event, and the loop moves
                // on to the next row, so one failing row does not end the sheet.
                Logger.d(e.getMessage());
                AnalyticsTracker.logEvent(fragment.requireActivity(), "import_click_exception");
            }
        }
        // Reached only when no row returned early, which includes a sheet with no rows.
        result.status = 1;
        return result;
    }

    /**
     * ActionCallback hooks that this fragment leaves without action.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onResult(String path, boolean isGoogleDrive) {
        // Parsing and database writes happen on the new ImportThread, not on the calling thread;
        // isGoogleDrive is not read.
        try {
            // The bar is made determinate before the worker starts, so parseSheet's updates during
            // parsing show progress.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(false);

            new ImportThread(this, path).start();
        } catch (Exception e) {
            // Only failures in showing the bar or starting the thread land here; errors inside the
            // thread are reported by ImportThread itself.
            e.printStackTrace();
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                Toast.makeText(requireContext(), "Error occurred in reading the excel/invalid format", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            });
        }
    }

    // Export Button
    public void exportCampaigns(final CampaignAdapter adapter) {
        // Gets the DAO here, then a new thread queries contacts and builds the workbook. Each
        // selected item becomes one sheet named after its subtitle, with name in column 0 and
        // mobile in column 1 from row 0 onward, the layout parseSheet reads back. One selected
        // item names the file after its subtitle; more than one gives all_campaigns.xlsx.
        contactDao = ContactsRoomDatabase.getDatabase(requireActivity())
                .contactDao();
        progressBar.setVisibility(View.VISIBLE);
        // Writing the file needs storage mounted read-write; read-only storage is not enough.
        boolean storageAvailable = AppHelper.isStorageMounted();
        if (!storageAvailable) {
            Toast.makeText(requireActivity(), "Storage not available", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
        } else {
            new Thread() {
                @Override
                public void run() {
                    // Create a new XLSX workbook
                    Workbook workbook = new XSSFWorkbook();
                    // Each export thread has its own sheet and contacts, so a second tap's thread
                    // cannot move rows into this workbook or null the list this one reads.
                    Sheet exportSheet;
                    List<Contact> contacts;
                    int exportableCount = 0;
                    String selectedSubtitle = null;

                    // Position 0 is never checked, so only items from position 1 onward can be
                    // exported.
                    for (int i = 1; i < adapter.getItemCount(); i++) {
                        if (adapter.getItem(i).selected) {
                            exportableCount++;
                            // Keeps the last selected subtitle, which is used for the file name
                            // only when exactly one item is selected.
                            selectedSubtitle = adapter.getItem(i).subtitle;
                            contacts =
                                    contactDao.listContactsByCampaign(adapter.getItem(i).title);

                            // Excel sheet names are limited to 31 characters
                            exportSheet = workbook.createSheet(StringUtils.abbreviate(adapter.getItem(i).subtitle, 31));
                            for (int j = 0; j < contacts.size(); j++) {
                                Row row = exportSheet.createRow(j);
                                row.createCell(0).setCellValue(contacts.get(j).name);
                                row.createCell(1).setCellValue(contacts.get(j).mobile);
                            }
                        }
                    }
                    if (exportableCount != 0) {
                        int finalExportableCount = exportableCount;
                        requireActivity().runOnUiThread(() -> Toast.makeText(requireContext(), "Exporting " + finalExportableCount + " campaign(s)", Toast.LENGTH_SHORT).show());
                        // For one item, "Summer Sale-2!" becomes "Summer Sale_2_.xlsx". A subtitle
                        // over 31 characters is first cut to 28 characters plus "...", and those
                        // dots also become underscores.
                        CampaignSummaryFragment.this.exportFileName = exportableCount == 1 ?
                                StringUtils.abbreviate(selectedSubtitle, 31).replaceAll("[^A-Za-z0-9 ]", "_")
                                        + ".xlsx" :
                                "all_campaigns.xlsx";
                        File xlFile = AppHelper.getWbsFolder();
                        File file = new File(xlFile, CampaignSummaryFragment.this.exportFileName);

                        try {
                            file.createNewFile();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Write the Excel file
                        try {
                            // showDownloadNotification is reached only after the workbook is
                            // written and the stream closed without an exception.
                            FileOutputStream fos = new FileOutputStream(file);
                            workbook.write(fos);
                            fos.close();
                            AppHelper.showDownloadNotification(requireActivity(), file);
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                }
                            });

                        } catch (Exception e) {
                            // Any failure to open or write the file lands here, and the bar is
                            // hidden with an error toast.
                            e.printStackTrace();
                            requireActivity().runOnUiThread(() -> {
                                Toast.makeText(requireContext(), "Error occurred in writing the excel file", Toast.LENGTH_SHORT).show();
                                progressBar.setVisibility(View.GONE);
                            });
                        }
                    } else {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(requireContext(), "No campaigns selected to export", Toast.LENGTH_SHORT).show();
                                progressBar.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }.start();
        }
    }
}
