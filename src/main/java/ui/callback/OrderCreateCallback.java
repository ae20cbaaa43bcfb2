/*
 * Receives the result of the create-order request sent from the billing screen. A 2xx response
 * with a body is converted from Gson's JsonObject to org.json; its data.id becomes the activity's
 * orderId, and checkout starts. Every other outcome shows a toast. The progress bar shown before
 * the request is hidden on every path through a HideProgressRunnable.
 */
package ui.callback;

import android.widget.Toast;

import com.torrenix.whatsbulk.ui.utils.BillingActivity;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This {@link Callback} implementation is used to handle callbacks
 */
public final class OrderCreateCallback implements Callback<JsonObject> {

    public final BillingActivity activity;

    /**
     * Permanent constructor
     *
     * @param activity Activity to be handled as self
     */
    public OrderCreateCallback(BillingActivity activity) {
        this.activity = activity;
    }

    /**
     * Handle order creation failure
     *
     * @param call call to be cancelled
     * @param t    error to be thrown
     */
    @Override
    public final void onFailure(Call<JsonObject> call, Throwable t) {
        //hide the progress and show error message using toast
        activity.runOnUiThread(new HideProgressRunnable(this, 0));
        Toast.makeText(activity.getApplicationContext(), "An error has occured", Toast.LENGTH_LONG).show();
        // The call is cancelled only after the failure has been reported to the user.
        call.cancel();
    }

    /**
     * Handle a successful response from server
     *
     * @param call     constructed call
     * @param response retrieved response from server
     */
    @Override
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Only status codes 200 through 299 count as success.
        if (response.code() >= 200 && response.code() < 300) {
            String responseData;
            if (response.body() != null) {
                //code 200
                JsonObject responseBody = response.body();
                final JSONObject object;
                try {
                    // The body passes through its JSON text into org.json. A missing "data" object
                    // or "id" string throws JSONException, which skips startCheckout and shows the
                    // error toast.
                    object = new JSONObject(responseBody.toString());
                    // Get order variables
                    activity.orderId = object.getJSONObject("data").getString("id");
                    // Call for razor pay integration
                    activity.startCheckout();
                } catch (final JSONException e) {
                    e.printStackTrace();
                    responseData = "error response from server";
                    Toast.makeText(activity, responseData, Toast.LENGTH_LONG).show();
                }
            } else {
                responseData = "Null response from server";
                Toast.makeText(activity, responseData, Toast.LENGTH_LONG).show();
            }
        } else {
            //code else than 200
            Toast.makeText(activity, "Response from server is not successful", Toast.LENGTH_LONG).show();
        }
        //hide the progress
        activity.runOnUiThread(new HideProgressRunnable(this, 1));
    }
}
