/*
 * Seeds a finished send into a fresh Room database before each test and drives the report screens
 * over it. recordSend writes one campaign with four contacts, a dashboard row with two successes
 * and one fail, and results for +1 to +3 only. showReports hosts ReportFragment in a plain
 * activity. openDetail taps a count card and builds ReportDetailedActivity from the intent it
 * starts, and rows flattens that screen's list. The tests check swipe delete, the failed-number
 * export and resending to the contact with no result.
 */
package reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;
import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.services.WASenderFgSvc;
import com.torrenix.whatsbulk.ui.reports.send.ReportDetailedActivity;

import app.campaign.model.CampaignInfo;
import app.campaign.model.CampaignUpdate;
import app.campaign.model.Contact;
import app.campaign.model.ContactTemplate;
import app.campaign.model.ImportRecord;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/** A send recorded as the sending service records it: +1 and +2 succeeded, +3 failed, +4 pending. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void recordSend() throws Exception {
        ContactsRoomDatabase.INSTANCE = null;
        ContactsRoomDatabase db = ContactsRoomDatabase.getDatabase(app);
        // Writes run on the database's write executor, and get waits up to 10 seconds so every row
        // is stored before a test opens a screen; a failure inside surfaces as an
        // ExecutionException.
        ContactsRoomDatabase.DATABASE_WRITE_EXECUTOR.submit(() -> {
            db.campaignDao().insertCampaign(new ContactTemplate("c1", "Friends"));
            for (int i = 1; i <= 4; i++) db.contactDao().insertContact(new Contact("c1", "N" + i, "+" + i));
            CampaignUpdate dash = new CampaignUpdate();
            dash.dashId = "d1";
            dash.creationDate = "1000";
            dash.campaignId = "c1";
            dash.body = "Hello";
            dash.successes = 2;
            dash.fails = 1;
            db.dashboardDao().saveDashboard(dash);
            // Marks every c1 contact with the send's date first; the loop below then sets SUCCESS
            // or FAIL only for +1 to +3, so +4 keeps no result.
            db.contactDao().updateContactStatus("c1", "1000");
            for (int i = 1; i <= 3; i++) {
                CampaignInfo info = new CampaignInfo();
                // i < 3 makes +1 and +2 succeed and +3 fail, matching the dashboard's counts of 2
                // and 1.
                info.status = i < 3;
                info.campaignId = "c1";
                info.mobile = "+" + i;
                info.creationDate = "1000";
                info.dashId = "d1";
                db.dashboardDao().saveDetailedContact(info);
                db.contactDao().updateContactStatusByMobile("c1", "+" + i, i < 3 ? "SUCCESS" : "FAIL");
            }
        }).get(10, TimeUnit.SECONDS);
    }

    @After
    public void closeDb() {
        // Closed and cleared so that the next test's recordSend builds a new database.
        ContactsRoomDatabase.INSTANCE.close();
        ContactsRoomDatabase.INSTANCE = null;
    }

    /**
     * Gives background work up to about 5 seconds (500 passes of 10 ms), idling the main looper
     * each pass; it asserts nothing, so callers check the outcome themselves.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The report list as BaseActivity.showFragment puts it in the drawer's frame after a run. */
    private RecyclerView showReports() throws InterruptedException {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so that the AppCompat host has an AppCompat theme when its
        // views are created.
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        FrameLayout frame = new FrameLayout(host.get());
        // The fragment replaces into R.id.frame_nav, so the content view must be a container with
        // that id.
        frame.setId(R.id.frame_nav);
        host.get().setContentView(frame);
        ReportFragment fragment = new ReportFragment();
        Bundle args = new Bundle();
        args.putString("SUCCESS", "2");
        args.putString("FAILURE", "1");
        args.putString("TOTAL", "4");
        args.putString("TEXT", "Hello");
        fragment.setArguments(args);
        host.get().getSupportFragmentManager().beginTransaction().setTransition(4097)
                .replace(R.id.frame_nav, fragment, null).addToBackStack(null).commit();
        // Waits until the fragment has created its list and laid out at least one card.
        await(() -> fragment.recyclerView != null && fragment.recyclerView.getChildCount() > 0);
        return fragment.recyclerView;
    }

    private ReportDetailedActivity openDetail(RecyclerView list, int card) throws InterruptedException {
        // Clicks the given card inside the first report row; the detail screen is started through
        // the application, so its intent is read from the application's shadow.
        list.getChildAt(0).findViewById(card).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        ReportDetailedActivity detail = Robolectric.buildActivity(ReportDetailedActivity.class, intent).setup().get();
        // Waits until the detail list has loaded from the database.
        await(() -> detail.adapter.getItemCount() > 0);
        return detail;
    }

    private static List<String> rows(ReportDetailedActivity detail) {
        List<String> rows = new ArrayList<>();
        // Each record becomes its value, a space, then its name, for example '+3 N3'.
        for (ImportRecord record : detail.adapter.getCurrentList()) rows.add(record.value + " " + record.name);
        return rows;
    }

    @Test
    public void listShowsTheSendsCountsAndTheSummaryAndSwipeDeletesIt() throws Exception {
        RecyclerView list = showReports();
        View card = list.getChildAt(0);
        assertEquals("Friends", ((TextView) card.findViewById(R.id.name)).getText().toString());
        assertEquals("2", ((TextView) card.findViewById(R.id.success)).getText().toString());
        assertEquals("1", ((TextView) card.findViewById(R.id.fails)).getText().toString());
        assertEquals("1", ((TextView) card.findViewById(R.id.pending)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.card_pending).getVisibility());
        // The summary dialog opened with the list shows the success count passed in the arguments.
        TextView success = ShadowDialog.getLatestDialog().findViewById(R.id.campaign_success);
        assertEquals("2", success.getText().toString());
        // two successes are not more than 10: no rating prompt
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(app).getInt("review_wbs", -1));

        // The swipe is made by calling the ItemTouchHelper callback's onSwiped directly, reached
        // by reflection on its private field, because the test performs no touch drag; the helper
        // is the list's first item decoration.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(list.getChildViewHolder(card), ItemTouchHelper.LEFT);
        // Deletion goes through the database, so the adapter empties only after the background
        // work finishes.
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void exportAsksForStorageThenWritesTheFailedNumber() throws Exception {
        // as on a device: Downloads lies under the external storage root that FileProvider serves
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        Field roots = FileProvider.class.getDeclaredField("sCache"); // earlier tests' storage roots
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        RecyclerView list = showReports();
        assertEquals(List.of("+1 N1", "+2 N2"), rows(openDetail(list, R.id.card_success)));
        ReportDetailedActivity detail = openDetail(list, R.id.card_fail);
        assertEquals(List.of("+3 N3"), rows(detail));
        detail.findViewById(R.id.export_failed).performClick();
        // The first export tap only asks for storage permission, with this request code.
        assertEquals(19, shadowOf(detail).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(ReportPermissions.permissions);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        // Robolectric does not answer the permission request itself, so the grant is recorded and
        // the result callback is called by hand, which starts the export.
        detail.onRequestPermissionsResult(19, ReportPermissions.permissions, granted);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The export ends by posting one notification, and waiting for it ensures the file is
        // written before it is read.
        await(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        File[] files = AppHelper.getWbsFolder().listFiles((dir, name) -> name.startsWith("fail_Friends") && name.endsWith(".xlsx"));
        assertEquals(1, files.length);
        try (XSSFWorkbook book = new XSSFWorkbook(files[0])) {
            Sheet sheet = book.getSheet("FAILED");
            // A getLastRowNum of 0 means a single row: only the failed contact, name then number,
            // with no header.
            assertEquals(0, sheet.getLastRowNum());
            assertEquals("N3", sheet.getRow(0).getCell(0).getStringCellValue());
            assertEquals("+3", sheet.getRow(0).getCell(1).getStringCellValue());
        }
    }

    @Test
    public void resendSendsToThePendingContactOnly() throws Exception {
        // The send delays are stored before the service is started.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("delay", "10").putString("link_delay", "5").apply();
        ReportDetailedActivity detail = openDetail(showReports(), R.id.card_pending);
        assertEquals(List.of("+4 N4"), rows(detail));
        detail.findViewById(R.id.re_send).performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(WASenderFgSvc.class.getName(), start.getComponent().getClassName());
        assertFalse(start.getBooleanExtra("status", true));

        // Robolectric only records a service start, so the service is created and handed the same
        // intent by hand.
        WASenderFgSvc sender = Robolectric.setupService(WASenderFgSvc.class);
        sender.onStartCommand(start, 0, 1);
        List<String> opened = new ArrayList<>();
        Intent next;
        do {
            next = null;
            // Each pass advances the system clock by one second and sleeps 20 ms, so the worker
            // thread's timed waits run out; there are up to 500 tries per opened screen.
            for (int i = 0; next == null && i < 500; i++) {
                next = shadowOf(app).getNextStartedActivity();
                ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
                Thread.sleep(20);
            }
            assertNotNull(next);
            // A screen with a jid is a chat opened for one number; the first screen without one is
            // the closing report, recorded by its TOTAL, and it ends the loop.
            opened.add(next.getStringExtra("jid") != null ? next.getStringExtra("jid") : "report of " + next.getStringExtra("TOTAL"));
        } while (next.getStringExtra("jid") != null);
        // Lets the worker thread finish before closeDb closes the database.
        sender.worker.join(5000);
        // Only +4, the contact with no result, is messaged, and the report counts one contact.
        assertEquals(List.of("+4@s.whatsapp.net", "report of 1"), opened);
    }
}
