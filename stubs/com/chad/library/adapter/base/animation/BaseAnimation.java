// Stand-in for the list-adapter library's item animation type.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    /** The animators to run on an item view as it first appears. */
    Animator[] animators(View view);
}
