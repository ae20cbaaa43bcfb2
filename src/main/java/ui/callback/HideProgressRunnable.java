/*
 * Hides the billing screen's progress bar when run. OrderCreateCallback posts it through
 * runOnUiThread because view changes must happen on the UI thread.
 */
package ui.callback;

import android.view.View;

/**
 * Call this {@link Runnable} to result in determining order create
 * progress layout visibility in UI thread
 */
public final class HideProgressRunnable implements Runnable {

    public final int mode;
    public final OrderCreateCallback owner;

    /**
     * Mandatory constructor
     *
     * @param callback call back which involves progress visibility
     */
    public HideProgressRunnable(OrderCreateCallback callback, final int mode) {
        this.mode = mode;
        owner = callback;
    }

    /**
     * Hiding progress layout in UI thread
     */
    @Override
    public final void run() {
        // The failure path passes mode 0 and the response path passes mode 1, but both modes hide
        // the bar the same way.
        switch (mode) {
            case 0:
                owner.activity.binding.progressBar.setVisibility(View.GONE);
                break;
            default:
                owner.activity.binding.progressBar.setVisibility(View.GONE);
        }
    }
}
