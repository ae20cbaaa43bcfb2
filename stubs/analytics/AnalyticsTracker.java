// Stand-in for the app's analytics service (not served): an event is only written to the log.
package analytics;

import android.content.Context;
import android.util.Log;

public final class AnalyticsTracker {
    public static void logEvent(Context context, String event) {
        Log.i("AnalyticsTracker", event);
    }

    /** The personalised import's name for logEvent. */
    public static void trackEvent(Context context, String event) {
        logEvent(context, event);
    }
}
