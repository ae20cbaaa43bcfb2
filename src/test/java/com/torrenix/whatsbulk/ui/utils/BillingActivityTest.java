package com.torrenix.whatsbulk.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.preference.PreferenceManager;

import com.torrenix.whatsbulk.App;
import com.torrenix.whatsbulk.helpers.AppHelper;

import java.util.Map;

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

    private static BillingActivity open() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("KEY_ACCOUNT", "buyer@example.com").apply();
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void purchaseButtonsEndUnpaidWithTheirMessage() throws Exception {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, StandInServer.get().url());
        ApiClient.instance = null;
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("in");
        BillingActivity activity = open();

        activity.binding.okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("User Cancelled", ShadowToast.getTextOfLatestToast());

        int orders = StandInServer.get().orders.size();
        activity.binding.okAltButton.performClick();
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && !"Payment failed/cancelled ".equals(ShadowToast.getTextOfLatestToast()); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Payment failed/cancelled ", ShadowToast.getTextOfLatestToast());
        assertEquals(orders + 1, StandInServer.get().orders.size());
        assertFalse(AppHelper.isPurchased(activity));
    }

    @Test
    public void paidAnswerFromPlaySetsThePurchaseFlagAndRecordsIt() {
        BillingActivity activity = open();

        activity.billingClient.answerNextPurchasePaid();
        activity.binding.okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AppHelper.isPurchased(activity));
        Map<String, Map<String, Object>> records = ((App) activity.getApplication()).db.written("playstore");
        assertEquals(1, records.size());
        assertEquals("buyer@example.com", records.values().iterator().next().get("email"));
        assertTrue(activity.isFinishing());
    }
}
