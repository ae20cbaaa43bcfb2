/*
 * Shrinks a view's layout height from a starting height down to nothing as the Animation runs,
 * then hides the view. Each frame rewrites the view's LayoutParams height and requests a new
 * layout, so the parent re-measures around it.
 */
package com.torrenix.whatsbulk.helpers;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class CollapseAnimation extends Animation {
        public final View view;
        public final int initialHeight;

        public CollapseAnimation(View view, int initialHeight) {
            this.view = view;
            this.initialHeight = initialHeight;
        }

        @Override
        public final void applyTransformation(float interpolatedTime, Transformation t) {
            // On the final frame the view becomes GONE instead of getting height 0. Its
            // LayoutParams keep the previous frame's height.
            if (interpolatedTime == 1f) {
                view.setVisibility(View.GONE);
            } else {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // Height falls linearly with time. For example, initialHeight 200 at time 0.25
                // gives 200 - 50 = 150 px.
                lp.height = initialHeight - (int) (initialHeight * interpolatedTime);
                view.requestLayout();
            }
        }

        @Override
        public final boolean willChangeBounds() { return true; }
    }
