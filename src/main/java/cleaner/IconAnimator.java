package cleaner;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import view.IconView;

/**
 * Turns the icon round without end while it is attached to a window; detaching stops it, so the
 * animator never outlives the page.
 */
public final class IconAnimator {
    public static void start(IconView iconView) {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(iconView, View.ROTATION, 0f, 360f);
        animator.setDuration(2000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        iconView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                animator.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animator.cancel();
            }
        });
        if (iconView.isAttachedToWindow()) {
            animator.start();
        }
    }
}
