/*
 * Wraps an AsyncListDiffer so a RecyclerView adapter can show one extra row at adapter position 0,
 * ahead of the diffed list. Subclasses submit lists through the public differ. Its diff results
 * reach the adapter through HeaderUpdateCallback, which shifts every position down by one. getItem
 * maps adapter positions back to list indices.
 */
package adapters;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final AsyncListDiffer<T> differ;

    @Override
    final public int getItemCount() {
        // The extra 1 is the header row, so an empty list still yields a count of 1.
        return differ.getCurrentList().size() + 1;
    }

    public final T getItem(final int position) {
        // Undoes the header shift: adapter position 3 reads list index 2. Position 0 is the header
        // and would ask for index -1, which List.get rejects with an IndexOutOfBoundsException.
        return differ.getCurrentList().get(position - 1);
    }

    public HeaderListAdapter(DiffUtil.ItemCallback<T> callback) {
        AsyncListDiffer.ListListener<T> listener = new AsyncListDiffer.ListListener<T>() {
            @Override
            public final void onCurrentListChanged(java.util.List<T> previousList, java.util.List<T> currentList) {
                // Nothing to do when the list changes.
            }
        };
        // Diff results go to HeaderUpdateCallback wrapping this adapter rather than straight to
        // it, so no notification ever touches position 0.
        differ = new AsyncListDiffer<>(
                new HeaderUpdateCallback(this), new androidx.recyclerview.widget.AsyncDifferConfig.Builder<T>(callback).build()
        );
        differ.addListListener(listener);
    }

    public final class HeaderUpdateCallback implements ListUpdateCallback {
        public final RecyclerView.Adapter adapter;
        // Shifts list positions past the header row.
        public final int offset;

        @Override
        public final void onChanged(final int position, final int count, final Object payload) {
            adapter.notifyItemRangeChanged(position + offset, count, payload);
        }

        @Override
        public final void onInserted(int position, int count) {
            // Example: the diff reports 2 items inserted at list index 0, which becomes
            // notifyItemRangeInserted(1, 2), below the header.
            adapter.notifyItemRangeInserted(position + offset, count);
        }

        @Override
        public final void onRemoved(int position, int count) {
            adapter.notifyItemRangeRemoved(position + offset, count);
        }

        @Override
        public final void onMoved(int fromPosition, int toPosition) {
            // Both ends of a move are shifted, so a move from list index 0 to 4 notifies adapter
            // rows 1 and 5.
            adapter.notifyItemMoved(fromPosition + offset, toPosition + offset);
        }

        public HeaderUpdateCallback(final RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            offset = 1;
        }
    }
}
