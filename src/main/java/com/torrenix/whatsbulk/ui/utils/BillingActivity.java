/*
 * Runs the premium purchase screen as a dialog-sized window with two payment routes: an in-app
 * purchase through BillingManager, and for a SIM country of IN an extra Razorpay checkout opened
 * by startCheckout. onCreate builds the billing client and its listener, loads or restores the
 * buyer email, and wires the buttons to BillingActionClickListener with codes 0 to 3. A successful
 * in-app purchase passes the order details down the db call chain, marks the app purchased through
 * AppHelper and finishes. Razorpay results arrive in onPaymentSuccess or onPaymentError because
 * the activity is the PaymentResultWithDataListener. email and orderId survive recreation through
 * the saved-state bundle.
 */
package com.torrenix.whatsbulk.ui.utils;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import app.billing.BillingErrorCode;
import app.billing.ProductType;

import base.BaseActivity2;

import billing.PurchaseItem;
import billing.SkuItem;

import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.torrenix.whatsbulk.App;
import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.databinding.ActivityBillingBinding;
import com.torrenix.whatsbulk.helpers.AppHelper;

import connector.BillingListener;
import connector.BillingManager;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import q4.s0_2;

import q5.k_2;
import q5.t_2;

import result.ErrorResult;

import ui.callback.BillingActionClickListener;
import ui.callback.BillingUploadListener;

public class BillingActivity extends BaseActivity2 implements PaymentResultWithDataListener  {

    public BillingManager billingClient;

    public ActivityBillingBinding binding;

    /**
     * Raw list of product ids that becomes BillingManager.skuIds; onCreate clears it and adds only
     * basic.
     */
    public final ArrayList skuList = new ArrayList();

    /**
     * Upper-cased SIM country code, or US if reading it throws; only the value IN shows the
     * alternate payment views.
     */
    public String simCountry;

    /**
     * Sent as order_id in the checkout options; replaced from the saved bundle when the activity
     * is recreated.
     */
    public String orderId = "5465";

    /**
     * Buyer email, taken from the saved bundle, the KEY_ACCOUNT preference or the account picker
     * result; used as checkout prefill and in the in-app purchase record.
     */
    public String email;

    /**
     * Code for the whatsapp button; the close, ok and alternate ok buttons pass 1, 2 and 3.
     */
    public static final int INITIAL_STATE = 0;

