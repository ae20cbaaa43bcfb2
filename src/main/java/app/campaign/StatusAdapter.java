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
        return position;
    }

    @Override
    public final int getItemCount(){
        return differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder h,int p2){
        final StatusViewHolder holder = (StatusViewHolder) h;

        holder.mobileView.setText(differ.getCurrentList().get(p2).mobile);
        holder.nameView.setText(differ.getCurrentList().get(p2).name);

        holder.indexView.setText(String.valueOf(p2 + 1));
        holder.checkBox.setText("");
        // detach the recycled listener so setChecked doesn't update another row's contact
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(differ.getCurrentList().get(p2).selected);

        // The listener captures the bound position and writes to the contact at that index.
        holder.checkBox.setOnCheckedChangeListener(new StatusCheckListener(this,p2));
        // A null active shows the switch off instead of throwing on unboxing.
        holder.statusSwitch.setOnCheckedChangeListener(null);
        holder.statusSwitch.setChecked(differ.getCurrentList().get(p2).active == null ? false : differ.getCurrentList().get(p2).active);
        holder.statusSwitch.setOnCheckedChangeListener(new CheckChangeListener(this,p2,2));

        // alternating color
        final String bgColor = (p2 % 2 == 1) ? "#F6F6F6" : "#0F000000";
        holder.itemView.setBackgroundColor(Color.parseColor(bgColor));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p,int p2){
        View a = StringHelper.inflate(p,R.layout.recyclerview_table_item_new,p,false);
        return new StatusViewHolder(a);
    }

    @Override
    public final Filter getFilter(){
        return new StatusFilter(this);
    }

    /**
     * Items count as the same, and as unchanged, when mobile matches. A null mobile throws. A
     * name, selection or active change alone isn't detected, so list updates are followed by
     * notifyDataSetChanged.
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

    public static final class StatusViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView,mobileView,indexView;
        public CheckBox checkBox;
        public SwitchCompat statusSwitch;

        public StatusViewHolder(View a){
            super(a);
            this.mobileView = (TextView) a.findViewById(R.id.mobile);
            this.nameView = (TextView) a.findViewById(R.id.name);
            this.indexView = (TextView) a.findViewById(R.id.si);
            this.checkBox = (CheckBox) a.findViewById(R.id.checkbox);
            this.statusSwitch = (SwitchCompat) a.findViewById(R.id.status);
        }
    }
}
