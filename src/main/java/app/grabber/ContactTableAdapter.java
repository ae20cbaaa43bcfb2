/*
 * Shows contacts as a checkable, striped, numbered table and filters them by text. Rows come from
 * the AsyncListDiffer's current list. Filtering searches the separate contacts list and submits
 * the matches to the differ, so contacts must be filled before a filter runs for rows to appear.
 * Each bind attaches a ContactCheckedListener with the row's position, which writes the selection
 * back into the Contact objects in the differ's list.
 */
package app.grabber;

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

import com.torrenix.whatsbulk.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ui.callback.ItemCallback;
import util.StringHelper;

public final class ContactTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    
    /**
     * Both checks compare only the phone string, so two entries with the same phone count as the
     * same, unchanged item even if their names or selection differ.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            return ((Contact) obj).phone.equals(((Contact) obj2).phone);
        }

        public final boolean areContentsTheSame(Object obj, Object obj2) {
            return ((Contact) obj).phone.equals(((Contact) obj2).phone);
        }
    };
    /**
     * Optional; ContactCheckedListener casts it to SelectionCallback before calling it, so a value
     * set here has to be of that type.
     */
    public ItemCallback<Contact> selectionCallback;
    public final AsyncListDiffer<Contact> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    /**
     * Unfiltered source for getFilter. It is raw typed, so every element must be a Contact or the
     * cast in performFiltering fails.
     */
    public ArrayList contacts = new ArrayList<>();

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ContactViewHolder(StringHelper.inflate(viewGroup, R.layout.recyclerview_table_item, viewGroup, false));
    }

    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    /**
     * Every position is its own view type, so a holder made for one row is reused only for that
     * same row.
     */
    public final int getItemViewType(int position) {
        return position;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactViewHolder viewHolder = (ContactViewHolder) holder;
        viewHolder.mobileText.setText(this.differ.getCurrentList().get(position).phone);
        viewHolder.nameText.setText(this.differ.getCurrentList().get(position).name);
        // The index column is 1-based and follows the filtered position: the third match shows 3.
        viewHolder.indexText.setText(String.valueOf(position + 1));
        viewHolder.selectedBox.setText("");
        // detach the recycled listener so setChecked doesn't update another row's contact
        viewHolder.selectedBox.setOnCheckedChangeListener(null);
        viewHolder.selectedBox.setChecked(this.differ.getCurrentList().get(position).selected.booleanValue());
        // The listener captures the position, so it must be rebound whenever rows shift.
        viewHolder.selectedBox.setOnCheckedChangeListener(new ContactCheckedListener(this, position));
        // Odd positions get a light grey; even positions get black with a low alpha.
        viewHolder.itemView.setBackgroundColor(Color.parseColor(position % 2 == 1 ? "#F6F6F6" : "#0F000000"));
    }

    public final Filter getFilter() {
        return new Filter() {
            public final Filter.FilterResults performFiltering(CharSequence constraint) {
                ArrayList filtered = new ArrayList();
                // An empty query copies every contact.
                if (constraint.toString().isEmpty()) {
                    filtered.addAll(ContactTableAdapter.this.contacts);
                } else {
                    // The query is lowercased and trimmed. Names are lowercased before matching
                    // but phones are matched as stored, so letters can only match names.
                    String query = constraint.toString().toLowerCase().trim();
                    Iterator it = ContactTableAdapter.this.contacts.iterator();
                    while (it.hasNext()) {
                        Contact contact = (Contact) it.next();
                        if (contact.name.toLowerCase().contains(query) || contact.phone.contains(query)) {
                            filtered.add(contact);
                        }
                    }
                }
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            public final void publishResults(CharSequence constraint, Filter.FilterResults filterResults) {
                // The differ computes the diff in the background. notifyDataSetChanged also
                // redraws every row, which rebinds each checkbox listener to its current position.
                differ.submitList((List) filterResults.values);
                ContactTableAdapter.this.notifyDataSetChanged();
            }
        };
    }

    
    /**
     * Caches the four views of one recyclerview_table_item row, looked up once when the holder is
     * created.
     */
    public static final class ContactViewHolder extends RecyclerView.ViewHolder {
        public TextView mobileText;
        public TextView nameText;
        public TextView indexText;
        public CheckBox selectedBox;

        public ContactViewHolder(View view) {
            super(view);
            this.mobileText = (TextView) view.findViewById(R.id.mobile);
            this.nameText = (TextView) view.findViewById(R.id.name);
            this.indexText = (TextView) view.findViewById(R.id.si);
            this.selectedBox = (CheckBox) view.findViewById(R.id.checkbox);
        }
    }
}
