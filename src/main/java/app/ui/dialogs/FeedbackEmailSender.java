/*
 * Builds a mailto intent with a fixed subject and recipient and the given text as body, then
 * starts it from the activity. If no app can handle it, a toast is shown instead.
 */
package app.ui.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.torrenix.whatsbulk.BaseActivity;

import kotlin.jvm.functions.Function1;

public final class FeedbackEmailSender implements Function1 {
    public final BaseActivity activity;

    public FeedbackEmailSender(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object message) {
        String  body = (String)message;

        // Uri.encode escapes the body, so spaces, ampersands and newlines in the message cannot
        // break the query string.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:?subject=" + "Feedback-Whats Bulk Sender&to=" + "feedback@support.example&body=" + Uri.encode(body)));

        try {
            activity.startActivity(emailIntent);

        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, "Error in launching the default email client", Toast.LENGTH_SHORT).show();
        }
        // Function1 requires a return value, and nothing useful is produced here.
        return null;
    }
}
