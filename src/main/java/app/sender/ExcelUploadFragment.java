/*
 * Imports contacts from the first sheet of a user-picked .xlsx file into the campaign selected in
 * the shared CampaignViewModel, and lists the rows that matched stored contacts. A granted
 * permission result with code 15 opens the system picker under request code 234; onActivityResult
 * resolves the picked URI, checks the extension and reads the workbook on a new thread.
 * readContactRows walks the sheet row by row, validating name and mobile, waiting on the database
 * write executor for each row's message update and posting progress and list changes to the UI
 * thread. The ImportResult status it returns picks the runnable that reports the outcome. The
 * unsubscribe switch stores a flag for the selected campaign and can send the user to notification
 * access settings.
 */
package app.sender;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.databinding.FragmentExcelUploadBinding;
import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;
import com.torrenix.whatsbulk.helpers.AppHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import adapters.MessageAdapter;
import analytics.AnalyticsTracker;
import app.campaign.model.Contact;
import app.campaign.model.ContactTemplate;
import app.campaign.task.CampaignRepository;
import app.campaign.task.FlagTask;
import app.campaign.result.ImportResult;
import app.logging.Logger;
import app.media.ImportFileHelper;
import app.campaign.state.SelectionCallback;
import permissions.dispatcher.PermissionUtils;
import viewmodel.CampaignViewModel;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import app.ui.dialogs.ClickHandler;
import tasks.ContactDbTask;
import contacttasks.UpdateContactMessageTask;

public class ExcelUploadFragment extends Fragment {

    public FragmentExcelUploadBinding binding;
    public CampaignViewModel viewModel;
    /**
     * Backing list of the MessageAdapter; onActivityResult clears it before each import and
     * readContactRows adds to it on the main thread only.
     */
    public ArrayList importedRows = new ArrayList();
    public String filePath;
    public MessageAdapter adapter;
    /**
     * Null until set; the switch listener and readContactRows both read its title.
     */
    public ContactTemplate selectedItem = null;
    public static final int DEFAULT_FLAG = 0;

