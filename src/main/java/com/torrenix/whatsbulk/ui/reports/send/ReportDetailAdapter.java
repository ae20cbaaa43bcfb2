/*
 * Shows ImportRecord items in a RecyclerView, one row per record with its 1-based position, name
 * and value. When a new list is submitted, ListAdapter diffs it against the old one with
 * ReportDiffCallback and rebinds only the rows that changed.
 */
package com.torrenix.whatsbulk.ui.reports.send;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.R;

import util.StringHelper;

import app.campaign.model.ImportRecord;

public final class ReportDetailAdapter extends ListAdapter<ImportRecord, ReportDetailAdapter.ReportViewHolder> {

    public ReportDetailAdapter(ReportDiffCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder holder, int position) {
        // Positions are zero-based, so the first row shows 1.
        holder.indexView.setText(String.valueOf(position + 1));
        holder.mobileView.setText(getItem(position).value);
        holder.nameView.setText(getItem(position).name);

    }

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReportViewHolder(StringHelper.inflate(parent, R.layout.report_detailed, parent, false));
    }

    public static final class ReportViewHolder extends RecyclerView.ViewHolder {

        public TextView indexView;
        public TextView nameView;
        public TextView mobileView;

        public ReportViewHolder(View itemView) {
            super(itemView);
            indexView = itemView.findViewById(R.id.si);
            nameView = itemView.findViewById(R.id.r_name);
            mobileView = itemView.findViewById(R.id.r_mobile);
        }

    }

    public static final class ReportDiffCallback extends DiffUtil.ItemCallback<ImportRecord> {

        @Override
        public boolean areItemsTheSame(ImportRecord oldItem, ImportRecord newItem) {
            // Two records count as the same row when their source fields are equal.
            return oldItem.source.equals(newItem.source);
        }

        @Override
        public boolean areContentsTheSame(ImportRecord oldItem, ImportRecord newItem) {
            // Compares references, so a new object with identical fields still counts as changed
            // and its row is rebound.
            return oldItem == newItem;
        }
    }
}
