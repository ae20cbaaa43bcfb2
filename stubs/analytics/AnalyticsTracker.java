// Stand-in for the app's analytics (Firebase Analytics, which the registry does not serve): an event
// the app logs is written to the device log instead of being sent.
package analytics;

import android.content.Context;
import android.util.Log;

public final class AnalyticsTracker {
    public static void logEvent(Context context, String event) {
        Log.i("Analytics", event);
    }
}
