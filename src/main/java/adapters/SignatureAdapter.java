/*
 * Lists saved signatures, each held as a Message, through submitList. ListAdapter diffs each new
 * list on a background thread with the callbacks below and rebinds only the rows that changed.
 * Binding fills a row's two text views and installs a click handler. That handler reports the
 * row's current position to the public listener when one is set, and does nothing otherwise.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.campaign.model.Message;

import com.torrenix.whatsbulk.R;

/**
 * The saved signatures (name and text); a tap hands the row's position to listener.
 */
public final class SignatureAdapter extends ListAdapter<Message, SignatureAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener listener;

    public SignatureAdapter() {
        super(new DiffUtil.ItemCallback<Message>() {
            @Override
            public boolean areItemsTheSame(@NonNull Message oldItem, @NonNull Message newItem) {
                // Rows are matched by sentAt alone, so two signatures with the same sentAt are
                // treated as one row that moved or changed.
                return oldItem.sentAt == newItem.sentAt;
            }

            @Override
            public boolean areContentsTheSame(@NonNull Message oldItem, @NonNull Message newItem) {
                // String.valueOf keeps a null old field from throwing here. A row whose text or
                // recipient differs is rebound.
                return String.valueOf(oldItem.text).equals(newItem.text) && String.valueOf(oldItem.recipient).equals(newItem.recipient);
            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_signature, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Message message = getItem(position);
        holder.name.setText(message.text);
        holder.text.setText(message.recipient);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time instead of captured at bind, so it stays right
            // after rows move. It is NO_POSITION (-1) while the row is being removed.
            if (listener != null) listener.onItemClick(holder.getAdapterPosition());
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView text;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            text = view.findViewById(R.id.text);
        }
    }
}
