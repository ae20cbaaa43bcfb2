/*
 * Exports the contacts of the campaign selected in the shared CampaignViewModel to an .xlsx
 * workbook. The export button goes to a ClickHandler with code 5, and a granted permission result
 * with request code 14 starts exportContacts. exportContacts queries the contact DAO and builds
 * the workbook on a new thread, then writes it to AppHelper's folder. Results reach the UI thread
 * through ExportResultRunnable: action 0 after the rows are built, 1 after the file and its
 * download notification, 2 when writing fails. The export thread writes the fields sheet, contacts
 * and fileName, and the action 0 runnable reads contacts.
 */
package app.sender;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.databinding.FragmentExcelDownloadBinding;
import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;
import com.torrenix.whatsbulk.helpers.AppHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.campaign.db.ContactDao;
import app.campaign.model.Contact;
import app.campaign.model.ContactTemplate;
import permissions.dispatcher.PermissionUtils;
import viewmodel.CampaignViewModel;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.WorkbookUtil;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import app.ui.dialogs.ClickHandler;

public class ExcelDownloadFragment extends Fragment {

    public FragmentExcelDownloadBinding binding;
    public Sheet sheet;
    public List<Contact> contacts;
    public String fileName;
    public ContactDao dao;
    public ContactTemplate selectedItem;

    public static final int DEFAULT_FLAG = 0;
    public ExcelDownloadFragment() {

    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentExcelDownloadBinding.inflate(getLayoutInflater(), container, false);
        CampaignViewModel viewModel = new ViewModelProvider(requireActivity()).get(CampaignViewModel.class);
        // Keeps the latest selected campaign; the export thread reads its title and subtitle, so
        // an item has to be observed before an export runs.
        viewModel.selectedItem.observe(getViewLifecycleOwner(), (item) -> selectedItem = item);
        binding.buttonExport.setOnClickListener(new ClickHandler(this, 5));
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Code 14 is the code StoragePermissions.PermissionCallback.proceed passes along with
        // STORAGE_PERMISSIONS.
        if (requestCode == 14) {
            if (PermissionUtils.verifyPermissions(grantResults)) { // permission granted
                exportContacts();
            } else { // permission denied
                // After a denial, false here means the system no longer shows the prompt, so the
                // suppressed-permission message replaces the plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, StoragePermissions.STORAGE_PERMISSIONS)) {
                    Toast.makeText(requireContext(), R.string.suppressed_permission, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void exportContacts() {

        // Fetched on the main thread; only the export thread queries it.
        dao = ContactsRoomDatabase.getDatabase(requireActivity()).contactDao();
        binding.progressBar.setVisibility(View.VISIBLE);

        if (!AppHelper.isStorageMounted()) {
            if (!AppHelper.isStorageReadOnly()) {
                Toast.makeText(requireActivity(), "Storage not available", Toast.LENGTH_SHORT).show();
                binding.progressBar.setVisibility(View.GONE);
                return;
            }
        }

        // The workbook is built, and the database queried, off the main thread. UI updates go back
        // through runOnUiThread of the activity taken here, as the fragment may be detached by then.
        FragmentActivity activity = requireActivity();
        Thread thread = new Thread() {
            @Override
            public void run() {

                Workbook workbook = new XSSFWorkbook();
                // Contacts come back in the DAO's order, and each becomes one sheet row below the
                // header.
                contacts = dao.listContactsByCampaign(selectedItem.title);

                // Excel limits sheet names to 31 characters. abbreviate keeps longer subtitles at
                // 31 by ending them in "...". For example, a 40-character subtitle becomes its
                // first 28 characters plus "...". Characters sheet names forbid, such as ":" and
                // "/", become spaces.
                sheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(StringUtils.abbreviate(selectedItem.subtitle, 31)));

                // Row 0 holds the three header cells; contact i lands in row i + 1, so 3 contacts
                // fill rows 1 to 3 with name and mobile.
                Row row = sheet.createRow(0);
                Cell cell = row.createCell(0);
                cell.setCellValue("NAME");
                cell = row.createCell(1);
                cell.setCellValue("CONTACT NUMBER");
                cell = row.createCell(2);
                cell.setCellValue("PERSONALISED MESSAGE");

                for (int i = 0; i < contacts.size(); i++) {
                    row = sheet.createRow(i + 1);
                    cell = row.createCell(0);
                    cell.setCellValue(contacts.get(i).name);
                    cell = row.createCell(1);
                    cell.setCellValue(contacts.get(i).mobile);
                }

                // Posted before the file is written, so the count toast shows even when saving
                // later fails and action 2 follows.
                activity.runOnUiThread(new ExportResultRunnable(ExcelDownloadFragment.this, 0));

                // Uses the same 31-character abbreviation as the sheet name but turns every
                // character other than letters, digits and spaces into "_": "Leads: North" becomes
                // "Leads_ North.xlsx", and an abbreviated subtitle ends in "___".
                fileName = StringUtils.abbreviate(selectedItem.subtitle, 31).replaceAll("[^A-Za-z0-9 ]", "_") + ".xlsx";

                File path = AppHelper.getWbsFolder();
                File file = new File(path, fileName);

                try {
                    file.createNewFile(); //if file already exists will do nothing
                } catch (Exception e) {
                    e.printStackTrace();
                }

                FileOutputStream fileout;

                try {
                    // FileOutputStream truncates an existing file, so exporting a campaign with
                    // the same file name again overwrites the earlier export.
                    fileout = new FileOutputStream(file);
                    workbook.write(fileout);
                    fileout.close();

                    // Only a successful write reaches the notification and action 1, which just
                    // hides the progress bar.
                    AppHelper.showDownloadNotification(activity, file);
                    activity.runOnUiThread(new ExportResultRunnable(ExcelDownloadFragment.this, 1));

                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures opening, writing or closing the stream, or showing the
                    // notification, land here; action 2 hides the progress bar.
                    activity.runOnUiThread(new ExportResultRunnable(ExcelDownloadFragment.this, 2));
                }
            }
        };
        thread.start();
    }

}
