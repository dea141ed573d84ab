/*
 * Static lookups that screen tests call after a click. They run the tasks due on the main looper,
 * find a view attached to an activity's window, take the next activity intent the application
 * started, and read the newest recorded analytics event.
 */
package app.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import app.core.AnalyticsTracker;

import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** Small lookups shared by the screen tests. */
public final class Ui {
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the decor view's direct children are checked. The first instance of cls wins, and the
     * result is null when none is attached.
     */
    public static <T> T popup(Activity activity, Class<T> cls) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (cls.isInstance(decor.getChildAt(i))) {
                return cls.cast(decor.getChildAt(i));
            }
        }
        return null;
    }

    /**
     * Robolectric removes the intent it hands back, so each call yields the next started activity,
     * and null once none are left.
     */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String lastEvent() {
        List<String> events = AnalyticsTracker.getInstance().events;
        // Returns null instead of throwing when nothing has been recorded yet.
        return events.isEmpty() ? null : events.get(events.size() - 1);
    }
}
