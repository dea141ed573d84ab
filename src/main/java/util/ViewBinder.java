package util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Child-view lookup for the hand-written bindings: searches the children of root (and their
 * descendants), not root itself, and returns the first view with the id, or null.
 */
public final class ViewBinder {
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(int id, View root) {
        return (T) findChildView(id, root);
    }

    public static View findChildView(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
