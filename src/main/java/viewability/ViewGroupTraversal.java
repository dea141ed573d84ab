/*
 * Traversal step for ordinary views: it reports a view's on-screen rect, and it hands each direct
 * child of a ViewGroup to the visitor, passing itself so the visitor can recurse with the same
 * traversal.
 */
package viewability;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import jsonutil.RectJson;

import org.json.JSONObject;

import visitors.ViewVisitor;

public final class ViewGroupTraversal implements ViewTraversal {
    /**
     * Reused by every getRectInfo call; its values are copied into the JSON before the next call
     * overwrites them.
     */
    public final int[] screenLocation = new int[2];

    @Override
    public final JSONObject getRectInfo(View view) {
        if (view == null) {
            return RectJson.create(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        int[] loc = this.screenLocation;
        view.getLocationOnScreen(loc);
        return RectJson.create(loc[0], loc[1], width, height);
    }

    @Override
    public final void traverse(View view, JSONObject rootRect,
                         TraversalCallback cb, boolean sortByZI, boolean rootHasNativeView) {
        // Views that are not ViewGroups have no children, so nothing is visited.
        if (!(view instanceof ViewGroup)) return;
        ViewGroup vg = (ViewGroup) view;

        // Children are bucketed by exact Z, buckets are visited in ascending Z and each bucket in
        // child index order; Z values 1, 0, 1 at indexes 0, 1, 2 are visited as index 1, then 0,
        // then 2.
        if (sortByZI) {
            HashMap<Float, ArrayList<View>> map = new HashMap<>();
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                float z = child.getZ();
                ArrayList<View> list = map.get(z);
                if (list == null) {
                    list = new ArrayList<>();
                    map.put(z, list);
                }
                list.add(child);
            }
            ArrayList<Float> keys = new ArrayList<>(map.keySet());
            Collections.sort(keys);
            for (Float zKey : keys) {
                for (View child : map.get(zKey)) {
                    ((ViewVisitor) cb).visit(child, this, rootRect, rootHasNativeView);
                }
            }
        } else {
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                ((ViewVisitor) cb).visit(child, this, rootRect, rootHasNativeView);
            }
        }
    }
}
