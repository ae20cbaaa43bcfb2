/*
 * Robolectric tests that drive SettingsActivity through its bound views and dialogs, the way a
 * user would. Each test then checks two things: what landed in the default SharedPreferences, and
 * what a newly built activity shows. The preferences outlive any one activity, so a second
 * activity built in the same test reads what the first one wrote. chooseAccount stands in for the
 * system account chooser that some clicks start.
 */
package com.torrenix.whatsbulk.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.helpers.AppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Takes the chooser intent that the latest click started for a result and answers it with
     * RESULT_OK and the given account name. It must be called right after a click that starts such
     * a chooser.
     */
    private static void chooseAccount(SettingsActivity activity, String account) {
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account));
        // The result is handled through the main looper, so the looper is idled before any
        // assertion reads the outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachSettingIsStoredAndShownOnReopening() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Written before the activity is built, so anything it reads from these flags during setup
        // already sees both set to true.
        prefs.edit().putBoolean("WHATSAPP_NORMAL_INSTALLED", true).putBoolean("WHATSAPP_BUSINESS_INSTALLED", true).apply();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        activity.settingsBinding.layoutWhatsappType.performClick();
        activity.whatsappDialogBinding.wBusiness.performClick();
        activity.settingsBinding.linMessageDelay.performClick();
        // The delay and link-preview dialogs share textDialogBinding, so each value is typed and
        // confirmed before the next dialog opens.
        activity.textDialogBinding.textValue.setText("3000");
        activity.textDialogBinding.btnOk.performClick();
        activity.settingsBinding.textLinkPreview.performClick();
        activity.textDialogBinding.textValue.setText("700");
        activity.textDialogBinding.btnOk.performClick();
        activity.settingsBinding.layoutContactType.performClick();
        activity.defaultContactDialogBinding.email.performClick();
        chooseAccount(activity, "contacts@example.com");
        activity.settingsBinding.pauseLayout.performClick();
        activity.settingsBinding.randomLayout.performClick();
        // The first activity is finished and a new one is built, so the checks below prove that
        // the values are reloaded from preferences and not kept in memory.
        activity.finish();

        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("com.whatsapp.w4b", prefs.getString("whatsapp_type", null));
        assertEquals("WhatsApp Business", reopened.settingsBinding.whatsTypeText.getText().toString());
        assertEquals("3000", prefs.getString("delay", null));
        // The label is the stored value with the resource suffix appended, e.g. "3000" followed by
        // R.string.msg_delay.
        assertEquals("3000" + reopened.getString(R.string.msg_delay), reopened.settingsBinding.textMessageDelay.getText().toString());
        assertEquals("700", prefs.getString("link_delay", null));
        assertEquals("700" + reopened.getString(R.string.lnk_delay), reopened.settingsBinding.textLinkPreview.getText().toString());
        assertEquals("contacts@example.com", reopened.settingsBinding.contactTypeText.getText().toString());
        assertTrue(reopened.settingsBinding.pause.isChecked());
        assertTrue(reopened.settingsBinding.random.isChecked());
    }

    @Test
    public void cancelledContactAccountChooserKeepsThePhoneContactType() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // An empty contact_type is the starting state that the activity shows as "phone".
        prefs.edit().putString("contact_type", "").apply();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        activity.settingsBinding.layoutContactType.performClick();
        activity.defaultContactDialogBinding.email.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled chooser comes back with no data Intent, and the stored value and the label
        // must both stay as they were.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", prefs.getString("contact_type", null));
        assertEquals("phone", activity.settingsBinding.contactTypeText.getText().toString());
    }

    @Test
    public void linkedAccountIsStoredButTheLicenceLookUpLeavesTheAppUnpaid() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        activity.settingsBinding.layoutActivation.performClick();
        chooseAccount(activity, "buyer@example.com");

        assertEquals("buyer@example.com", PreferenceManager.getDefaultSharedPreferences(activity).getString("KEY_ACCOUNT", null));
        assertEquals("buyer@example.com", activity.settingsBinding.purchaseEmail.getText().toString());
        // assertNotEquals against TRUE lets the LiveData value be either null or false.
        assertNotEquals(Boolean.TRUE, activity.viewModel.accountLinked.getValue());
        assertFalse(AppHelper.isPurchased(activity));
        // A second activity must show the linked account read from KEY_ACCOUNT, even though the
        // purchase stayed unpaid.
        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("buyer@example.com", reopened.settingsBinding.purchaseEmail.getText().toString());
    }
}
