package com.torrenix.whatsbulk.helpers;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's android:listDivider after each child. orientation VERTICAL puts it below items;
 * any other value puts it to their right.
 */
public final class ListDividerDecoration extends RecyclerView.ItemDecoration {
    public static final int[] DIVIDER_ATTRS = new int[]{android.R.attr.listDivider};
    public final Drawable divider;
    public int orientation;

    /**
     * Reserves the divider's size after each item, which onDraw then paints into. Example: a 2 px
     * divider adds 2 px under every row.
     */
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(orientation == RecyclerView.VERTICAL)
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        else
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent) {
        int left, top, bottom, right;
        // The divider spans the parent's inner width, from paddingLeft to width minus
        // paddingRight.
        if (orientation == RecyclerView.VERTICAL) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Starts below the child's bottom margin, matching the space reserved in getItemOffsets.
                top = child.getBottom() + params.bottomMargin;
                bottom = top + divider.getIntrinsicHeight();

                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(c);
            }
        } else {
            // In this branch left and right hold the top and bottom edges of the divider.
            left = parent.getPaddingTop();
            right = parent.getHeight() - parent.getPaddingBottom();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                top = child.getRight() + params.rightMargin;
                bottom = top + divider.getIntrinsicWidth();

                this.divider.setBounds(top, left, bottom, right);
                this.divider.draw(c);
            }

        }

    }

    public ListDividerDecoration(androidx.fragment.app.FragmentActivity context) {
        // Assumes the theme defines android:listDivider. divider is used later without a null
        // check.
        final TypedArray styledAttributes = context.obtainStyledAttributes(DIVIDER_ATTRS);
        divider = styledAttributes.getDrawable(0);

        // The drawable is read before recycle(). The TypedArray must not be used after it.
        styledAttributes.recycle();
        orientation = RecyclerView.VERTICAL;
    }
}
