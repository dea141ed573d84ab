/*
 * Runnable that calls SmartDragLayout.a with the distance from the current vertical scroll to l
 * and true, then sets j to 3.
 */
package app.popup;

import com.lxj.xpopup.widget.SmartDragLayout;

public final class SmartDragOpenTask implements Runnable {
    public final SmartDragLayout layout;

    public SmartDragOpenTask(SmartDragLayout smartDragLayout) {
        this.layout = smartDragLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SmartDragLayout smartDragLayout = this.layout;
        int scrollY = smartDragLayout.l - smartDragLayout.getScrollY();
        // When both f and i are set, the distance is cut to a third: l 900 and scrollY 300 give
        // 600, or 200.
        if (smartDragLayout.f && smartDragLayout.i) {
            scrollY /= 3;
        }
        SmartDragLayout.a(smartDragLayout, scrollY, true);
        smartDragLayout.j = 3;
    }
}
