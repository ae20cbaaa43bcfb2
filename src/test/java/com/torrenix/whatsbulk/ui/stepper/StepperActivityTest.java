/*
 * Walks StepperActivity's intro pager with its next button and checks that both ways out store
 * show_info as false and finish the activity. One way is the final "GOT IT" click, the other is
 * the close button.
 */
package com.torrenix.whatsbulk.ui.stepper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.torrenix.whatsbulk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StepperActivityTest {

    @Test
    public void goingThroughOrClosingTheIntroStoresShowInfoFalse() {
        StepperActivity activity = Robolectric.buildActivity(StepperActivity.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The pager starts on page 0, so the loop starts at 1, and each click must move exactly
        // one page until the last title is reached.
        for (int page = 1; page < activity.titles.length; page++) {
            activity.nextButton.performClick();
            assertEquals(page, activity.viewPager.getCurrentItem());
        }
        assertEquals("GOT IT", activity.nextButton.getText().toString());
        // The flag is still unwritten on the last page and is only stored by the click that
        // follows.
        assertTrue(prefs.getBoolean("show_info", true));
        activity.nextButton.performClick();
        assertFalse(prefs.getBoolean("show_info", true));
        assertTrue(activity.isFinishing());

        // commit writes at once, so the second activity starts with show_info true again and the
        // close-button path is tested on its own.
        prefs.edit().putBoolean("show_info", true).commit();
        StepperActivity again = Robolectric.buildActivity(StepperActivity.class).setup().get();
        again.findViewById(R.id.bt_close).performClick();
        assertFalse(prefs.getBoolean("show_info", true));
        assertTrue(again.isFinishing());
    }
}
