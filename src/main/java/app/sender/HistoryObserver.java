/*
 * LiveData observer for the history screen. Code 0 caches the emitted list in historyItems for the
 * click checks in HistoryClickListener. Any other code shows the list in the adapter, scrolls to
 * its last row and hides the progress bar.
 */
package app.sender;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

public final class HistoryObserver implements Observer {
    public final int action;
    public final SenderHistoryFragment owner;

    public HistoryObserver(SenderHistoryFragment fragment, int action) {
        this.action = action;
        this.owner = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0: {
                SenderHistoryFragment fragment = this.owner;
                fragment.historyItems = (List) obj;
                return;
            }
            default: {
                SenderHistoryFragment fragment = this.owner;
                List list = (List) obj;
                fragment.adapter.submitList(list);
                // The scroll targets the last index, so a list of 5 items scrolls to position 4.
                fragment.historyBinding.recyclerviewSend.scrollToPosition(list.size() - 1);
                fragment.historyBinding.progressBar.setVisibility(View.GONE);
                return;
            }
        }
    }
}
