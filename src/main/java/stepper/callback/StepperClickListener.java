/*
 * Handles the intro pager's two buttons: kind 0 moves the pager one page on while pages remain,
 * and every other case, closing or paging past the last title, falls through to saving the flag
 * and finishing the activity.
 */
package stepper.callback;

import android.view.View;

import androidx.preference.PreferenceManager;

import com.torrenix.whatsbulk.ui.stepper.StepperActivity;

/**
 * The intro's buttons: 0 = NEXT (GOT IT on the last page finishes), 1 = close. Finishing or closing
 * stores show_info false, so the intro opens no more.
 */
public final class StepperClickListener implements View.OnClickListener {
    public final StepperActivity activity;
    public final int kind;

    public StepperClickListener(StepperActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            int next = activity.viewPager.getCurrentItem() + 1;
            // With three titles and the pager on item 2, next is 3, which is not below 3, so the
            // tap ends the intro instead of paging.
            if (next < activity.titles.length) {
                activity.viewPager.setCurrentItem(next);
                return;
            }
        }
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("show_info", false).apply();
        activity.finish();
    }
}
