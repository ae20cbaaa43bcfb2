/*
 * Lists Contact entries, each row with a name, a 1-based index and an editable message field, and
 * writes each edit back into that Contact's label. Each holder owns one MessageTextWatcher.
 * Binding points the watcher at the row's position, attaching and detaching the view add and
 * remove it, and every keystroke passes the whole list to the MessageHost. host must be set before
 * typing starts, or the watcher throws a NullPointerException.
 */
package adapters;

import util.StringHelper;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.campaign.model.Contact;

import com.torrenix.whatsbulk.R;

import java.util.ArrayList;
import java.util.List;

public final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Contact> messages;
    public MessageHost host;

    public MessageAdapter(final ArrayList messages) {
        // The list is kept by reference, so label edits change the caller's list directly.
        this.messages = messages;
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MessageViewHolder rowHolder = (MessageViewHolder) holder;
        rowHolder.nameView.setText(messages.get(position).name);
        // Numbering starts at 1: position 0 displays "1".
        rowHolder.indexView.setText(String.valueOf((position + 1)));

        // Odd positions get an opaque light grey and even ones a faint translucent black, which
        // stripes the rows.
        if ((position % 2) == 1) {
            rowHolder.itemView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        } else {
            rowHolder.itemView.setBackgroundColor(Color.parseColor("#0F000000"));
        }

        // If the watcher is still attached during a rebind, the setText below fires it, so it must
        // already point at this row's Contact first.
        rowHolder.watcher.position = rowHolder.getAdapterPosition();
        rowHolder.messageInput.setText(messages.get(position).label);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final View root = StringHelper.inflate(parent, R.layout.recyclerview_message_item, parent, false);
        MessageTextWatcher watcher = new MessageTextWatcher();
        return new MessageViewHolder(root, watcher);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        MessageViewHolder rowView = (MessageViewHolder) holder;
        // Paired with the removal in onViewDetachedFromWindow. Adding the same watcher twice would write every
        // keystroke twice.
        rowView.messageInput.addTextChangedListener(rowView.watcher);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        MessageViewHolder rowView = (MessageViewHolder) holder;
        rowView.messageInput.removeTextChangedListener(rowView.watcher);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type. A pooled holder is then only
        // reused for the same position, never handed to another row.
        return position;
    }

    public final class MessageViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView indexView;
        public EditText messageInput;
        public MessageTextWatcher watcher;

        public MessageViewHolder(final View view, MessageTextWatcher watcher) {
            super(view);
            nameView = view.findViewById(R.id.name);
            indexView = view.findViewById(R.id.si);
            messageInput = view.findViewById(R.id.message);

            this.watcher = watcher;
        }
    }

    public final class MessageTextWatcher implements TextWatcher {
        /**
         * The only link from a watcher to its Contact. It is set in onBindViewHolder and read on
         * each text change.
         */
        public int position;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The full list is pushed to the host on every change.
            messages.get(position).label = s.toString();
            host.update(messages);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public interface MessageHost {
        /**
         * Receives the whole list after any one message field changes.
         */
        void update(List<Contact> messages);
    }
}
