// Stand-in for XPopup's PopupDrawerLayout (XPopup is not served): its last child is the drawer, which a
// ViewDragHelper slides in from side g and out again.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import position.Position;

/**
 * No touch events reach the drag helper in this stub, so the drawer moves only when code tells d
 * to settle it, unlike XPopup's layout, which lets a finger drag it.
 */
public class PopupDrawerLayout extends FrameLayout {
    public ViewDragHelper d;
    public View f;
    public Position g = Position.Left;
    private boolean laidOut;

    public PopupDrawerLayout(Context context) {
        super(context);
        d = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == f;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return child.getMeasuredWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                int width = child.getMeasuredWidth();
                if (g == Position.Left) {
                    return Math.max(-width, Math.min(left, 0));
                }
                int layoutWidth = getMeasuredWidth();
                return Math.max(layoutWidth - width, Math.min(left, layoutWidth));
            }
        });
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        f = child;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The drawer starts off-screen on its side; later layouts keep where the drag helper put it.
        int drawerLeft = 0;
        if (f != null) {
            drawerLeft = laidOut ? f.getLeft() : g == Position.Left ? -f.getMeasuredWidth() : getMeasuredWidth();
        }
        super.onLayout(changed, left, top, right, bottom);
        if (f != null) {
            f.layout(drawerLeft, f.getTop(), drawerLeft + f.getMeasuredWidth(), f.getBottom());
            laidOut = true;
        }
    }

    @Override
    public void computeScroll() {
        if (d.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
