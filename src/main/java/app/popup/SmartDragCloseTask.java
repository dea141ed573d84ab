/*
 * Runnable that aborts d's animation, calls SmartDragLayout.a with the distance back to a scroll
 * of zero and false, then sets j to 4.
 */
package app.popup;

import com.lxj.xpopup.widget.SmartDragLayout;

public final class SmartDragCloseTask implements Runnable {
    public final SmartDragLayout layout;

    public SmartDragCloseTask(SmartDragLayout smartDragLayout) {
        this.layout = smartDragLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SmartDragLayout smartDragLayout = this.layout;
        smartDragLayout.d.abortAnimation();
        // The delta is the negated scroll offset; for example, scrollY 450 gives -450.
        SmartDragLayout.a(smartDragLayout, 0 - smartDragLayout.getScrollY(), false);
        smartDragLayout.j = 4;
    }
}
