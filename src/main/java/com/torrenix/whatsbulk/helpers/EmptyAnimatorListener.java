/*
 * Animator listener whose end callback only runs the adapter's default, so ending an animation
 * does nothing extra.
 */
package com.torrenix.whatsbulk.helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EmptyAnimatorListener extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(Animator animation) { super.onAnimationEnd(animation); }
}
