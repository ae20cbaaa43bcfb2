/*
 * Click handling for the send history screen. Codes 0, 1 and 2 open SenderPagerActivity with type
 * 1, 3 and 2 respectively, or show the no-campaigns dialog when the history list is empty. Any
 * other code toggles the floating button between shrunk and extended. The list it checks is the
 * one that HistoryObserver code 0 stores in the fragment, so each check sees the latest history
 * emitted.
 */
package app.sender;

import android.content.Intent;
import android.view.View;

import com.torrenix.whatsbulk.ui.scheduled.SenderPagerActivity;

import java.util.List;

public final class HistoryClickListener implements View.OnClickListener {
    public final int action;
    public final SenderHistoryFragment owner;

    public HistoryClickListener(SenderHistoryFragment fragment, int action) {
        this.action = action;
        this.owner = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // Code 0 sends type 1, code 1 sends type 3 and code 2 sends type 2, so the action code
            // and the type extra are not the same number.
            case 0: {
                SenderHistoryFragment fragment = this.owner;
                // Relies on historyItems being non-null by click time. It is assigned by
                // HistoryObserver code 0.
                List campaigns = fragment.historyItems;
                if (campaigns.isEmpty()) {
                    fragment.showNoCampaignsDialog();
                } else {
                    Intent intent = new Intent(fragment.requireActivity(), SenderPagerActivity.class);
                    intent.putExtra("type", 1);
                    fragment.startActivity(intent);
                }
                return;
            }
            case 1: {
                SenderHistoryFragment fragment = this.owner;
                List campaigns = fragment.historyItems;
                if (campaigns.isEmpty()) {
                    fragment.showNoCampaignsDialog();
                } else {
                    Intent intent = new Intent(fragment.requireActivity(), SenderPagerActivity.class);
                    intent.putExtra("type", 3);
                    fragment.startActivity(intent);
                }
                return;
            }
            case 2: {
                SenderHistoryFragment fragment = this.owner;
                List campaigns = fragment.historyItems;
                if (campaigns.isEmpty()) {
                    fragment.showNoCampaignsDialog();
                } else {
                    Intent intent = new Intent(fragment.requireActivity(), SenderPagerActivity.class);
                    intent.putExtra("type", 2);
                    fragment.startActivity(intent);
                }
                return;
            }
            default: {
                SenderHistoryFragment fragment = this.owner;
                // Flip the toggle state and run the matching button motion
                if (fragment.menuOpen ^= true) {
                    fragment.historyBinding.btnSend.shrink(new FabShrinkCallback(fragment));
                } else {
                    fragment.historyBinding.btnSend.extend(new FabExtendCallback(fragment));
                }
                return;
            }
        }
    }
}
