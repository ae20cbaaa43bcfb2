/*
 * Robolectric test that seeds one campaign and one past send, then opens the history screen from
 * BaseActivity's card. It checks the row's name, text and relative time, follows the Direct send
 * button into the wizard, and clears the history through the menu. Database work runs on the app's
 * write executor, and the main looper is idled so the fragment's posted updates land.
 */
package app.sender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.BaseActivity;
import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;
import com.torrenix.whatsbulk.ui.scheduled.SenderPagerActivity;

import app.campaign.model.CampaignUpdate;
import app.campaign.model.ContactTemplate;
import app.ui.dialogs.PermissionRequests;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

/** The send history lists the sends in the database; its menu clears them; Direct opens the wizard. */
@RunWith(RobolectricTestRunner.class)
public class SenderHistoryFragmentTest {
    @After
    public void tearDown() {
        // Closing and dropping the singleton lets the next test build its own database.
        ContactsRoomDatabase.INSTANCE.close();
        ContactsRoomDatabase.INSTANCE = null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 seconds, idling the main looper each round; the final
        // assert fails if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listsPastSendsAndClearsThem() throws Exception {
        // Starts from a fresh database instance.
        ContactsRoomDatabase.INSTANCE = null;
        Application app = RuntimeEnvironment.getApplication();
        ContactsRoomDatabase db = ContactsRoomDatabase.getDatabase(app);
        // The inserts run on the write executor, and get blocks until they finish, so the data is
        // in place before the activity opens.
        ContactsRoomDatabase.DATABASE_WRITE_EXECUTOR.submit(() -> {
            db.campaignDao().insertCampaign(new ContactTemplate("c1", "Friends"));
            CampaignUpdate send = new CampaignUpdate();
            send.dashId = "d1";
            // Stored as a millisecond string three minutes in the past, which the row shows as "3
            // minutes ago".
            send.creationDate = String.valueOf(System.currentTimeMillis() - 3 * 60 * 1000);
            send.campaignId = "c1";
            send.body = "Hello all";
            db.dashboardDao().saveDashboard(send);
        }).get(10, TimeUnit.SECONDS);

        // Granting contacts and storage up front keeps BaseActivity from asking on start.
        shadowOf(app).grantPermissions(PermissionRequests.contactsAndStoragePermissions);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // card4 puts the history fragment into frame_nav; idling the looper lets that transaction
        // run.
        host.findViewById(R.id.card4).performClick();
        ShadowLooper.idleMainLooper();
        SenderHistoryFragment fragment = (SenderHistoryFragment) host.getSupportFragmentManager().findFragmentById(R.id.frame_nav);
        RecyclerView list = fragment.historyBinding.recyclerviewSend;
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Friends", ((TextView) row.itemView.findViewById(R.id.name)).getText().toString());
        assertEquals("Hello all", ((TextView) row.itemView.findViewById(R.id.body)).getText().toString());
        assertEquals("3 minutes ago", ((TextView) row.itemView.findViewById(R.id.date)).getText().toString());

        // Clears the activities started so far, so the next one started is the wizard.
        shadowOf(app).clearNextStartedActivities();
        // btnSend shows the send choices; sendDirect then starts SenderPagerActivity with type 1.
        fragment.historyBinding.btnSend.performClick();
        fragment.historyBinding.sendDirect.performClick();
        Intent wizard = shadowOf(host).getNextStartedActivity();
        assertEquals(SenderPagerActivity.class.getName(), wizard.getComponent().getClassName());
        assertEquals(1, wizard.getIntExtra("type", 0));

        // The delete menu item goes straight to onOptionsItemSelected; the adapter empties once
        // the clearing write completes.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_timeline_delete));
        waitFor(() -> fragment.adapter.getItemCount() == 0);
    }
}
