package app.popup;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.lxj.xpopup.widget.PopupDrawerLayout;

import position.Position;

public final class PopupDrawerFlingTask implements Runnable {
    public final PopupDrawerLayout layout;

    public PopupDrawerFlingTask(PopupDrawerLayout popupDrawerLayout) {
        this.layout = popupDrawerLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PopupDrawerLayout popupDrawerLayout = this.layout;
        // A running settle is stopped at its final position (the callback gets the jump) and the
        // drag state resets to idle.
        popupDrawerLayout.d.abort();
        ViewDragHelper dragHelper2 = popupDrawerLayout.d;
        View view = popupDrawerLayout.f;
        // For Position.Left the target x is minus f's width, which puts f's right edge at 0.
        // Otherwise it is the layout's own width.
        dragHelper2.smoothSlideViewTo(view, popupDrawerLayout.g == Position.Left ? -view.getMeasuredWidth() : popupDrawerLayout.getMeasuredWidth(), 0);
        ViewCompat.postInvalidateOnAnimation(popupDrawerLayout);
    }
}
