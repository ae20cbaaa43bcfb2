/*
 * Drives the premium purchase screen under Robolectric. buyPremium builds BillingActivity and can
 * make its billing client answer the next purchase paid. It then taps the Play purchase button and
 * drains the main looper, so other test classes can call it to reach a paid or unpaid state. The
 * test points ApiClient at StandInServer and sets a SIM country and an account. It then taps both
 * purchase buttons and checks that each ends unpaid with its own toast, the second also adding
 * exactly one server order.
 */
package com.torrenix.whatsbulk.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.preference.PreferenceManager;

import com.torrenix.whatsbulk.helpers.AppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;
import backend.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest {

    /**
     * Buys premium as a user does: the premium screen opened, the Play purchase tapped. paid: Play answers paid
     * (the stand-in's answerNextPurchasePaid()), else it answers as it does on its own, unpaid.
     */
    public static BillingActivity buyPremium(boolean paid) {
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class).setup().get();
        if (paid) {
            activity.billingClient.answerNextPurchasePaid();
        }
        activity.binding.okButton.performClick();
        // Drains the main looper so the purchase result posted back by the billing client is
        // handled before the activity is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void purchaseButtonsEndUnpaidWithTheirMessage() throws Exception {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, StandInServer.get().url());
        // ApiClient keeps a single instance; clearing it makes the next use build a new client
        // after the base URL property above is set.
        ApiClient.instance = null;
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("in");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("KEY_ACCOUNT", "buyer@example.com").apply();
        BillingActivity activity = buyPremium(false);
        assertEquals("User Cancelled", ShadowToast.getTextOfLatestToast());

        // Order count taken before the alt button, so the check below shows that this one tap
        // created exactly one order.
        int orders = StandInServer.get().orders.size();
        activity.binding.okAltButton.performClick();
        // Polls for up to 10 seconds of wall time, sleeping 20 ms between passes, because the
        // order request runs off the main thread; idling the looper delivers its posted result and
        // the toast.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && !"Payment failed/cancelled ".equals(ShadowToast.getTextOfLatestToast()); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Payment failed/cancelled ", ShadowToast.getTextOfLatestToast());
        assertEquals(orders + 1, StandInServer.get().orders.size());
        assertFalse(AppHelper.isPurchased(activity));
    }
}
