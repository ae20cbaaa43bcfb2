package com.torrenix.whatsbulk.helpers;

import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Helper utility responsible for applying view animations.
 *
 * Returns the expanded state so the caller can update
 * its internal state.
 */
public final class ViewAnimationHelper {
    /**
     * Rotates the arrow icon based on expanded/collapsed state.
     *
     * @param arrow view to be rotated
     * @param isExpanded current section state
     * @param animate whether animation should be applied
     * @return the expanded state
     */
    public static boolean rotateArrow(View arrow, boolean isExpanded, boolean animate) {

        final long duration = 200L;

        // ViewPropertyAnimator starts by itself, so no start() call is needed.
        ViewPropertyAnimator animator = arrow.animate();

        if (isExpanded) {
            // Rotate to expanded position (180 deg)
            animator
                    .setDuration(animate ? duration : 0)
                    .rotation(180f);

            return true;
        } else {
            // Rotate to collapsed position (0 deg)
            animator
                    .setDuration(animate ? duration : 0)
                    .rotation(0f);

            return false;
        }
    }
}
