/*
 * Lists contacts like ContactAdapter but adds a status switch bound to each contact's active flag.
 * Rows come from an AsyncListDiffer, and StatusFilter searches fullList and submits the matches
 * back. Checkbox changes go to StatusCheckListener and switch changes to CheckChangeListener, each
 * holding the position captured at bind time.
 */
package app.campaign;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.campaign.model.Contact;
import app.campaign.ui.CheckChangeListener;
import com.torrenix.whatsbulk.R;

import java.util.ArrayList;

import ui.callback.ItemCallback;
import util.StringHelper;

public final class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable{
    /**
     * Unfiltered list that StatusFilter searches.
     */
    public ArrayList fullList = new ArrayList<>();
    public ItemCallback<Contact> listCallback;
    public final AsyncListDiffer<Contact> differ = new AsyncListDiffer<>(this,DIFF_CALLBACK);

    @Override
    public final int getItemViewType(int position){
        // One view type per position, so a recycled holder is only rebound to the position it was
        // built for.
        return position;
    }

    @Override
    public final int getItemCount(){
        return differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder,int position){
        final StatusViewHolder holder = (StatusViewHolder) viewHolder;

        holder.mobileView.setText(differ.getCurrentList().get(position).mobile);
        holder.nameView.setText(differ.getCurrentList().get(position).name);

        // Index text is 1-based: position 0 shows 1.
        holder.indexView.setText(String.valueOf(position + 1));
        holder.checkBox.setText("");
        // detach the recycled listener so setChecked doesn't update another row's contact
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(differ.getCurrentList().get(position).selected);

        holder.checkBox.setOnCheckedChangeListener(new StatusCheckListener(this,position));
        // Cleared first, like the checkbox, so that setting the switch's state during binding does
        // not fire the previous row's CheckChangeListener.
        holder.statusSwitch.setOnCheckedChangeListener(null);
        // A null active counts as off; every Contact constructor sets it to true.
        holder.statusSwitch.setChecked(differ.getCurrentList().get(position).active == null ? false : differ.getCurrentList().get(position).active);
        holder.statusSwitch.setOnCheckedChangeListener(new CheckChangeListener(this,position,2));

        // alternating color
        final String bgColor = (position % 2 == 1) ? "#F6F6F6" : "#0F000000";
        holder.itemView.setBackgroundColor(Color.parseColor(bgColor));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType){
        // The inflated layout must contain the ids mobile, name, si, checkbox and status for the
        // holder lookups.
        View view = StringHelper.inflate(parent,R.layout.recyclerview_table_item_new,parent,false);
        return new StatusViewHolder(view);
    }

    @Override
    public final Filter getFilter(){
        return new StatusFilter(this);
    }

    /**
     * Identity and content both compare mobile only, so flipping selected or active leaves the
     * differ seeing no change; StatusFilter follows submitList with notifyDataSetChanged.
     */
    public static final DiffUtil.ItemCallback<Contact> DIFF_CALLBACK = new DiffUtil.ItemCallback<Contact>(){
        @Override
        public final boolean areItemsTheSame(Contact oldItem,Contact newItem){
            return oldItem.mobile.equals(newItem.mobile);
        }

        @Override
        public final boolean areContentsTheSame(Contact oldItem,Contact newItem){
            return oldItem.mobile.equals(newItem.mobile);
        }
    };

    /**
     * Holds the five row views, looked up once per inflated layout.
     */
    public static final class StatusViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView,mobileView,indexView;
        public CheckBox checkBox;
        public SwitchCompat statusSwitch;

        public StatusViewHolder(View itemView){
            super(itemView);
            this.mobileView = itemView.findViewById(R.id.mobile);
            this.nameView = itemView.findViewById(R.id.name);
            this.indexView = itemView.findViewById(R.id.si);
            this.checkBox = itemView.findViewById(R.id.checkbox);
            this.statusSwitch = itemView.findViewById(R.id.status);
        }
    }
}
