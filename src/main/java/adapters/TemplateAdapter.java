/*
 * Shows the campaigns as rows that each carry a radio button, and keeps at most one row checked
 * through selectedPosition. Lists arrive through submitList and are diffed by title. Every bind
 * rewrites the row's number, subtitle and count, and replaces the radio's listener. A check change
 * goes to CheckedChangeListener with the holder, which reaches this adapter through
 * Holder.adapter.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.R;

import app.campaign.model.ContactTemplate;
import app.campaign.observer.CampaignObserver;
import app.sender.CheckedChangeListener;
import util.StringHelper;

/**
 * The campaigns as a radio list: checking a row makes it the selected one (CheckedChangeListener
 * code 1), which publishes it through observer's owner.
 */
public final class TemplateAdapter extends ListAdapter<ContactTemplate, TemplateAdapter.Holder> {
    public CampaignObserver observer;
    /**
     * -1 means no row is selected. Rows compare against this value only when bound, so after it
     * changes the old row unchecks only once it is rebound.
     */
    public int selectedPosition = -1;

    public TemplateAdapter() {
        super(new DiffUtil.ItemCallback<ContactTemplate>() {
            @Override
            public boolean areItemsTheSame(@NonNull ContactTemplate oldItem, @NonNull ContactTemplate newItem) {
                // title is the identity key, so two campaigns with the same title would be taken
                // for one row.
                return oldItem.title.equals(newItem.title);
            }

            @Override
            public boolean areContentsTheSame(@NonNull ContactTemplate oldItem, @NonNull ContactTemplate newItem) {
                // Contents count as unchanged only for the very same object, so any new instance
                // is rebound even when its fields are equal.
                return oldItem == newItem;
            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(StringHelper.inflate(parent, R.layout.recyclerview_campaign_radio_item, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ContactTemplate campaign = getItem(position);
        // Row numbers start at 1: position 0 shows "1" and position 4 shows "5".
        holder.si.setText(String.valueOf(position + 1));
        holder.name.setText(campaign.subtitle);
        holder.campaignCount.setText(String.valueOf(campaign.count));
        // Only the selected row stays checked; the listener is set after, so binding fires nothing.
        holder.radioCampaign.setOnCheckedChangeListener(null);
        holder.radioCampaign.setChecked(position == selectedPosition);
        holder.radioCampaign.setOnCheckedChangeListener(new CheckedChangeListener(holder, 1));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TemplateAdapter adapter;
        public final TextView campaignCount;
        public final TextView name;
        public final RadioButton radioCampaign;
        public final TextView si;

        /**
         * The holder keeps its adapter so that a listener given only the holder can still change
         * the selection.
         */
        public Holder(View view, TemplateAdapter adapter) {
            super(view);
            this.adapter = adapter;
            campaignCount = view.findViewById(R.id.campaign_count);
            name = view.findViewById(R.id.name);
            radioCampaign = view.findViewById(R.id.radio_campaign);
            si = view.findViewById(R.id.si);
        }
    }
}
