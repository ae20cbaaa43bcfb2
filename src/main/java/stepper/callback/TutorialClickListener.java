/*
 * Opens the tutorial as an ACTION_VIEW intent, reading the address from resources on each tap so
 * the value for the current configuration is used.
 */
package stepper.callback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.ui.stepper.StepperActivity;

/** The intro's tutorial link: opens the tutorial page (its address is the string setting tutorial_url). */
public final class TutorialClickListener implements View.OnClickListener {
    public final StepperActivity activity;

    public TutorialClickListener(StepperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The system picks the app that views the parsed URI.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.tutorial_url))));
    }
}
