/*
 * Supplies the list adapter with one linear alpha animator, taking each item from fully
 * transparent to opaque.
 */
package app.core;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.chad.library.adapter.base.animation.BaseAnimation;

/** Fades a list item in as it first appears. */
public final class ListItemAnimation implements BaseAnimation {
    @Override
    public Animator[] animators(View view) {
        // Only alpha changes; the duration stays at the ObjectAnimator default.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animator.setInterpolator(new LinearInterpolator());
        return new Animator[]{animator};
    }
}
