/*
 * Reacts to the outcome of an upload started from the billing screen. Success marks the purchase
 * as done and closes the activity; failure only shows a toast and leaves the screen open.
 */
package ui.callback;

import android.widget.Toast;

import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.ui.utils.BillingActivity;

import app.logging.Logger;
import tasks.FailureListener;
import tasks.SuccessListener;

/**
 * Handles success or failure of the upload
 */
public final class BillingUploadListener implements
        SuccessListener,
        FailureListener {

    public final BillingActivity activity;

    /**
     * Permanent constructor
     *
     * @param activity target activity
     */
    public BillingUploadListener(BillingActivity activity) {
        this.activity = activity;
    }

    /**
     * When upload is success
     *
     * @param o result
     */
    @Override
    public final void onSuccess(final Object o) {
        Logger.d("DocumentSnapshot successfully written!");
        // The purchased flag is stored before finish(), so it is already set when the activity
        // closes.
        AppHelper.setPurchased(activity, true);
        activity.finish();
    }

    /**
     * When upload fails
     *
     * @param e exception
     */
    @Override
    public final void onFailure(final Exception e) {
        Toast.makeText(activity, "Error in upload", Toast.LENGTH_SHORT).show();
    }
}
