package viewability;

import android.view.View;

import org.json.JSONObject;

// Traversal contract implemented by RootViewTraversal and ViewGroupTraversal.
public interface ViewTraversal {
    JSONObject getRectInfo(View view);
    /**
     * rootRect and rootHasNativeView are passed unchanged to every visit call.
     */
    void traverse(View view, JSONObject rootRect, TraversalCallback cb, boolean sortByZI, boolean rootHasNativeView);

    interface TraversalCallback {
        // The traversals cast their callback to ViewVisitor.
    }
}
