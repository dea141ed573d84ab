// Stand-in for a viewability SDK session's ad view (not served).
package trackedviews;

import android.view.View;

import java.lang.ref.WeakReference;

public class TrackedView {
    public final WeakReference<View> viewRef;

    public TrackedView(View view) {
        this.viewRef = new WeakReference<>(view);
    }
}
