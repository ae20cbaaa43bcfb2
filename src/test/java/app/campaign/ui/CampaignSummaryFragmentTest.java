/*
 * Robolectric tests for the campaign list. Each test seeds the Room database through its write
 * executor, hosts CampaignSummaryFragment in a bare AppCompatActivity and waits for the list to
 * fill. It then drives rows, switches, checkboxes and the delete, export and import buttons, and
 * checks the database, started intents, dialogs, toasts, notifications and written workbooks.
 * setUp and tearDown reset the shared database singleton and the FileProvider cache so no state
 * crosses tests. onDb, count and waitFor bridge the background executor and the main looper, which
 * must be idled for posted results to land.
 */
package app.campaign.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;
import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.helpers.MessageDialog;
import com.torrenix.whatsbulk.ui.summary.detailed.CampaignDetailActivity;
import com.torrenix.whatsbulk.ui.utils.BillingActivity;
import com.torrenix.whatsbulk.ui.utils.BillingActivityTest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.campaign.db.ContactDao;
import app.campaign.model.Contact;
import app.campaign.model.ContactTemplate;
import host.contacts.ContactsProvider;

/** The campaign list, hosted the way BaseActivity shows it: in a plain activity of the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class CampaignSummaryFragmentTest {
    /**
     * The Robolectric application; the database, notification manager and cache directory all come
     * from it.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private AppCompatActivity host;
    private CampaignSummaryFragment fragment;

    @Before
    public void setUp() throws Exception {
        // The cache is cleared before and after each test because each test gets its own storage
        // root, while FileProvider's static map would keep the old one.
        forgetFileProviderRoots();
        // Nulling the singleton makes the next getDatabase build a fresh database, so rows from
        // one test never appear in the next.
        ContactsRoomDatabase.INSTANCE = null;
        // Registers the contacts provider under the system contacts authority, so the import's
        // contact-group work has a provider to write to.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        // Grants the export's permissions up front, so no permission request interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionRequests.exportPermissions);
        // Reports external storage as mounted, since the export writes under it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() throws Exception {
        forgetFileProviderRoots();
        // Every test reaches getDatabase through save or open, so INSTANCE is set by the time this
        // closes it.
        ContactsRoomDatabase.INSTANCE.close();
        ContactsRoomDatabase.INSTANCE = null;
    }

    /** FileProvider keeps the storage roots it first saw in a static map; each test has its own. */
    private static void forgetFileProviderRoots() throws Exception {
        // Reads FileProvider's private static sCache map by reflection; setAccessible is needed
        // because the field is private.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    public static <T> T onDb(Callable<T> call) throws Exception {
        // Runs the call on the app's write executor and blocks for up to 10 seconds, keeping
        // database work off the main thread; a call that takes too long fails with
        // TimeoutException instead of hanging.
        return ContactsRoomDatabase.databaseWriteExecutor.submit(call).get(10, TimeUnit.SECONDS);
    }

    public static ContactDao contacts() {
        return ContactsRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).contactDao();
    }

    /**
     * Creates a campaign with the given id and name and one contact per mobile, named N plus the
     * mobile; save("c1", "Alpha", "+111") gives contact N+111 with mobile +111.
     */
    public static void save(String id, String name, String... mobiles) throws Exception {
        onDb(() -> {
            ContactsRoomDatabase db = ContactsRoomDatabase.getDatabase(RuntimeEnvironment.getApplication());
            db.campaignDao().insertCampaign(new ContactTemplate(id, name));
            for (String mobile : mobiles) db.contactDao().insertContact(new Contact(id, "N" + mobile, mobile));
            return null;
        });
    }

    /**
     * Counts the rows a raw SQL query returns, on the database executor; try-with-resources closes
     * the cursor.
     */
    public static int count(String sql, Object... args) throws Exception {
        return onDb(() -> {
            try (android.database.Cursor cursor = ContactsRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).query(sql, args)) {
                return cursor.getCount();
            }
        });
    }

    /** Idles the main looper until the condition holds (background work posts back to it). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls every 20 ms for up to 10 seconds, idling the main looper each time so posted UI
        // updates run before the condition is checked.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
        }
        // A final check after the deadline makes a failure report "timed out" instead of passing
        // silently.
        assertTrue("timed out", condition.call());
    }

    private RecyclerView open() throws Exception {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new CampaignSummaryFragment();
        // commitNow adds the fragment synchronously, so requireView works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerview);
        // More than one item means at least one campaign has arrived, since position 0 is not a
        // campaign; with 40 campaigns the count is 41.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at 1000 by 2000 pixels before a position is looked up; a position outside the
        // laid-out area gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsCampaignsSwitchStoresStatusDeleteConfirmsAndTapOpensDetail() throws Exception {
        save("c1", "Alpha", "+111", "+112");
        save("c2", "Beta", "+221");
        // Turning +112 off leaves Alpha with one active contact, which is why its count below
        // reads 1, not 2.
        onDb(() -> { contacts().setContactActive("+112", false); return null; });
        RecyclerView list = open();

        // Campaigns start at position 1, in the order they were saved.
        assertEquals("Alpha", text(row(list, 1), R.id.name));
        assertEquals("1", text(row(list, 1), R.id.campaign_count));
        assertEquals("Beta", text(row(list, 2), R.id.name));

        ((SwitchCompat) row(list, 1).findViewById(R.id.status)).setChecked(false);
        // Switching Alpha off writes its status, which leaves only Beta with status 1.
        waitFor(() -> count("SELECT campaignid FROM campaign_table WHERE status=1") == 1);

        ((CheckBox) row(list, 2).findViewById(R.id.checkbox)).setChecked(true);
        // With Beta ticked, delete first asks for confirmation in a MessageDialog before anything
        // is removed.
        fragment.requireView().findViewById(R.id.button_delete).performClick();
        MessageDialog confirm = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete the Campaign ?", confirm.twoButtonBinding.title.getText().toString());
        confirm.twoButtonBinding.btnOk.performClick();
        // After OK, the list shrinks from 3 items to 2, and Beta's contacts are gone while Alpha's
        // stay.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(onDb(() -> contacts().listContactsByCampaign("c2")).isEmpty());
        assertFalse(onDb(() -> contacts().listContactsByCampaign("c1")).isEmpty());

        // Tapping a campaign row starts CampaignDetailActivity with the campaign's id and name as
        // extras.
        row(list, 1).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(CampaignDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c1", detail.getStringExtra("CAMPAIGNID"));
        assertEquals("Alpha", detail.getStringExtra("CAMPAIGN_NAME"));
    }

    @Test
    public void scrollingRebindsRowsWithoutChangingTheCampaignsTheyShowedBefore() throws Exception {
        // Seeds 40 campaigns, c10 to c49; only c10 to c29, twenty of them, are enabled.
        onDb(() -> {
            for (int i = 10; i < 50; i++) {
                ContactTemplate campaign = new ContactTemplate("c" + i, "Campaign " + i);
                campaign.enabled = i < 30;
                ContactsRoomDatabase.getDatabase(app).campaignDao().insertCampaign(campaign);
            }
            return null;
        });
        RecyclerView list = open();
        // 40 campaigns plus the item at position 0.
        waitFor(() -> list.getAdapter().getItemCount() == 41);
        // Lays the list out once so the rows bind before the scroll.
        row(list, 1);
        // Scrolling recycles rows and binds them to other campaigns; if binding a switch fired its
        // change listener, the stored statuses would change.
        list.scrollBy(0, 1000);
        // Twenty campaigns are still enabled in the database after the rebinding.
        assertEquals(20, count("SELECT 1 FROM campaign_table WHERE status=1"));
        // In the adapter too, positions 1 to 20 hold the enabled campaigns.
        for (int i = 1; i <= 40; i++) assertEquals(i <= 20, ((CampaignAdapter) list.getAdapter()).getItem(i).enabled);
    }

    @Test
    public void exportWritesTheChosenCampaignsContactsAndNotifies() throws Exception {
        save("c1", "Alpha", "+111", "+112");
        save("c2", "Beta", "+221");
        // As on a device, the public Download folder lies in the external storage the file provider shares.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        RecyclerView list = open();

        ((CheckBox) row(list, 1).findViewById(R.id.checkbox)).setChecked(true);
        // Only Alpha is ticked, so only its contacts are exported, to a workbook named after the
        // campaign in AppHelper's folder.
        fragment.requireView().findViewById(R.id.button_export).performClick();
        File file = new File(AppHelper.getWbsFolder(), "Alpha.xlsx");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The export ends with a single notification whose text carries the file path.
        waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        assertTrue(shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText().toString().contains(file.getPath()));

        try (XSSFWorkbook book = new XSSFWorkbook(new FileInputStream(file))) {
            // One sheet, named after the campaign; Beta is not in it.
            assertEquals(1, book.getNumberOfSheets());
            Sheet sheet = book.getSheet("Alpha");
            // Each contact is one row starting at row 0, with the name in column 0 and the mobile
            // in column 1 and no header, so two contacts give a last row index of 1.
            assertEquals("N+111", sheet.getRow(0).getCell(0).getStringCellValue());
            assertEquals("+111", sheet.getRow(0).getCell(1).getStringCellValue());
            assertEquals("+112", sheet.getRow(1).getCell(1).getStringCellValue());
            assertEquals(1, sheet.getLastRowNum());
        }
    }

    @Test
    public void exportThatCannotWriteItsFileSaysSoAndHidesTheProgress() throws Exception {
        save("c1", "Alpha", "+111");
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // A directory created at the workbook's own path means the file cannot be opened for
        // writing.
        assertTrue(new File(AppHelper.getWbsFolder(), "Alpha.xlsx").mkdirs());
        RecyclerView list = open();

        ((CheckBox) row(list, 1).findViewById(R.id.checkbox)).setChecked(true);
        fragment.requireView().findViewById(R.id.button_export).performClick();
        // The progress bar goes back to GONE even though the write failed.
        waitFor(() -> fragment.progressBar.getVisibility() == View.GONE);
        assertEquals("Error occurred in writing the excel file", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void importIsPremiumThenMakesASheetACampaignAndStopsAtABadRow() throws Exception {
        save("c1", "Alpha", "+111");
        File file = new File(app.getCacheDir(), "team.xlsx");
        try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = book.createSheet("Team");
            // Rows 0 and 1 hold numbers in two formats; row 2 is not a number, and row 3 comes
            // after it.
            String[][] rows = {{"Ann", "+44 7700 900123"}, {"Bob", "7700-900456"}, {"Carl", "none"}, {"Dan", "123"}};
            for (int i = 0; i < rows.length; i++) {
                Row row = sheet.createRow(i);
                row.createCell(0).setCellValue(rows[i][0]);
                row.createCell(1).setCellValue(rows[i][1]);
            }
            book.write(out);
        }
        RecyclerView list = open();
        View importButton = fragment.requireView().findViewById(R.id.button_import);

        // Without premium, the import button only opens BillingActivity.
        importButton.performClick();
        Intent billing = shadowOf(host).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), billing.getComponent().getClassName());

        BillingActivityTest.buyPremium(true);
        importButton.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        // The picker's result is delivered with the workbook's file URI, as a document picker
        // would return it.
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        // The item at position 0, Alpha and the new campaign Team make 3 items.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        MessageDialog error = (MessageDialog) ShadowDialog.getLatestDialog();
        // Carl's row is index 2 in the sheet; the import reports that line and stops, so Dan at
        // index 3 is never read.
        assertEquals("Mobile no invalid on the line 2", error.oneButtonBinding.body.getText().toString());
        assertEquals("Team", text(row(list, 2), R.id.name));
        // The new campaign's key is read from the item's title field.
        String id = ((CampaignAdapter) list.getAdapter()).getItem(2).title;
        List<Contact> imported = onDb(() -> contacts().listContactsByCampaign(id));
        // Only the two rows before the bad line were saved.
        assertEquals(2, imported.size());
        // Spaces and dashes are dropped and a leading plus is ensured: +44 7700 900123 becomes
        // +447700900123, and 7700-900456 becomes +7700900456.
        assertTrue(imported.contains(new Contact("Ann", "+447700900123")));
        assertTrue(imported.contains(new Contact("Bob", "+7700900456")));
        // The sheet's name also reaches the contacts provider: AppHelper.checkGroup finds Team
        // instead of returning -1.
        assertFalse(AppHelper.checkGroup(app, "Team").equals("-1"));
    }
}
