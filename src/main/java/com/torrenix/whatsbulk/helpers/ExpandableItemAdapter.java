/*
 * Shows Option items in a RecyclerView, where each row has a title, a hidden body and a button
 * that expands or collapses the body with a height animation. Each Option's enabled flag records
 * whether its row is open. The button handler flips the flag and animates, and onBindViewHolder
 * reapplies the flag to recycled rows without animation. The adapter keeps the caller's list
 * object itself, so size and items are read from it live.
 */
package com.torrenix.whatsbulk.helpers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.campaign.model.Option;
import util.StringHelper;

import com.torrenix.whatsbulk.R;

import java.util.ArrayList;
import java.util.List;

public final class ExpandableItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * enabled on each Option doubles as the expanded state of its row.
     */
    public List<Option> items;

    public final class ExpandableViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, bodyView;
        public ImageButton expandButton;
        public View parentLayout, expandLayout;

        public ExpandableViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.name);
            bodyView = v.findViewById(R.id.expanded_body);
            expandButton = v.findViewById(R.id.bt_expand);
            expandLayout = v.findViewById(R.id.lyt_expand);
            parentLayout = v.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Every row inflates item_expand whatever the viewType, so every holder is an
        // ExpandableViewHolder, the only type onBindViewHolder fills.
        return new ExpandableViewHolder(
                StringHelper.inflate(recyclerView, R.layout.item_expand, recyclerView, false));
    }

    public ExpandableItemAdapter(ArrayList<Option> originalItemsList) {
        this.items = originalItemsList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ExpandableViewHolder) {
            final ExpandableViewHolder expandableViewHolder = (ExpandableViewHolder)holder;
            final Option option = this.items.get(position);
            expandableViewHolder.titleView.setText(option.key);
            expandableViewHolder.bodyView.setText(option.text);
            // An empty handler is set on the row, so clicks on the row itself do nothing and only
            // the button toggles.
            expandableViewHolder.parentLayout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                        }
                    });
            expandableViewHolder.expandButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // The new state is the opposite of the flag read at click time from
                            // the Option captured at bind.
                            boolean expanded = !option.enabled;
                            View expandLayout = expandableViewHolder.expandLayout;
                            ViewAnimationHelper.rotateArrow(view, expanded, true);
                            if (expanded) {
                                // While the body is still GONE, it is measured at the parent's
                                // exact width with unbounded height to learn its full height. Its
                                // height is then forced to 0 and it is made visible, so the
                                // animation grows it from nothing to measuredHeight.
                                expandLayout.measure(View.MeasureSpec.makeMeasureSpec(((View) expandLayout.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                int measuredHeight = expandLayout.getMeasuredHeight();
                                expandLayout.getLayoutParams().height = 0;
                                expandLayout.setVisibility(View.VISIBLE);
                                ExpandAnimation expandAnimation = new ExpandAnimation(expandLayout, measuredHeight);
                                // The duration in ms equals the height in dp. For example, 300 px
                                // at density 2.0 gives 150 ms, so a taller body animates longer at
                                // the same speed.
                                expandAnimation.setDuration((long)((int)((float)measuredHeight / expandLayout.getContext().getResources().getDisplayMetrics().density)));
                                expandLayout.startAnimation(expandAnimation);
                                expandLayout.startAnimation(expandAnimation);
                            } else {
                                // Collapse starts from the height left by the last layout pass,
                                // which is the body's current height on screen.
                                int measuredHeight = expandLayout.getMeasuredHeight();
                                CollapseAnimation collapseAnimation = new CollapseAnimation(expandLayout, measuredHeight);
                                collapseAnimation.setDuration((long)((int)((float)measuredHeight / expandLayout.getContext().getResources().getDisplayMetrics().density)));
                                expandLayout.startAnimation(collapseAnimation);
                            }
                            // Stores the new state so that a later bind of this position restores
                            // it without animating.
                            ExpandableItemAdapter.this.items.get(position).enabled = expanded;
                        }
                    });
            // The stored state is reapplied at bind, because a recycled holder may still show
            // another item's state.
            if (option.enabled) {
                expandableViewHolder.expandLayout.setVisibility(View.VISIBLE);
            } else {
                expandableViewHolder.expandLayout.setVisibility(View.GONE);
            }
            ViewAnimationHelper.rotateArrow(expandableViewHolder.expandButton, option.enabled, false);
        }
    }
}
