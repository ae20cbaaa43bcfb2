/*
 * Static helpers that show, hide and rotate views with 200 ms view-property animations. Showing
 * fades a view in while it slides up from one view-height below its place. Hiding reverses that
 * and sets the view GONE at the end. hideInstantly leaves a view hidden, transparent and offset,
 * which is the state fadeSlideIn starts from.
 */
package com.torrenix.whatsbulk.helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class SlideAnimations {

    /**
     * Hide the view immediately without animation
     */
    public static void hideInstantly(View view) {
        view.setVisibility(View.GONE);
        view.setTranslationY(view.getHeight());
        view.setAlpha(0f);
    }

    public static void rotateIcon(View icon, boolean expand) {
        // Rotates to 135 degrees when expanding and back to 0 when collapsing.
        icon.animate()
                .rotation(expand ? 135f : 0f)
                .setDuration(200)
                .setListener(new EmptyAnimatorListener());
    }

    /**
     * Fade In + Slide Up animation
     */
    public static void fadeSlideIn(View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        // A view that was never laid out reports height 0, so it then only fades in without
        // sliding.
        view.setTranslationY(view.getHeight());
        view.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                })
                .start();
    }

    /**
     * Fade Out + Slide Down animation
     */
    public static void fadeSlideOut(View view) {
        // Resetting to visible, opaque and unshifted makes the hide start from the shown state,
        // even if the view was hidden or mid-animation.
        view.setVisibility(View.VISIBLE);
        view.setAlpha(1f);
        view.setTranslationY(0f);
        view.animate()
                .setDuration(200)
                .translationY(view.getHeight())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // GONE is applied only once the animation ends, so the view stays on
                        // screen while it fades and slides.
                        view.setVisibility(View.GONE);
                        super.onAnimationEnd(animation);
                    }
                })
                .alpha(0f)
                .start();
    }

}
