// Stand-in for Razorpay's Checkout (payment service, not here): opening the checkout ends with the
// payment not completed, answered on the main thread to the activity's PaymentResultWithDataListener.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;

    public static void preload(Context context) {
    }

    /** The merchant key; no payment is taken here. */
    public void setKeyID(String keyId) {
    }

    /**
     * Never shows a checkout form: every call ends in onPaymentError with PAYMENT_CANCELED, where
     * Razorpay's open shows its payment screen.
     */
    public void open(final Activity activity, final JSONObject options) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof PaymentResultWithDataListener) {
                    PaymentData data = new PaymentData(options.optString("order_id"), null,
                            options.optJSONObject("prefill") == null ? null
                                    : options.optJSONObject("prefill").optString("email"), null);
                    ((PaymentResultWithDataListener) activity).onPaymentError(PAYMENT_CANCELED,
                            "Payment not completed", data);
                }
            }
        });
    }
}
