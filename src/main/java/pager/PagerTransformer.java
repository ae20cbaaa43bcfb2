/*
 * Fades wizard pages according to their offset from the centre.
 */
package pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The wizard's page change: a page fades as it slides out and in.
 */
public final class PagerTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        // Position 0 is fully opaque, ±0.5 gives alpha 0.5, and ±1 or beyond is clamped to 0.
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
