// Stand-in for the viewability SDK's tree-walk callback (not served).
package visitors;

import android.view.View;

import org.json.JSONObject;

import viewability.ViewTraversal;

public interface ViewVisitor extends ViewTraversal.TraversalCallback {
    void visit(View child, ViewTraversal traversal, JSONObject rootRect, boolean rootHasNativeView);
}
