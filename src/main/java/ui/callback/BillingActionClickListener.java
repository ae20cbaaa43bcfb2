/*
 * Routes a click on the billing screen to one of four actions, chosen by the code given at
 * construction: opening a chat, closing the screen, launching the billing client's purchase, or
 * creating a payment order. The order path needs a usable email on the activity. Without one, it
 * first asks the user to choose a Google account; with one, it shows the progress bar and sends
 * the create-order request, and OrderCreateCallback later hides that bar.
 */
package ui.callback;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.razorpay.Checkout;
import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.ui.utils.BillingActivity;

import api.ApiClient;
import com.google.gson.JsonObject;
import retrofit2.Call;

/**
 * This {@link View.OnClickListener} is used to perform actions
 * that are determined based on {@link #action} code
 */
public final class BillingActionClickListener implements View.OnClickListener {

    public final int action;
    public final BillingActivity activity;

    /**
     * Constructor
     *
     * @param activity activity controlling fee management
     * @param action   target action code
     */
    public BillingActionClickListener(BillingActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Click listener for actions based on {@link #action}
     *
     * @param view clicked view
     */
    @Override
    public final void onClick(final View view) {
        // Codes 0 to 2 each map to a single action; every other value falls through to the order
        // path.
        switch (action) {
            // Open whatsapp via intent
            case 0:
                BillingActivity billingActivity = activity;
                AppHelper.openChat(billingActivity, "910000000000");
                return;
            // Close the billing screen
            case 1:
                activity.finish();
                return;
            // Start the purchase flow
            case 2:
                activity.billingClient.launchPurchase(activity);
                return;
            // Requesting order from server
            default:
                // An email counts as usable only if it is non-null, non-empty and contains "@";
                // otherwise the account chooser opens instead of the order request.
                if (activity.email == null || activity.email.isEmpty() || !(activity.email.contains("@"))) {
                    // Ask the user to pick the account email
                    final String[] accountTypes = new String[]{"com.google"};
                    final Intent intent;
                    // From Android M onward the shorter overload is used, which takes no
                    // description text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        intent = AccountManager.newChooseAccountIntent(null, null, accountTypes, null, null, null, null);
                    } else {
                        intent = AccountManager.newChooseAccountIntent(null, null, accountTypes, false,
                                "Email id to which WBS to be linked", null, null, null);
                    }
                    // The chosen account returns to the activity's onActivityResult under this
                    // request code.
                    activity.startActivityForResult(intent, 789411);
                } else {
                    Checkout.preload(activity.getApplicationContext());
                    activity.binding.progressBar.setVisibility(View.VISIBLE); //shows the loading
                    ApiClient client;
                    // The shared ApiClient is created lazily under the class lock, so two
                    // concurrent clicks still create only one instance.
                    synchronized (ApiClient.class) {
                        if (ApiClient.instance == null) {
                            ApiClient.instance = new ApiClient();
                        }
                        client = ApiClient.instance;
                    }
                    final Call<JsonObject> call = client.service.createOrder();

                    // The request runs asynchronously, and the callback takes over both the result
                    // and removing the progress bar shown above.
                    call.enqueue(new OrderCreateCallback(activity)); //get a response
                }
        }
    }
}