    public BillingActivity() {
        new MutableLiveData<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, or the framework throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = ActivityBillingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        // Any exception here, including a null TelephonyManager, falls back to US.
        try {
            // get country code
            simCountry = tm.getSimCountryIso().toUpperCase();
        }catch(Exception e ){
            // if anything not set the default country
            simCountry = "US";

        }
        try {
            skuList.clear();
            skuList.add("basic");

            // billingClient is assigned only after init returns; if building or init throws, it
            // stays null and the catch below only prints the error before setup goes on.
            BillingManager client = new BillingManager(this);
            client.skuIds = skuList;
            client.enabled = true;
            client.init();

            this.billingClient = client;

            client.listener = new BillingListener() {
                @Override
                public void onConnected() {

                }

                @Override
                public void onSkuDetails(List<SkuItem> list) {

                }

                @Override
                public void onPurchaseSuccess(PurchaseItem purchaseItem) {
                    try {
                        // The record is built only when an email containing @ is known. The toast,
                        // purchased flag and finish happen either way, and a failure while
                        // recording is printed without stopping them.
                        if (email != null && email.contains("@")) {
                            Map<String, String> userData = new HashMap<>();
                            userData.put("purchase_id", purchaseItem.orderId);
                            userData.put("email", email);
                            userData.put("timestamp", String.valueOf(purchaseItem.purchaseTime));

                            ((App) getApplicationContext()).db.a("playstore").f(purchaseItem.orderId).a(userData);

                        }
                    }catch(Exception e2){
                        e2.printStackTrace();
                    }
                    Toast.makeText(BillingActivity.this, "Purchase is successful, You are now activated the premium", Toast.LENGTH_SHORT).show();
                    AppHelper.setPurchased(BillingActivity.this, true);

                    finish();

                }

                @Override
                public void onPurchaseError(ErrorResult err) {
                    String message = "Please wait, Acknowledgement from Play Store is pending";
                    // error codes are matched by their ordinal
                    switch (((BillingErrorCode) err.code).ordinal()) {
                        // Ordinals 5, 8 and 14 give Purchase failed, 9 gives User Cancelled and 15
                        // the already-owned text; any other unlisted ordinal returns with no
                        // toast. Matching is by ordinal, so reordering the BillingErrorCode
                        // constants changes which message shows.
                        case 5:
                        case 8:
                        case 14:
                            message = "Purchase failed";
                            break;
                        case 6:
                            // Ordinal 6 shows the pending message as a long toast, black when
                            // getView returns a view, and returns. If anything throws, the break
                            // falls through to a short plain toast with the same text.
                            try {
                                Toast toast = Toast.makeText(BillingActivity.this, message, Toast.LENGTH_LONG);
                                View view = toast.getView();
                                if (view != null) {
                                    view.setBackgroundResource(R.color.black);
                                }
                                toast.show();
                                return;
                            } catch (Exception e) {
                                // fall back to a plain toast
                            }
                            break;
                        case 9:
                            message = "User Cancelled";
                            break;
                        case 15:
                            message = "ITEM_ALREADY_OWNED, Please contact Us";
                            break;
                        default:
                            return;
                    }
                    Toast.makeText(BillingActivity.this, message, Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onProductsLoaded(ProductType productType, List<PurchaseItem> list) {
                }

                @Override
                public void onDisconnected() {

                }
            };
        }catch(Exception e){
            e.printStackTrace();
        }


        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // Touches outside the window never close this screen.
        setFinishOnTouchOutside(false);

        if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("heading")) {
            binding.heading.setText(getIntent().getStringExtra("heading"));
        }

        // Saved state wins on recreation; a fresh start reads the email that onActivityResult
        // stored under KEY_ACCOUNT and keeps the default orderId.
        if( savedInstanceState != null) {
            orderId = savedInstanceState.getString("order_id");
            email = savedInstanceState.getString("mEmail");
        }
        else {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            email = prefs.getString("KEY_ACCOUNT", "");
        }

        binding.whatsappButton.setOnClickListener(new BillingActionClickListener(this, INITIAL_STATE));
        binding.closeButton.setOnClickListener(new BillingActionClickListener(this,1));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The label shows the stored purchase_price, while startCheckout always sends its fixed
        // amount, so the two are set independently.
        binding.skuPrice.setText( prefs.getString("purchase_price", "INR 550") );

        Window window = getWindow();
        // A transparent background lets the layout draw the dialog shape itself.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Width is 98% of the screen in pixels, truncated: 1080 * 0.98 = 1058.4 gives 1058.
        int width = (int) (metrics.widthPixels * 0.98);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = width;

        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        binding.okButton.setOnClickListener(new BillingActionClickListener(this, 2));

        // The layout, button and divider are shown only for IN. The alternate button gets its
        // listener in every case, even where it stays hidden.
        if(simCountry.equals("IN")){
            // add alternate payment
            binding.altLayout.setVisibility(View.VISIBLE);
            binding.okAltButton.setVisibility(View.VISIBLE);
            binding.dividerAlt.setVisibility(View.VISIBLE);
        } else {
            // hide alternate payment
            binding.altLayout.setVisibility(View.GONE);
            binding.okAltButton.setVisibility(View.GONE);
            binding.dividerAlt.setVisibility(View.GONE);
        }
        binding.okAltButton.setOnClickListener(new BillingActionClickListener(this, 3));

    }

    // gets called only when using razorpay
    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        try {

            // payment successfully received!
            if(paymentData != null && paymentData.getPaymentId() != null) {

                Map<String, String> userData = new HashMap<>();
                userData.put("mobile", paymentData.getUserContact());
                userData.put("order_id", paymentData.getOrderId());
                userData.put("purchase_id", paymentData.getPaymentId());
                userData.put("email", paymentData.getUserEmail());
                userData.put("timestamp", String.valueOf(new Date().getTime()));

                Toast.makeText(this, "Payment is Successful ", Toast.LENGTH_SHORT).show();

                // store under a random 20 character document id
                l8.b_2 tokens = ((App) getApplicationContext()).db.a("token");
                // Each of the 20 characters comes from nextInt(62), an index 0 to 61 into the
                // 62-character alphabet of capitals, small letters and digits: 0 picks A, 26 picks
                // a and 61 picks 9.
                SecureRandom random = u8.m_2.a;
                StringBuilder documentId = new StringBuilder();
                for (int i = 0; i < 20; i++) {
                    documentId.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
                            .charAt(random.nextInt(62)));
                }
                // Two separate BillingUploadListener instances built on this activity are passed
                // with k_2.a to the e and d calls on the result.
                t_2 task = tokens.f(documentId.toString()).a(userData);
                BillingUploadListener uploadListener = new BillingUploadListener(this);
                s0_2 executor = k_2.a;
                task.e(executor, uploadListener);
                task.d(executor, new BillingUploadListener(this));

            }
            else {
                Toast.makeText(this, "Erorr in Payment, Please contact support ", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception while building or sending the record is only logged under BILLING, and
            // the success toast may already have shown.
            Log.e("BILLING", "Exception in onPaymentSuccess", e);
        }
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        // The code, description and payment data are not read; one toast covers both failure and
        // cancellation.
        try {
            Toast.makeText(this, "Payment failed/cancelled ", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("BILLING", "Exception in onPaymentError", e);
        }
    }

    /**
     * Builds the checkout options and opens the Razorpay form over this activity, and the outcome
     * returns through onPaymentSuccess or onPaymentError. The email goes both in a prefill.email
     * key and inside the prefill object, and retry allows up to 4 attempts.
     */
    public final void startCheckout() {
        final Checkout checkout = new Checkout();

        checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");

        try {
            JSONObject options = new JSONObject();
            options.put("name", "WHATS BULK SENDER");
            options.put("description", "All in one messaging tool by Example Labs");
            options.put("send_sms_hash", true);

            options.put("allow_rotation", false);

            options.put("order_id", orderId);

            // The amount is a fixed string, 55000 subunits being 550.00 INR, and is not read from
            // purchase_price.
            options.put("currency", "INR");
            //pass amount in currency subunits
            options.put("amount", "55000");

            JSONObject preFill = new JSONObject();
            preFill.put("email", email);
            options.put("prefill.email", email);

            options.put("prefill", preFill);

            JSONObject subscription = new JSONObject();
            subscription.put("enabled", true);
            subscription.put("max_count", 4);

            options.put("retry", subscription);

            // If building the options or opening the form throws, the progress bar is hidden and
            // the exception message is shown in a toast.
            checkout.open(this, options);
        } catch (Exception e) {
            // hide the progress bar
            binding.progressBar.setVisibility(View.GONE);
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK for request 789411 changes email. It is saved under KEY_ACCOUNT so the
        // next fresh onCreate reads it, and it reads data without a null check.
        if(resultCode == Activity.RESULT_OK) {
            // if comming from pick the email address
            if( requestCode == 789411) {
                email = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);       //it will give you the mail id.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                prefs.edit().putString("KEY_ACCOUNT", email).apply();
            }
        }
    }

    /**
     * binding is cleared before super.onDestroy, so nothing may use it after this point.
     */
    @Override
    public void onDestroy() {
        // clean up the memory
        binding = null;

        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads back only the email; onCreate has already taken orderId from the same bundle.
        email = savedInstanceState.getString("mEmail");
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The keys order_id and mEmail must match the ones read in onCreate and
        // onRestoreInstanceState.
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("order_id", orderId);
        savedInstanceState.putString("mEmail", email);
    }
}
