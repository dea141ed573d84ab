// Stand-in for XPopup's SmartDragLayout (XPopup is not served): its child sits just below the bottom
// edge and scrolling up by its height (l) reveals it. j is the status: 1 open, 2 closed, 3 opening,
// 4 closing.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;

public class SmartDragLayout extends FrameLayout {
    private static final int DURATION = 400;
    public OverScroller d;
    public boolean f = true;
    public boolean i = false;
    public int j = 2;
    public int l;

    public SmartDragLayout(Context context) {
        super(context);
        d = new OverScroller(context);
    }

    public static void a(SmartDragLayout layout, int dy, boolean isOpen) {
        layout.d.startScroll(layout.getScrollX(), layout.getScrollY(), 0, dy, (int) (isOpen ? DURATION : DURATION * 0.8f));
        ViewCompat.postInvalidateOnAnimation(layout);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        l = child.getMeasuredHeight();
        int childTop = getMeasuredHeight();
        child.layout(child.getLeft(), childTop, child.getRight(), childTop + l);
    }

    @Override
    public void computeScroll() {
        if (d.computeScrollOffset()) {
            int y = Math.max(0, Math.min(d.getCurrY(), l));
            scrollTo(d.getCurrX(), y);
            if (y == l) {
                j = 1;
            } else if (y == 0) {
                j = 2;
            }
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
