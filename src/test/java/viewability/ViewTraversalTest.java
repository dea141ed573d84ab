/*
 * Tests the view-group and root-view traversals using a visitor that only records each view it is
 * handed, in order. The group test covers children in index order and in z order, a traversal that
 * starts at a leaf, and the rectangle JSON for a view and for null. The root test covers the
 * no-output-device rectangle on a television, then checks that visible roots holding tracked views
 * are visited once each, lowest z first.
 */
package viewability;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.j_2;

import com.android.billingclient.api.g0_2;

import java.util.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import trackedviews.TrackedView;
import tracking.ViewTracker;
import visitors.ViewVisitor;

@RunWith(RobolectricTestRunner.class)
public class ViewTraversalTest {
    private final List<Object> visited = new ArrayList<>();
    private final ViewVisitor visitor = (child, traversal, rootRect, rootHasNativeView) -> visited.add(child);

    @After
    public void tearDown() {
        ViewTracker.instance = null;
        // 2 is the field's initial value. The root test sets it to 1, the no-output-device code,
        // so it must be restored for later tests.
        j_2.g = 2;
    }

    private static FrameLayout content() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        return root;
    }

    private static View child(FrameLayout parent, float z) {
        View child = new View(parent.getContext());
        child.setZ(z);
        parent.addView(child, new FrameLayout.LayoutParams(50, 60));
        return child;
    }

    @Test
    public void walksChildrenInIndexOrZOrderAndMeasuresThem() throws Exception {
        FrameLayout root = content();
        View[] children = {child(root, 2), child(root, 0), child(root, 2), child(root, 1)};
        ViewGroupTraversal traversal = new ViewGroupTraversal();
        traversal.traverse(root, null, visitor, false, false);
        // With z ordering, children sort by ascending z and equal z keeps index order. Here z
        // values 2, 0, 2, 1 give children 1, 3, 0, 2.
        traversal.traverse(root, null, visitor, true, false);
        // A plain view has no children, so starting the traversal at one adds nothing to the
        // visited list.
        traversal.traverse(children[0], null, visitor, true, false);
        assertEquals(Arrays.asList(children[0], children[1], children[2], children[3], children[1], children[3], children[0], children[2]), visited);

        // Layout runs on the looper; before it runs, the child's position and size would still be
        // zero.
        shadowOf(Looper.getMainLooper()).idle();
        int[] location = new int[2];
        children[0].getLocationOnScreen(location);
        JSONObject rect = traversal.getRectInfo(children[0]);
        assertEquals(location[0] + "," + location[1] + " 50x60", rect.getInt("x") + "," + rect.getInt("y") + " " + rect.getInt("width") + "x" + rect.getInt("height"));
        // A null view yields a rectangle with zero height rather than an exception.
        assertEquals(0, traversal.getRectInfo(null).getInt("height"));
    }

    @Test
    public void visitsDistinctVisibleRootsLowestZFirst() throws Exception {
        RootViewTraversal traversal = new RootViewTraversal(new ViewGroupTraversal());
        assertFalse(traversal.getRectInfo(null).getBoolean("noOutputDevice"));
        // Mode type 4 is Configuration.UI_MODE_TYPE_TELEVISION. Together with status code 1, the
        // root rectangle reports no output device and zero width, and the traversal below visits
        // nothing.
        shadowOf(g0_2.e).setCurrentModeType(4);
        j_2.g = 1;
        JSONObject rect = traversal.getRectInfo(null);
        assertTrue(rect.getBoolean("noOutputDevice"));
        assertEquals(0, rect.getInt("width"));
        traversal.traverse(null, null, visitor, false, false);
        assertTrue(visited.isEmpty());

        FrameLayout first = content();
        FrameLayout second = content();
        FrameLayout hidden = content();
        hidden.setAlpha(0f);
        ViewTracker tracker = new ViewTracker();
        // Two tracked views share the first root, and the hidden root has alpha zero. So only two
        // distinct roots qualify, each visited once per pass.
        for (View view : new View[] {child(first, 0), child(second, 0), child(first, 0), child(hidden, 0)}) {
            tracker.add(new TrackedView(view));
        }
        ViewTracker.instance = tracker;
        traversal.traverse(null, null, visitor, false, false);
        // Both roots start at z 0, so the first pass visits first then second. Raising the first
        // root's z makes the second pass visit second then first.
        first.getRootView().setZ(5);
        traversal.traverse(null, null, visitor, false, false);
        assertEquals(Arrays.asList(first.getRootView(), second.getRootView(), second.getRootView(), first.getRootView()), visited);
    }
}
