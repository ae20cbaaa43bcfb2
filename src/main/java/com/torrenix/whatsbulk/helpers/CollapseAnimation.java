package com.torrenix.whatsbulk.helpers;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class CollapseAnimation extends Animation {
        public final View v;
        public final int initialHeight;

        public CollapseAnimation(View v, int initialHeight) {
            this.v = v;
            this.initialHeight = initialHeight;
        }

        /**
         * Example: an initial height of 400 at 0.25 gives 300.
         */
        @Override
        public final void applyTransformation(float interpolatedTime, Transformation t) {
            // The last frame hides the view but leaves lp.height at the previous frame's value, so
            // a later expand must set the height itself.
            if (interpolatedTime == 1f) {
                v.setVisibility(View.GONE);
            } else {
                ViewGroup.LayoutParams lp = v.getLayoutParams();
                lp.height = initialHeight - (int) (initialHeight * interpolatedTime);
                v.requestLayout();
            }
        }

        @Override
        public final boolean willChangeBounds() { return true; }
    }
