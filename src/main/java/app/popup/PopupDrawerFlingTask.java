package app.popup;

import android.view.View;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;

import com.lxj.xpopup.widget.PopupDrawerLayout;

import drag.DragHelper;

import position.Position;

public final class PopupDrawerFlingTask implements Runnable {
    public final PopupDrawerLayout layout;

    public PopupDrawerFlingTask(PopupDrawerLayout popupDrawerLayout) {
        this.layout = popupDrawerLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PopupDrawerLayout popupDrawerLayout = this.layout;
        DragHelper dragHelper = popupDrawerLayout.d;
        dragHelper.cancel();
        // In drag state 2, the scroller is stopped at its final position. The callback gets the
        // jump from the last position, so it is not skipped before the state resets to 0.
        if (dragHelper.dragState == 2) {
            OverScroller overScroller = dragHelper.scroller;
            int currX = overScroller.getCurrX();
            int currY = overScroller.getCurrY();
            overScroller.abortAnimation();
            int currX2 = overScroller.getCurrX();
            int currY2 = overScroller.getCurrY();
            dragHelper.callback.onViewPositionChanged(dragHelper.capturedView, currX2, currY2, currX2 - currX, currY2 - currY);
        }
        dragHelper.setDragState(0);
        DragHelper dragHelper2 = popupDrawerLayout.d;
        View view = popupDrawerLayout.f;
        // For Position.Left the target x is minus f's width, which puts f's right edge at 0.
        // Otherwise it is the layout's own width.
        dragHelper2.slideViewTo(view, popupDrawerLayout.g == Position.Left ? -view.getMeasuredWidth() : popupDrawerLayout.getMeasuredWidth(), 0);
        ViewCompat.postInvalidateOnAnimation(popupDrawerLayout);
    }
}
