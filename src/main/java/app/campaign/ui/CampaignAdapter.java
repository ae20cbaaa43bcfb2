/*
 * RecyclerView adapter for the campaign list: position 0 is a header row with a select-all
 * checkbox, and every later position is a campaign row with a count, a subtitle, its index, a
 * selection checkbox and an enabled switch. Each row's checkbox and switch get a
 * CheckChangeListener bound to that position, which updates the item and tells the
 * CampaignActionListener. Those listeners keep selectedCount as the running number of ticked rows.
 * The header checkbox gets a HeaderCheckListener that marks every item at once, and
 * CampaignDiffCallback decides how list updates are diffed.
 */
package app.campaign.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import com.torrenix.whatsbulk.R;

import adapters.HeaderListAdapter;
import app.campaign.model.ContactTemplate;
import app.campaign.listener.CampaignActionListener;

public final class CampaignAdapter extends HeaderListAdapter<ContactTemplate, RecyclerView.ViewHolder> {
    public CampaignActionListener listener;

    /**
     * Changed only by CheckChangeListener mode 1, up on tick and down on untick.
     */
    public int selectedCount = 0;

    public CampaignAdapter(CampaignDiffCallback diffUtilCallback, CampaignActionListener campaignActionListener) {
        super(diffUtilCallback);
        this.listener = campaignActionListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The -1 type from getItemViewType picks the header layout. The view's tag records the
        // type so onBindViewHolder can tell the two holders apart.
        if (viewType == -1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_campaign_header, parent, false);
            v.setTag(-1);
            return new HeaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_campaign_item, parent, false);
            v.setTag(0);
            return new ItemViewHolder(v);
        }
    }

    @Override
    public final int getItemViewType(int position) {

        if (position == 0) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Scroll state changes need no handling.
            }
        });
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter position is used only for the row striping below; the item data uses the
        // bound position.
        int pos = holder.getAdapterPosition();

        // A new header listener is attached on every bind, and the header checkbox state is not
        // set here.
        if ((Integer) holder.itemView.getTag() == -1 && holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).checkBox.setOnCheckedChangeListener(new HeaderCheckListener(this));
        }
        if ((Integer) holder.itemView.getTag() == 0 && holder instanceof ItemViewHolder) {
            // A recycled row's listeners (of its old position) are detached and the new ones
            // attached only after both setChecked calls, so binding fires neither.
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.checkBox.setOnCheckedChangeListener(null);
            itemHolder.statusSwitch.setOnCheckedChangeListener(null);
            // count must be non-null, since toString is called on it directly.
            itemHolder.campaignCount.setText(getItem(position).count.toString());
            itemHolder.nameView.setText(getItem(position).subtitle);
            // Shows the raw position as the row number, so the first campaign row, at position 1
            // after the header, shows 1.
            itemHolder.positionView.setText(String.valueOf(position));
            itemHolder.checkBox.setText("");
            itemHolder.checkBox.setChecked(getItem(position).selected);

            // enabled is a Boolean that may be null; null shows as off without writing false back
            // into the item.
            if (getItem(position).enabled == null) {
                itemHolder.statusSwitch.setChecked(false);
            } else {
                itemHolder.statusSwitch.setChecked(getItem(position).enabled);
            }

            // Mode 0 ties the switch to the item's enabled flag, and mode 1 ties the checkbox to
            // selected.
            itemHolder.statusSwitch.setOnCheckedChangeListener(new CheckChangeListener(this, position, 0));
            itemHolder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, position, 1));
            // Odd adapter positions get the first color and even ones the second; for example,
            // position 3 gets the first.
            itemHolder.itemView.setBackgroundColor(Color.parseColor(pos % 2 == 1 ? "#F6F6F6" : "#0F000000"));
        }
    }

    public static final class CampaignDiffCallback extends DiffUtil.ItemCallback<ContactTemplate> {
        @Override
        public final boolean areItemsTheSame(ContactTemplate oldItem, ContactTemplate newItem) {
            // Two entries match when their campaign ids (title) are equal; body (the added date)
            // is never written, so it cannot tell campaigns apart.
            return oldItem.title.equals(newItem.title);
        }

        @Override
        public final boolean areContentsTheSame(ContactTemplate oldItem, ContactTemplate newItem) {
            // Reference equality: a list holding the same objects, even mutated ones, counts as
            // unchanged, so such updates need an explicit notify to redraw.
            return oldItem == newItem;
        }
    }

    /**
     * Here R.id.status is a SwitchCompat, while the header layout uses the same id for a TextView.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, positionView, campaignCount;
        public SwitchCompat statusSwitch;
        public CheckBox checkBox;

        public ItemViewHolder(View v) {
            super(v);
            campaignCount = v.findViewById(R.id.campaign_count);
            nameView = v.findViewById(R.id.name);
            positionView = v.findViewById(R.id.si);
            checkBox = v.findViewById(R.id.checkbox);
            statusSwitch = v.findViewById(R.id.status);
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, positionView, campaignCount, statusView;
        public CheckBox checkBox;

        public HeaderViewHolder(View v) {
            super(v);
            campaignCount = v.findViewById(R.id.campaign_count);
            nameView = v.findViewById(R.id.name);
            positionView = v.findViewById(R.id.si);
            checkBox = v.findViewById(R.id.checkbox);
            statusView = v.findViewById(R.id.status);
        }
    }
}
