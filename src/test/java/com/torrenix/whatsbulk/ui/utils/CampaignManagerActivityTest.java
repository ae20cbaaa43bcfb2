/*
 * Exercises the new-campaign screen under Robolectric against a fresh Room database, with
 * ContactsProvider registered as the contacts authority. Each test taps through
 * CampaignManagerActivity as a user would. The add button opens a menu of sources, a source dialog
 * starts a picker, and the picker's result is handed back through the activity's shadow.
 * Background inserts are awaited by polling the adapter. Outcomes are read from the contact and
 * campaign tables through rows, and from the phone book through groupMembers. Import tests first
 * call BillingActivityTest.buyPremium(true) so they run as a paid user.
 */
package com.torrenix.whatsbulk.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;
import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;
import com.torrenix.whatsbulk.phonebook.MultiContactPickerActivity;
import com.torrenix.whatsbulk.ui.scheduled.SenderPagerActivityTest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.campaign.model.Contact;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

import host.contacts.ContactsProvider;

/** The new-campaign screen, started as the campaign list and the send history start it. */
@RunWith(RobolectricTestRunner.class)
public class CampaignManagerActivityTest {
    /**
     * The test application, used for the database, the content resolver, permissions and file
     * folders.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private CampaignManagerActivity activity;

    @Before
    public void setUp() {
        // A fresh database in this test's data folder (a late caller from an earlier test may
        // have reopened the old one).
        ContactsRoomDatabase.INSTANCE = null;
        ContactsRoomDatabase.getDatabase(app);
        // Routes ContactsContract queries and inserts to ContactsProvider, so the phone book
        // picker, addToPhoneBook and groupMembers all work on one store.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        // Granted before the activity is built, so any permission check it makes during setup or
        // an import already sees them granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        activity = Robolectric.buildActivity(CampaignManagerActivity.class,
                new Intent(app, CampaignManagerActivity.class)).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // Closes the database this test opened, if any; INSTANCE is cleared even when it was null
        // so setUp always starts fresh.
        if (ContactsRoomDatabase.INSTANCE != null) ContactsRoomDatabase.INSTANCE.close();
        ContactsRoomDatabase.INSTANCE = null;
        // Uses SenderPagerActivityTest's helper to drop FileProvider roots cached during this
        // test.
        SenderPagerActivityTest.forgetFileProviderRoots();
    }

    @Test
    public void contactAddedByHandJoinsTheList() {
        click(activity.addFab);
        click(activity.addManuallyButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CountryCodePicker) dialog.findViewById(R.id.ccp)).setCountryForPhoneCode(44);
        ((EditText) dialog.findViewById(R.id.name)).setText("Anna Bell");
        ((EditText) dialog.findViewById(R.id.mobile)).setText("7700900123");
        // The expected mobile is the picked code 44 joined to the typed digits, so +44 and
        // 7700900123 give +447700900123. campaignId stays null because the contact belongs to no
        // campaign until it is saved.
        click(dialog.findViewById(R.id.btn_ok));
        waitFor(() -> activity.contactAdapter.getItemCount() == 1);
        assertEquals("[Anna Bell|+447700900123|null]", rows("SELECT name, mobile, campaignId FROM contact_table").toString());
    }

    /**
     * The fixed 360 by 640 dp screen gives the picker's views real sizes, so the shown and
     * on-screen checks below can pass.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void phoneBookPickerReturnsTheSearchedAndSelectedContacts() {
        addToPhoneBook("Bob Stone", "+44 7700 900001");
        addToPhoneBook("Carol Day", "+44 7700 900003");
        addToPhoneBook("Bobby Ray", "+44 7700 900002");
        click(activity.addFab);
        click(activity.importContactButton);
        // The import button starts the picker for a result; its intent is taken from the shadow
        // and used to build the picker directly.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(991, pick.requestCode);
        MultiContactPickerActivity picker = Robolectric.buildActivity(MultiContactPickerActivity.class, pick.intent).setup().get();
        // Waits until the picker's load reaches the state the test needs before touching its
        // views.
        waitFor(() -> MultiContactPickerActivity.pickerState == 2);
        for (int id : new int[]{R.id.toolbar, R.id.recyclerView, R.id.tvSelect}) assertTrue(picker.findViewById(id).isShown() && picker.findViewById(id).getGlobalVisibleRect(new Rect()));
        ((EditText) ((ViewGroup) picker.findViewById(R.id.search_view)).getChildAt(0)).setText("bob");
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // row lays the list out first so the row view exists; clicking a row selects it.
        click(row(list, 0));
        click(row(list, 1));
        click(picker.findViewById(R.id.tvSelect));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result is fed back to the new-campaign screen as if the picker had
        // finished.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitFor(() -> activity.contactAdapter.getItemCount() == 2);
        // Phone book numbers are stored exactly as they were entered, spaces included, unlike
        // sheet imports, which strip them.
        assertEquals("[Bob Stone|+44 7700 900001|null, Bobby Ray|+44 7700 900002|null]",
                rows("SELECT name, mobile, campaignId FROM contact_table ORDER BY name").toString());
    }

    @Test
    public void excelSheetsInARowAreImportedByEachDialogsHeaderChoiceAndTheProgressCloses() throws Exception {
        BillingActivityTest.buyPremium(true);
        // Three rows: a header, then two contacts whose numbers carry spaces or a hyphen.
        File sheet = sheet(new String[]{"Name", "Mobile"}, new String[]{"Ann", "+44 7700 900001"}, new String[]{"Ben", "+44 7700-900002"});
        click(activity.addFab);
        click(activity.excelImportButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Ticking the header box makes the import skip the sheet's first row.
        click(dialog.findViewById(R.id.header));
        click(dialog.findViewById(R.id.btn_ok));
        // The dialog's OK starts the file picker with this request code, and pickFile answers it
        // with the sheet.
        pickFile(234, sheet);
        waitFor(() -> activity.contactAdapter.getItemCount() == 2);
        // The progress layout shown during the import must also be hidden once the import is done.
        waitFor(() -> activity.progressLayout.getVisibility() == View.GONE);
        // Spaces and the hyphen are removed, so '+44 7700-900002' is stored as '+447700900002'.
        assertEquals("[Ann|+447700900001, Ben|+447700900002]", rows("SELECT name, mobile FROM contact_table ORDER BY name").toString());

        // The next dialog's box is unticked, and the v2 dialog (opened after one closed ticked) has
        // none: their first rows are contacts.
        click(activity.addFab);
        click(activity.excelImportButton);
        // The box is left unticked, so the single row is read as a contact.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        pickFile(234, sheet(new String[]{"Cat", "+44 7700 900003"}));
        waitFor(() -> activity.contactAdapter.getItemCount() == 3);
        click(activity.addFab);
        click(activity.excelImportButton);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.header));
        // Closing rather than confirming starts no picker, so the next started-for-result intent
        // is the one from the v2 dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.close));
        click(activity.excelImportButton2);
        dialog = ShadowDialog.getLatestDialog();
        ((CountryCodePicker) dialog.findViewById(R.id.ccp)).setCountryForNameCode("GB");
        click(dialog.findViewById(R.id.btn_ok));
        // The v2 picker uses a different request code. The row's number has no country code, so
        // GB's +44 is put in front: '7700 900004' becomes '+447700900004'.
        pickFile(1878, sheet(new String[]{"Dan", "7700 900004"}));
        waitFor(() -> activity.contactAdapter.getItemCount() == 4);
        // Only names after 'C' are read, which leaves out the first sheet's two contacts.
        assertEquals("[Cat|+447700900003, Dan|+447700900004]", rows("SELECT name, mobile FROM contact_table WHERE name > 'C' ORDER BY name").toString());
    }

    @Test
    public void excelSheetFromAFileManagerWithoutCountryCodesTakesTheChosenCountry() throws Exception {
        BillingActivityTest.buyPremium(true);
        File sheet = sheet(new String[]{"Ann", "7700 900001"});
        // a file manager's address; it names the file, the test gives its bytes
        Uri address = FileProvider.getUriForFile(app, "com.torrenix.whatsbulk.fileprovider", sheet);
        // The content resolver here serves a content URI only through a registered supplier, so
        // the file's bytes are opened fresh for this address on each read.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(address, () -> {
            try {
                return new FileInputStream(sheet);
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e);
            }
        });
        click(activity.addFab);
        click(activity.excelImportButton2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CountryCodePicker) dialog.findViewById(R.id.ccp)).setCountryForNameCode("GB");
        click(dialog.findViewById(R.id.btn_ok));
        // Answers the v2 picker with the content URI instead of a file URI.
        pickFile(1878, address);
        waitFor(() -> activity.contactAdapter.getItemCount() == 1);
        assertEquals("[Ann|+447700900001]", rows("SELECT name, mobile FROM contact_table").toString());
    }

    @Test
    public void badSheetRowStopsTheImportWithADialogNamingIt() throws Exception {
        BillingActivityTest.buyPremium(true);
        // The second row has an empty mobile.
        File sheet = sheet(new String[]{"Ann", "+44 7700 900001"}, new String[]{"Ben", ""}, new String[]{"Cat", "+44 7700 900003"});
        click(activity.addFab);
        click(activity.excelImportButton);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        pickFile(234, sheet);
        // The empty mobile sits at sheet row index 1, counting from 0, which is the line the
        // message names.
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Mobile no or Name is empty on the line 1"));
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
        // The row before the bad one stays stored, and the row after it is not imported.
        assertEquals("[Ann|+447700900001]", rows("SELECT name, mobile FROM contact_table").toString());
    }

    @Test
    public void csvRowsAreImportedWithoutTheHeaderAndTooShortRows() throws Exception {
        BillingActivityTest.buyPremium(true);
        File csv = new File(app.getCacheDir(), "list.csv");
        try (FileWriter writer = new FileWriter(csv)) {
            // A header line, a normal row, a row with a one-letter name and a row with a
            // five-digit number.
            writer.write("Name,Mobile Number\nAnn,07700 900001\nB,07700900002\nCarl,12345\n");
        }
        click(activity.addFab);
        click(activity.csvImportButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CountryCodePicker) dialog.findViewById(R.id.ccp)).setCountryForNameCode("GB");
        click(dialog.findViewById(R.id.btn_ok));
        // The CSV picker uses its own request code.
        pickFile(2137, csv);
        waitFor(() -> activity.progressLayout.getVisibility() == View.GONE && activity.contactAdapter.getItemCount() == 1);
        // Only the first data row is kept. With GB chosen, '07700 900001' loses its space and
        // gains +44 but keeps its leading zero, giving '+4407700900001'.
        assertEquals("[Ann|+4407700900001]", rows("SELECT name, mobile FROM contact_table").toString());
    }

    @Test
    public void sampleSheetIsDownloaded() {
        BillingActivityTest.buyPremium(true);
        click(activity.addFab);
        click(activity.excelImportButton);
        // The demo link enqueues a download instead of opening the picker.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.demo));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        // Only the end of the destination path is checked, because the folder before Download
        // depends on the storage root.
        assertTrue(shadowOf(request).getDestination().toString().endsWith("/Download/wbs_demo_excel_import_1.xlsx"));
    }

    @Test
    public void selectAllSearchDeleteSelectedAndTheAddMenu() {
        click(activity.addFab);
        // idle runs a second of delayed main-thread work, so showing the menu finishes before the
        // visibility check.
        idle();
        assertEquals(View.VISIBLE, activity.csvImportButton.getVisibility());
        click(activity.addFab);
        idle();
        // A second tap on the add button closes the menu.
        assertEquals(View.GONE, activity.csvImportButton.getVisibility());

        addContacts("Ann", "Ben", "Cat");
        EditText search = (EditText) activity.searchView.getChildAt(0);
        // Only the first name contains these letters, and only if case is ignored, since it starts
        // with a capital.
        search.setText("an");
        waitFor(() -> activity.contactAdapter.getItemCount() == 1);
        search.setText("");
        waitFor(() -> activity.contactAdapter.getItemCount() == 3);

        click(activity.findViewById(R.id.checkbox));
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        for (int i = 0; i < 3; i++) assertTrue(((CheckBox) row(list, i).findViewById(R.id.checkbox)).isChecked());
        int ben = 0;
        while (!activity.contactAdapter.differ.getCurrentList().get(ben).name.equals("Ben")) ben++;
        // Unticking that one row leaves the other two selected for deletion.
        click(row(list, ben).findViewById(R.id.checkbox));
        click(activity.deleteButton);
        // Deletion happens only after the confirm dialog's OK.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitFor(() -> activity.contactAdapter.getItemCount() == 1);
        assertEquals("[Ben]", rows("SELECT name FROM contact_table").toString());
    }

    @Test
    public void selectAllWhileSearchingKeepsTheOtherContactsForLaterSearches() {
        addContacts("Ann", "Ben", "Cat");
        EditText search = (EditText) activity.searchView.getChildAt(0);
        search.setText("an");
        waitFor(() -> activity.contactAdapter.getItemCount() == 1);
        // Select all is pressed while only one contact is shown.
        click(activity.findViewById(R.id.checkbox));
        search.setText("");
        waitFor(() -> activity.contactAdapter.getItemCount() == 3);
        for (Contact contact : activity.contactAdapter.differ.getCurrentList()) {
            // Only the contact visible during the search ends selected; the two hidden ones stay
            // unselected after the filter is cleared.
            assertEquals(contact.name, contact.name.equals("Ann"), contact.selected);
        }
    }

    @Test
    public void savedContactsMoveIntoTheNewCampaignAndItsPhoneBookGroup() {
        addContacts("Ann", "Ben");
        click(activity.saveButton);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.name);
        name.setText("Abc");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // The first name tried is refused and the dialog stays open.
        assertTrue(dialog.isShowing());
        name.setText("Team One");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // Saving runs in the background, and the success dialog appears when it is done.
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Successfully Saved"));

        List<String> campaign = rows("SELECT campaignid, name FROM campaign_table");
        assertEquals(1, campaign.size());
        // The campaign id is the first column of the single campaign row.
        String campaignId = campaign.get(0).split("\\|")[0];
        assertEquals("[Ann|" + campaignId + ", Ben|" + campaignId + "]",
                rows("SELECT name, campaignId FROM contact_table ORDER BY name").toString());
        assertEquals("Team One", campaign.get(0).split("\\|")[1]);
        // The phone book also gets a group titled with the campaign name, holding both contacts.
        assertEquals(2, groupMembers("Team One"));

        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Cancelling the success dialog opens BaseActivity on page 1 and finishes this screen.
        assertEquals("com.torrenix.whatsbulk.BaseActivity", next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("PAGE", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void freeVersionSavesAtMostTenContacts() {
        // Eleven contacts are added with no purchase made in this test.
        addContacts("A1", "A2", "A3", "A4", "A5", "A6", "A7", "A8", "A9", "A10", "A11");
        click(activity.saveButton);
        // Saving opens the purchase screen instead and writes no campaign.
        assertEquals(BillingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, rows("SELECT * FROM campaign_table").size());
    }

    // --- helpers ---

    private void click(View view) {
        // After each tap the main looper's due work is run, so dialogs, menus and posted results
        // exist before the next step.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void idle() {
        // Advances the looper's clock by one second while running tasks, which covers work posted
        // with a delay.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private void addContacts(String... names) {
        // Each number is '+44770090000' plus the index: index 0 gives '+447700900000' and index 10
        // gives '+4477009000010', so all of them differ.
        for (int i = 0; i < names.length; i++) activity.campaignViewModel.insertContact(new Contact(names[i], "+44770090000" + i));
        // Inserts go through the view model, so the helper waits until the adapter shows every one
        // of them.
        waitFor(() -> activity.contactAdapter.getItemCount() == names.length);
    }

    private void addToPhoneBook(String name, String number) {
        ContentResolver resolver = app.getContentResolver();
        ContentValues account = new ContentValues();
        // One raw contact with no account name; its id links the two data rows below.
        account.putNull(ContactsContract.RawContacts.ACCOUNT_NAME);
        long rawId = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, account));
        // A name row and a phone row, each with its value in DATA1.
        for (String[] data : new String[][]{{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, name},
                {ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, number}}) {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
            values.put(ContactsContract.Data.MIMETYPE, data[0]);
            values.put(ContactsContract.Data.DATA1, data[1]);
            resolver.insert(ContactsContract.Data.CONTENT_URI, values);
        }
    }

    private int groupMembers(String title) {
        ContentResolver resolver = app.getContentResolver();
        // Finds the group by title, then counts the membership rows whose DATA1 holds the group's
        // id; the assertion fails if no such group exists.
        try (Cursor group = resolver.query(ContactsContract.Groups.CONTENT_URI, new String[]{"_id"}, "title = ?", new String[]{title}, null)) {
            assertTrue(group.moveToFirst());
            try (Cursor members = resolver.query(ContactsContract.Data.CONTENT_URI, null, "mimetype = ? AND data1 = ?",
                    new String[]{ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE, group.getString(0)}, null)) {
                return members.getCount();
            }
        }
    }

    private File sheet(String[]... rows) throws Exception {
        // Every call writes the same file and replaces the previous sheet, so a sheet must be
        // picked before the next one is written.
        File file = new File(app.getFilesDir(), "contacts.xlsx");
        try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            XSSFSheet sheet = workbook.createSheet();
            for (int r = 0; r < rows.length; r++) {
                XSSFRow row = sheet.createRow(r);
                // Each string array becomes one row, with its items as cells starting at column 0.
                for (int c = 0; c < rows[r].length; c++) row.createCell(c).setCellValue(rows[r][c]);
            }
            workbook.write(out);
        }
        return file;
    }

    private void pickFile(int requestCode, File file) {
        pickFile(requestCode, Uri.fromFile(file));
    }

    private void pickFile(int requestCode, Uri uri) {
        // Takes the pending picker start and checks its request code, then returns RESULT_OK with
        // the given URI as the result data, as a picker would.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The row view at a position, after laying the list out. */
    private static View row(RecyclerView list, int position) {
        // An exact 1080 by 1920 pixel size lets the RecyclerView create and lay out its row views;
        // without that layout, findViewHolderForAdapterPosition has no holder for the position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Collects the text of every TextView under the view, one per line, so a dialog's message can
     * be searched whatever its layout.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 1000 passes of idling plus a 10 ms sleep, about 10 seconds at least, so real
        // background threads such as the database executor can finish; the final assert fails with
        // 'timed out'.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private List<String> rows(String sql) {
        List<String> rows = new ArrayList<>();
        // Reads through the open Room database; null cells come out as 'null', as in '|null' for a
        // contact without a campaign.
        try (Cursor cursor = ContactsRoomDatabase.getDatabase(app).getOpenHelper().getReadableDatabase().query(sql)) {
            while (cursor.moveToNext()) {
                StringBuilder row = new StringBuilder();
                // Columns are joined with '|', for example name|mobile.
                for (int i = 0; i < cursor.getColumnCount(); i++) row.append(i > 0 ? "|" : "").append(cursor.getString(i));
                rows.add(row.toString());
            }
        }
        return rows;
    }
}
