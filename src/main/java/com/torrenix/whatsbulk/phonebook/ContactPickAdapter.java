package com.torrenix.whatsbulk.phonebook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.phonebook.Views.RoundLetterView;

import java.util.ArrayList;
import java.util.Locale;

import data.PhoneContact;

/**
 * The picker's rows: letter circle, name, first number, and the selected mark. A tap on a row
 * hands it to the activity, which keeps the selection.
 */
public final class ContactPickAdapter extends RecyclerView.Adapter<ContactPickAdapter.RowHolder> {
    public final MultiContactPickerActivity activity;
    public final ArrayList<PhoneContact> shown = new ArrayList<>();

    public ContactPickAdapter(MultiContactPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_contact_pick_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        PhoneContact contact = shown.get(position);
        holder.name.setText(contact.name);
        holder.number.setText(contact.numbers.get(0));
        holder.letter.setTitleText(contact.name.isEmpty() ? "" : contact.name.substring(0, 1).toUpperCase(Locale.ROOT));
        holder.letter.setCircleColor(activity.builder.accentColor);
        holder.selectedState.setColorFilter(activity.builder.accentColor);
        holder.selectedState.setVisibility(activity.selectedIds.contains(contact.id) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(view -> activity.onContactClicked(contact));
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final ImageView selectedState;
        public final TextView name;
        public final TextView number;
        public final RoundLetterView letter;

        public RowHolder(View itemView) {
            super(itemView);
            selectedState = itemView.findViewById(R.id.ivSelectedState);
            name = itemView.findViewById(R.id.tvContactName);
            number = itemView.findViewById(R.id.tvNumber);
            letter = itemView.findViewById(R.id.vRoundLetterView);
        }
    }
}
