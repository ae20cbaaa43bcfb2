/*
 * Shows a list of campaigns as report rows, each with a name, counts, a relative start time and
 * three tappable cards. The ListAdapter diffs each submitted list with the nested callback.
 * onCreateViewHolder inflates the row layout into a ReportViewHolder, and onBindViewHolder fills
 * it from the campaign at that position, animates the success and fail card backgrounds and
 * attaches a ReportActionListener to each card. The host field must be set before any card is
 * clicked, because the listeners read it from here.
 */
package reports;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.R;

import app.campaign.model.Campaign;
import util.StringHelper;

public final class ReportAdapter extends ListAdapter {
    /**
     * Set by the owning fragment after construction; ReportActionListener casts it to
     * ReportHostImpl to reach the fragment.
     */
    public ReportFragment.ReportHost host;

    public ReportAdapter(ReportDiffCallback callback) {
        super(callback);
    }

    public static final class ReportDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Rows are matched by startDate, so two campaigns with equal start dates count as the
            // same item; a null startDate on the old item throws NullPointerException.
            return ((Campaign) oldItem).startDate.equals(((Campaign) newItem).startDate);
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Contents count as unchanged only for the identical object, so an equal but newly
            // loaded campaign is redrawn.
            if (oldItem == newItem) {
                return true;
            }
            return false;
        }
    }

    public static final class ReportViewHolder extends RecyclerView.ViewHolder{
        public final TextView name;
        public TextView fails;
        public final TextView success;
        public final TextView pending;
        public final TextView date;
        public final CardView successCard;
        public final CardView failCard;
        public final CardView pendingCard;

        public ReportViewHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.name);
            this.fails = view.findViewById(R.id.fails);
            this.success = view.findViewById(R.id.success);
            this.pending = view.findViewById(R.id.pending);
            this.date = view.findViewById(R.id.date);
            this.successCard = view.findViewById(R.id.card_success);
            this.failCard = view.findViewById(R.id.card_fail);
            this.pendingCard = view.findViewById(R.id.card_pending);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ReportViewHolder(StringHelper.inflate(viewGroup,R.layout.recyclerview_report,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        ReportViewHolder holder = (ReportViewHolder) viewHolder;
        holder.name.setText(((Campaign) getItem(position)).name);
        // The fail count shows the campaign's message field and the success count shows its sender
        // field.
        holder.fails.setText(((Campaign) getItem(position)).message);
        holder.success.setText(((Campaign) getItem(position)).sender);
        String startDate = ((Campaign) getItem(position)).startDate;
        // startDate must hold epoch milliseconds as a decimal string; a null one leaves the date
        // text untouched, which on a recycled holder keeps the previous row's date.
        if (startDate != null) {
            holder.date.setText(DateUtils.getRelativeTimeSpanString(
                    Long.parseLong(startDate),
                    System.currentTimeMillis(),
                    DateUtils.SECOND_IN_MILLIS));}
        // Both animations run for 2000 ms from the same starting colour to a colour specific to
        // each card, and a new pair starts on every bind.
        ObjectAnimator successAnimator = ObjectAnimator.ofObject(holder.successCard,
                "cardBackgroundColor",
                new ArgbEvaluator(),
                Color.parseColor("#0FB8A0"),
                Color.parseColor("#0FB83A"));
        successAnimator.setDuration(2000L);
        successAnimator.start();
        ObjectAnimator failAnimator = ObjectAnimator.ofObject(holder.failCard,
                "cardBackgroundColor",
                new ArgbEvaluator(),
                Color.parseColor("#0FB8A0"),
                Color.parseColor("#B80F0F"));
        failAnimator.setDuration(2000L);
        failAnimator.start();
        // Each listener reads the holder's position when the card is clicked, so a row that moved
        // since its bind still opens its own campaign.
        holder.successCard.setOnClickListener(new ReportActionListener(this, holder,0));
        holder.failCard.setOnClickListener(new ReportActionListener(this, holder,1));
        holder.pendingCard.setOnClickListener(new ReportActionListener(this, holder,2));

        // note must parse as an integer; only a count above zero shows the pending card with note
        // as its text, so a row with 0 pending offers no pending click.
        if (Integer.parseInt(((Campaign) getItem(position)).note) > 0) {
            holder.pendingCard.setVisibility(View.VISIBLE);
            holder.pending.setText(((Campaign) getItem(position)).note);
        } else {
            holder.pendingCard.setVisibility(View.GONE);
        }
    }
}