    public ExcelUploadFragment() {

    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentExcelUploadBinding.inflate(getLayoutInflater(), container, false);
        binding.buttonImport.setOnClickListener(new ClickHandler(this, 6));

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setHasFixedSize(true);

        adapter = new MessageAdapter(importedRows);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        viewModel = new ViewModelProvider(requireActivity()).get(CampaignViewModel.class);

        // An edited row's message is stored on its contact.
        adapter.host = new MessageAdapter.MessageHost() {
            @Override
            public void update(List<Contact> messages) {
                CampaignRepository repository = viewModel.repository;
                // Runs off the main thread on the database write executor, issuing one update per
                // contact with its group, mobile and label.
                ContactsRoomDatabase.DATABASE_WRITE_EXECUTOR.execute(() -> {
                    for (Contact contact : messages) {
                        repository.contactDao.updateContactMessage(contact.group, contact.mobile, contact.label);
                    }
                });
            }
        };
        SelectionCallback selectionCallback = new SelectionCallback(this, 4);
        viewModel.selectedItem.observe(getViewLifecycleOwner(), selectionCallback);
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                String title = ExcelUploadFragment.this.selectedItem.title;
                CampaignRepository repository = viewModel.repository;
                // The flag is stored for both checking and unchecking, on the write executor,
                // keyed by the selected campaign's title.
                ContactsRoomDatabase.DATABASE_WRITE_EXECUTOR.execute(new FlagTask(repository, isChecked, title));
                if (isChecked) {
                    // Open the notification access settings unless this app is already an enabled listener
                    String enabledListeners = Settings.Secure.getString(requireActivity().getContentResolver(),
                            "enabled_notification_listeners");
                    String packageName = requireActivity().getPackageName();
                    // The settings screen opens only when the secure setting is missing or its
                    // text does not contain this package name.
                    if (!(enabledListeners != null && enabledListeners.contains(packageName))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                        } else {
                            startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                        }
                    }
                }
            }
        };
        binding.unsubscribe.setOnCheckedChangeListener(onCheckedChangeListener);
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Code 15 is this screen's file-access request; once granted the picker opens right away.
        if (requestCode == 15) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                openFilePicker();
            } else {
                // As on the export screen, false here after a denial means the prompt is
                // suppressed.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, PermissionRequests.REQUIRED_PERMISSIONS)) {
                    Toast.makeText(requireContext(), R.string.suppressed_permission, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 234 is the one openFilePicker starts the picker with; cancelled picks and other
        // codes are ignored.
        if (requestCode == 234 && resultCode == Activity.RESULT_OK) {
            try {
                // A null intent, a failing path lookup or a null path throws into the outer catch,
                // which posts action 3 through the main looper.
                filePath = ImportFileHelper.getLocalPath(requireActivity(), data.getData());
                // Strip the root_path part from the resolved path
                if (filePath.contains("/root_path")) {
                    filePath = filePath.replace("/root_path", "");
                }

                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.setIndeterminate(false);
                // Clearing and notifying on the main thread before the worker starts keeps rows
                // from an earlier import out of the list.
                importedRows.clear();
                adapter.notifyDataSetChanged();
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try {

                            // filePath serves only this extension check, as the content is read
                            // from the URI. A path with no dot gets action 2 and any ending other
                            // than exactly ".xlsx" gets action 1, so "list.XLSX" is rejected.
                            if (filePath.lastIndexOf(".") != -1) {
                                if (!filePath.substring(filePath.lastIndexOf(".")).equals(".xlsx")) {
                                    requireActivity().runOnUiThread(new ExcelReadResultRunnable(ExcelUploadFragment.this, 1));
                                    return;
                                }

                                InputStream inputStream = requireActivity().getContentResolver().openInputStream(data.getData());
                                if (inputStream == null) throw new IOException("Unable to obtain input stream from URI");

                                XSSFWorkbook workbook = new XSSFWorkbook(inputStream);
                                // Only the first sheet is read.
                                Sheet sheet = workbook.getSheetAt(0);


                                ImportResult result = readContactRows(ExcelUploadFragment.this, sheet);

                                // readContactRows returns only statuses 1 to 4 or throws: 1 posts
                                // read action 0, an empty name or mobile shares error action 0,
                                // and an invalid mobile gets error action 1.
                                switch (result.status) {

                                    case 1:
                                        requireActivity().runOnUiThread(new ExcelReadResultRunnable(ExcelUploadFragment.this, 0));
                                        break;
                                    case 2:
                                    case 3:
                                        requireActivity().runOnUiThread(new ImportErrorRunnable(ExcelUploadFragment.this, result, 0));
                                        break;
                                    case 4:
                                        requireActivity().runOnUiThread(new ImportErrorRunnable(ExcelUploadFragment.this, result, 1));
                                        break;
                                }

                                inputStream.close();
                            } else {
                                requireActivity().runOnUiThread(new ExcelReadResultRunnable(ExcelUploadFragment.this, 2));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure opening or parsing the file ends here as action 3. Once
                            // the user has left the screen (the next row's requireActivity throws)
                            // the import ends with no one to tell.
                            if (!isAdded()) return;
                            requireActivity().runOnUiThread(new ExcelReadResultRunnable(ExcelUploadFragment.this, 3));
                        }
                    }

                };

                thread.start();
            } catch (Exception e) {
                e.printStackTrace();

                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new ExcelReadResultRunnable(ExcelUploadFragment.this, 3));
            }
        }
    }

    public void openFilePicker() {
        Intent intent;
        intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(intent, 234);
        } catch (Exception ex) {
            // Reached when no installed app handles the GET_CONTENT intent.
            Toast.makeText(requireActivity(), "activity not found", Toast.LENGTH_SHORT).show();
        }
    }


    // Status: 1 all rows read, 2 empty mobile, 3 empty name, 4 invalid mobile
    public static ImportResult readContactRows(ExcelUploadFragment fragment, Sheet sheet) {

        // Runs on the import worker thread: it blocks on database writes and touches the UI only
        // through runOnUiThread. The first invalid row ends the walk, and its row number is
        // returned with the status.
        ImportResult result = new ImportResult();
        Iterator<Row> rowIterator = sheet.rowIterator();
        Row row;

        while (rowIterator.hasNext()) {

            try {
                // Posted once for every row the iterator has left, the header row included, before
                // that row is taken.
                Runnable uiUpdate = new ContactDbTask(fragment, sheet, 28);
                fragment.requireActivity().runOnUiThread(uiUpdate);

                row = rowIterator.next();

                // Row 0 holds the headers. rowIterator yields only rows stored in the file, so
                // blank rows between data rows are never visited.
                if (row.getRowNum() < 1) continue;

                // Forcing each of the first three cells to text lets getStringCellValue below read
                // numeric cells, which would otherwise throw; missing cells are created blank and
                // read as empty strings.
                row.getCell(0, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellType(CellType.STRING);   //The name
                row.getCell(1, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellType(CellType.STRING);   //The mobile numbers
                row.getCell(2, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).setCellType(CellType.STRING);   //The message

                String name = row.getCell(0, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();
                String mobile = row.getCell(1, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();
                String message = row.getCell(2, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();

                // Name is checked before mobile, so a row missing both reports status 3. getRowNum
                // is zero-based: the row just under the header reports 1.
                if (TextUtils.isEmpty(name)) {
                    result.status = 3;
                    result.rowNumber = row.getRowNum();
                    return result;
                }
                if (TextUtils.isEmpty(mobile)) {
                    result.status = 2;
                    result.rowNumber = row.getRowNum();
                    return result;
                }

                // Every non-digit is dropped and one "+" is prefixed, so "12 34-56" becomes
                // "+123456"; phoneNumber is then the digits after that "+".
                mobile = "+" + mobile.replaceAll("[^0-9]", "");
                String phoneNumber = mobile.substring(mobile.lastIndexOf('+') + 1);

                if (!AppHelper.isNumeric(phoneNumber)) {
                    result.status = 4;
                    result.rowNumber = row.getRowNum();
                    return result;
                }

                int rowNum = row.getRowNum();
                // rowNum is copied into an effectively final local for the lambda; the bar is set
                // to the row number reached.
                uiUpdate = () -> fragment.binding.progressBar.setProgress(rowNum);
                fragment.requireActivity().runOnUiThread(uiUpdate);

                CampaignRepository repository = fragment.viewModel.repository;
                // The reader waits for the update, so the count read below is this row's.
                ContactsRoomDatabase.DATABASE_WRITE_EXECUTOR.submit(
                        new UpdateContactMessageTask(repository, fragment.selectedItem.title, mobile, message, 2)).get();
                // changedRowCount is a repository field left by the task just awaited. A nonzero
                // value adds the row to the list; zero posts ContactDbTask with code 29 and the
                // mobile.
                if (repository.changedRowCount != 0) {
                    // The contact carries the normalised "+digits" mobile, the same value passed
                    // to the update.
                    Contact contact = new Contact(fragment.selectedItem.title, name, message, 0);
                    contact.mobile = mobile;
                    // The adapter's list is changed on the main thread only, where the list reads it.
                    fragment.requireActivity().runOnUiThread(() -> {
                        fragment.importedRows.add(contact);
                        fragment.adapter.notifyItemInserted(fragment.importedRows.size() - 1);
                    });
                } else {
                    uiUpdate = new ContactDbTask(fragment, mobile, 29);
                    fragment.requireActivity().runOnUiThread(uiUpdate);
                }

            } catch (Exception e) {
                Logger.error(e.getMessage());
                AnalyticsTracker.trackEvent(fragment.requireActivity(), "import_click_exception");
                // The import stops at the row that failed and the caller reports a read error.
                throw new IllegalStateException(e);
            }
        }

        result.status = 1;
        return result;

    }
}
