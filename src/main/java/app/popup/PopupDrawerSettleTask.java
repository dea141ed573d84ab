/*
 * Runnable that passes f and a target left position to d.smoothSlideViewTo, then requests a redraw
 * on the next animation frame.
 */
package app.popup;

import androidx.core.view.ViewCompat;

import com.lxj.xpopup.widget.PopupDrawerLayout;

import position.Position;

public final class PopupDrawerSettleTask implements Runnable {
    public final PopupDrawerLayout layout;

    public PopupDrawerSettleTask(PopupDrawerLayout popupDrawerLayout) {
        this.layout = popupDrawerLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PopupDrawerLayout popupDrawerLayout = this.layout;
        // When g is Position.Left the target is 0; otherwise it is f's left minus its measured
        // width, so left 1080 and width 800 give 280.
        popupDrawerLayout.d.smoothSlideViewTo(popupDrawerLayout.f, popupDrawerLayout.g == Position.Left ? 0 : popupDrawerLayout.f.getLeft() - popupDrawerLayout.f.getMeasuredWidth(), 0);
        ViewCompat.postInvalidateOnAnimation(popupDrawerLayout);
    }
}
