package app.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the app's analytics events. No analytics service is connected: each event is logged and
 * kept in memory, in the order it was sent.
 */
public final class AnalyticsTracker {
    public static AnalyticsTracker instance;
    public final List<String> events = new ArrayList<>();

    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public void trackEvent(String event, String key, String value) {
        logEvent(event + "/" + key + "/" + value);
    }

    public void logEvent(String event) {
        Log.i("AnalyticsTracker", event);
        events.add(event);
    }
}
