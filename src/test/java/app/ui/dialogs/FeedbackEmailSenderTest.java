/*
 * Robolectric test that a rating below the prompt's threshold sends the typed feedback into an
 * e-mail intent built by FeedbackEmailSender.
 */
package app.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.torrenix.whatsbulk.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackEmailSenderTest {

    @Test
    public void lowRatingStartsTheFeedbackEmail() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Drops anything BaseActivity started on creation, so the next started activity is the
        // e-mail.
        shadowOf(activity).clearNextStartedActivities();
        // the rating prompt as BaseActivity builds it on each start once review_wbs is past 10
        RatingDialog.Builder builder = new RatingDialog.Builder(activity);
        builder.threshold = 3;
        builder.session = 10;
        builder.title = "How do you like the app?";
        builder.formSubmitListener = new FeedbackEmailSender(activity);
        RatingDialog dialog;
        // Loops until show actually leaves the dialog showing; each pass builds a new dialog from
        // the same builder.
        do {
            dialog = new RatingDialog(builder.context, builder);
            dialog.show();
        } while (!dialog.isShowing());

        // A rating of 2 is below the threshold of 3, so submit hands the feedback to the form
        // submit listener.
        dialog.ratingBar.setRating(2);
        dialog.feedback.setText("Sending stops after 50 contacts");
        dialog.submit.performClick();

        Intent email = shadowOf(activity).getNextStartedActivity();
        // The mail is an ACTION_SENDTO whose data URI carries the recipient and the encoded
        // feedback, which is why the text check decodes it first.
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertTrue(email.getDataString().contains("to=feedback@support.example"));
        assertTrue(Uri.decode(email.getDataString()).contains("Sending stops after 50 contacts"));
    }
}
