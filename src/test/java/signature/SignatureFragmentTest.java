/*
 * Drives the signature screen end to end under Robolectric. It opens the screen from the base
 * activity's card, fills in and confirms the create dialog, and waits until the adapter holds one
 * row, then checks that row's text. It then swipes that row left and waits until the list is
 * empty. After each test the shared database instance is closed and its static field cleared.
 */
package signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.torrenix.whatsbulk.BaseActivity;
import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A signature made in the create dialog is listed and deleted by a swipe (the send wizard test picks one). */
@RunWith(RobolectricTestRunner.class)
public class SignatureFragmentTest {
    @After
    public void tearDown() {
        ContactsRoomDatabase.INSTANCE.close();
        // Clearing the static field after closing means no later test in this run reaches the
        // closed instance through it.
        ContactsRoomDatabase.INSTANCE = null;
    }

    /** Database writes and the list refresh run off the main thread; wait for what they lead to. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times with a 10 ms sleep, so about five seconds, and drains the main
        // looper each round so that posted results get applied. On timeout it returns without an
        // error, so the caller's next assertion is what reports the failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void createdSignatureIsListedAndDeleted() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.findViewById(R.id.card8).performClick();
        ShadowLooper.idleMainLooper();
        SignatureFragment fragment = (SignatureFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_nav);

        fragment.binding.newSignature.performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        // Each dialog field and the OK button must be both shown and have a visible area on the
        // 360x640 dp screen that the qualifiers set.
        for (int id : new int[]{R.id.m_name, R.id.m_text, R.id.btn_ok}) assertTrue(create.findViewById(id).isShown() && create.findViewById(id).getGlobalVisibleRect(new Rect()));
        ((EditText) create.findViewById(R.id.m_name)).setText("Thanks");
        ((EditText) create.findViewById(R.id.m_text)).setText("Regards, Ann");
        create.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> fragment.adapter.getItemCount() == 1);
        TextView row = fragment.binding.recycleView.getChildAt(0).findViewById(R.id.text);
        assertEquals("Regards, Ann", row.getText().toString());

        // Calls the swipe callback directly rather than simulating a drag gesture.
        fragment.swipeCallback.onSwiped(fragment.binding.recycleView.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        waitFor(() -> fragment.adapter.getItemCount() == 0);
        assertEquals(0, fragment.adapter.getItemCount());
    }
}
