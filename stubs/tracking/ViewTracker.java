// Stand-in for the viewability SDK's session registry (not served).
package tracking;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import trackedviews.TrackedView;

public final class ViewTracker {
    /**
     * Never assigned in this stub, so it stays null.
     */
    public static ViewTracker instance;
    private final ArrayList<TrackedView> trackedViews = new ArrayList<>();

    public void add(TrackedView trackedView) {
        trackedViews.add(trackedView);
    }

    public Collection<TrackedView> getTrackedViews() {
        return Collections.unmodifiableCollection(trackedViews);
    }
}
