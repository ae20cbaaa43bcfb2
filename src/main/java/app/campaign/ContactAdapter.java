/*
 * Shows contacts in a RecyclerView, each row with a number, name, mobile and a selection checkbox,
 * and supports search. The rows on screen come from an AsyncListDiffer. fullList holds the
 * unfiltered set, which ContactFilter searches and then submits back to the differ. Checkbox
 * toggles go through ContactCheckListener, which writes them straight into the Contact objects of
 * the current list.
 */
package app.campaign;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.campaign.model.Contact;
import com.torrenix.whatsbulk.R;

import java.util.ArrayList;

import util.StringHelper;

public final class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable{
    /**
     * Raw list of every contact before filtering; ContactFilter casts it to ArrayList<Contact>, so
     * it must hold only Contact objects.
     */
    public ArrayList fullList = new ArrayList<>();
    public final AsyncListDiffer<Contact> differ = new AsyncListDiffer<Contact>(this,DIFF_CALLBACK);

    @Override
    public final int getItemViewType(int position){
        // Each position becomes its own view type, so a holder is reused only for the same
        // position it was built for.
        return position;
    }

    @Override
    public final int getItemCount(){
        return differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder,int position){
        final ContactViewHolder holder = (ContactViewHolder) viewHolder;

        holder.mobileView.setText(differ.getCurrentList().get(position).mobile);
        holder.nameView.setText(differ.getCurrentList().get(position).name);
        // Row numbers are 1-based: position 0 shows 1.
        holder.indexView.setText(String.valueOf(position + 1));

        holder.checkBox.setText("");
        // detach the recycled listener so setChecked doesn't update another row's contact
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(differ.getCurrentList().get(position).selected);

        // The listener captures the position at bind time and later sets selected on the contact
        // found at that position.
        holder.checkBox.setOnCheckedChangeListener(new ContactCheckListener(this,position));
        // alternating color
        final String bgColor = (position % 2 == 1) ? "#F6F6F6" : "#0F000000";
        holder.itemView.setBackgroundColor(Color.parseColor(bgColor));
    }

    public static final class ContactViewHolder extends RecyclerView.ViewHolder{

        public TextView nameView,mobileView,indexView;
        public CheckBox checkBox;

        public ContactViewHolder(View itemView){
            super(itemView);
            this.mobileView = itemView.findViewById(R.id.mobile);
            this.nameView = itemView.findViewById(R.id.name);
            this.indexView = itemView.findViewById(R.id.si);
            this.checkBox = itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * Both checks compare mobile numbers only, so the differ treats two contacts with the same
     * mobile as one unchanged row even when name or selection differ.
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

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType){
        View view = StringHelper.inflate(parent,R.layout.recyclerview_table_item,parent,false);
        return new ContactViewHolder(view);
    }

    @Override
    public final Filter getFilter(){
        return new ContactFilter(this);
    }
}
