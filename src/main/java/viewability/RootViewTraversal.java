/*
 * Serves as the root step of a view walk. Instead of descending into children, it collects the
 * root views of all currently visible tracked views. It then hands each root to the visitor
 * together with the delegate, which takes over below the roots. getRectInfo reports a zero-sized
 * rect plus a noOutputDevice flag derived from the UI mode.
 */
package viewability;

import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.j_2;

import com.android.billingclient.api.a0_2;
import com.android.billingclient.api.g0_2;

import enums.ModeMapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import jsonutil.RectJson;
import jsonutil.RectJson.OutputDeviceStatus;

import org.json.JSONException;
import org.json.JSONObject;

import trackedviews.TrackedView;

import tracking.ViewTracker;

import visitors.ViewVisitor;

public final class RootViewTraversal implements ViewTraversal {
    public final ViewTraversal delegate;

    public RootViewTraversal(ViewGroupTraversal delegate) {
        this.delegate = delegate;
    }

    @Override
    public final JSONObject getRectInfo(View view) {
        JSONObject rect = RectJson.create(0, 0, 0, 0);
        int currentModeType = g0_2.e.getCurrentModeType();
        // UI mode 1 (normal) becomes 2, mode 4 (television) becomes 1, any other mode 3.
        int outputDeviceType = (currentModeType != 1 ? currentModeType != 4 ? 3 : 1 : 2) == 1 ? j_2.g : 2;

        // Only the television mode passes j_2.g to the mapper and every other mode collapses to 2;
        // noOutputDevice is true only when STATUS_MAP gives 1 for the mapped index.
        boolean noOutputDevice = false;
        int androidOutputDeviceType = ModeMapper.map(outputDeviceType);
        switch (OutputDeviceStatus.STATUS_MAP[androidOutputDeviceType]) {
            case 1:
                noOutputDevice = true;
                break;
            default:
                break;
        }

        // If put throws, the rect is still returned, just without the flag.
        try {
            rect.put("noOutputDevice", noOutputDevice);
        } catch (JSONException e) {
            a0_2.a("Error with setting output device status");
        }

        return rect;
    }

    @Override
    public final void traverse(View view, JSONObject rootRect,
                         TraversalCallback cb, boolean sortByZI, boolean rootHasNativeView) {
        // Kept sorted by root Z ascending, so roots are visited from lowest to highest.
        ArrayList<View> list = new ArrayList<>();
        ViewTracker tracker = ViewTracker.instance;
        // With no ViewTracker instance the list stays empty and nothing is visited.
        if (tracker != null) {
            Collection<TrackedView> trackedViews = tracker.getTrackedViews();
            // Identity map keyed by root view reference, sized above the tracked count so it never
            // grows; it lets a root be added once.
            IdentityHashMap<View, View> viewMap = new IdentityHashMap<>(trackedViews.size() * 2 + 3);

            for (TrackedView trackedView : trackedViews) {
                View trackedViewRef = trackedView.viewRef.get();
                // Tracked entries whose reference has been cleared are skipped.
                if (trackedViewRef != null) {
                    // Inline isVisibleToUser
                    boolean isVisibleToUser = true;
                    // A view counts as visible only if attached and shown and neither it nor any
                    // View ancestor has alpha exactly 0; the walk up stops at the first parent
                    // that is not a View.
                    if (trackedViewRef.isAttachedToWindow() && trackedViewRef.isShown()) {
                        View v = trackedViewRef;
                        while (true) {
                            if (v == null) {
                                break;
                            }
                            if (v.getAlpha() == 0.0f) {
                                isVisibleToUser = false;
                                break;
                            }
                            ViewParent parent = v.getParent();
                            v = (parent instanceof View) ? (View)parent : null;
                        }
                    } else {
                        isVisibleToUser = false;
                    }

                    if (isVisibleToUser) {
                        View root = trackedViewRef.getRootView();
                        // continue moves on to the next tracked view, so several tracked views
                        // sharing one root add it only once.
                        if (root == null || viewMap.containsKey(root)) continue;
                        viewMap.put(root, root);
                        float z = root.getZ();
                        int newSize = list.size();
                        // Insertion step moving left only past strictly higher Z, so equal Z keeps
                        // arrival order; inserting Z 2 into [0, 2, 5] stops at index 2, giving [0,
                        // 2, 2, 5].
                        while (newSize > 0 && list.get(newSize - 1).getZ() > z) {
                            --newSize;
                        }
                        list.add(newSize, root);
                    }
                }
            }
        }

        // Each root is visited with the delegate rather than this, so the walk below the roots
        // uses the group traversal; cb must be a ViewVisitor or the cast throws.
        for (View item : list) {
            ((ViewVisitor) cb).visit(item, delegate, rootRect, rootHasNativeView);
        }
    }
}
