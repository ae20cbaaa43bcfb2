/*
 * onChanged casts owner and target to the types its kind expects and delivers the new list to
 * them. An owner or target of the wrong type for its kind therefore fails with ClassCastException
 * only on the first change. The list arrives as a raw List, so element types are not checked here.
 */
package app.campaign.observer;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.helpers.SlideAnimations;
import com.torrenix.whatsbulk.ui.scheduled.SenderPagerActivity;
import com.torrenix.whatsbulk.ui.utils.CampaignManagerActivity;

import java.util.ArrayList;
import java.util.List;

import adapters.HeaderListAdapter;
import app.campaign.ui.CampaignSummaryFragment;
import com.torrenix.whatsbulk.helpers.ItemClickSupport;

/**
 * Observer of a campaign list for the screen owner, feeding target; kind tells the screens apart.
 * Kind 0 keeps the send wizard's contacts of the chosen campaign.
 * Kinds 1 (send screen) and 2 (campaign list) hand the list to a header list adapter. Kind 3 (campaign
 * manager, target its RecyclerView) takes the unassigned contacts. Kinds 10 and 11 only carry owner
 * and target for a click handler.
 */
public final class CampaignObserver implements Observer<List>, ItemClickSupport.ItemClickAdapter {
    public final Object owner;
    public final Object target;
    public final int kind;

    public CampaignObserver(Object owner, Object target, int kind) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(List list) {
        switch (kind) {
            // The wizard keeps the delivered list object itself; nothing is copied.
            case 0:
                ((SenderPagerActivity) owner).campaignItems = list;
                break;
            case 1:
                ((HeaderListAdapter) target).differ.submitList(list);
                break;
            case 2:
                ((HeaderListAdapter) target).differ.submitList(list);
                // The campaign list shows its empty view while there is no campaign.
                ((CampaignSummaryFragment) owner).viewModel.emptyState.setValue(list.isEmpty());
                break;
            case 3: {
                // The contacts fill the list, its search source and the count the free limit and
                // the duplicate check read; the list and its buttons show only when it has rows.
                CampaignManagerActivity activity = (CampaignManagerActivity) owner;
                // contactList and fullList are copies, so later edits to them leave the delivered
                // list alone, while the adapter's differ holds the delivered list itself.
                activity.contactList = new ArrayList(list);
                activity.contactAdapter.differ.submitList(list);
                activity.contactAdapter.fullList = new ArrayList<>(list);
                if (list.isEmpty()) {
                    SlideAnimations.hideInstantly(activity.recyclerGroup);
                    SlideAnimations.hideInstantly(activity.deleteButton);
                    SlideAnimations.hideInstantly(activity.saveButton);
                } else {
                    // Only in this branch does the list scroll to its last row (index size - 1,
                    // e.g. 4 for five contacts), because an empty list would give -1.
                    SlideAnimations.fadeSlideIn(activity.recyclerGroup);
                    SlideAnimations.fadeSlideIn(activity.deleteButton);
                    SlideAnimations.fadeSlideIn(activity.saveButton);
                    ((RecyclerView) target).scrollToPosition(list.size() - 1);
                }
                break;
            }
            // Kinds 10, 11 and any unknown kind ignore list changes.
            default:
                break;
        }
    }
}
