/*
 * Grows a view's layout height from zero toward a target height as the Animation runs, re-laying
 * out the view on each frame.
 */
package com.torrenix.whatsbulk.helpers;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

    public final class ExpandAnimation extends Animation {
        public final View view;
        public final int targetHeight;

        public ExpandAnimation(View view, int targetHeight) {
            this.view = view;
            this.targetHeight = targetHeight;
        }

        @Override
        public final void applyTransformation(float interpolatedTime, Transformation t) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Height scales linearly; for example, target 300 at time 0.5 gives 150 px. The final
            // frame switches to WRAP_CONTENT, so the view settles at its measured size, which can
            // differ from targetHeight.
            lp.height = (interpolatedTime == 1f)
                    ? ViewGroup.LayoutParams.WRAP_CONTENT
                    : (int) (targetHeight * interpolatedTime);
            view.requestLayout();
        }

        @Override
        public final boolean willChangeBounds() { return true; }
    }
