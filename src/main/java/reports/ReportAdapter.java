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

/**
 * Adapter rows are Campaign objects. host must be assigned before any card is clicked because the
 * listeners read it; ReportFragment sets it right after construction.
 */
public final class ReportAdapter extends ListAdapter {
    public ReportFragment.ReportHost host;

    public ReportAdapter(ReportDiffCallback callback) {
        super(callback);
    }

    public static final class ReportDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areItemsTheSame(Object p1, Object p2) {
            // Two entries match when their startDate strings are equal. A null startDate on the
            // old item throws NullPointerException.
            Campaign old = (Campaign) p1;
            Campaign niu = (Campaign) p2;
            String o = old.startDate;
            String n = niu.startDate;
            return o.equals(n);
        }

        @Override
        public final boolean areContentsTheSame(Object p1, Object p2) {
            Campaign old = (Campaign) p1;
            Campaign niu = (Campaign) p2;
            // This check passes only for the very same instance, so an equal-valued but new
            // Campaign object does not match.
            if (old == niu) {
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
            this.name = (TextView) view.findViewById(R.id.name);
            this.fails = (TextView) view.findViewById(R.id.fails);
            this.success = (TextView) view.findViewById(R.id.success);
            this.pending = (TextView) view.findViewById(R.id.pending);
            this.date = (TextView) view.findViewById(R.id.date);
            this.successCard = (CardView) view.findViewById(R.id.card_success);
            this.failCard = (CardView) view.findViewById(R.id.card_fail);
            this.pendingCard = (CardView) view.findViewById(R.id.card_pending);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ReportViewHolder(StringHelper.inflate(viewGroup,R.layout.recyclerview_report,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        ReportViewHolder holder = (ReportViewHolder) viewHolder;
        holder.name.setText(((Campaign) getItem(i)).name);
        holder.fails.setText(((Campaign) getItem(i)).message);
        holder.success.setText(((Campaign) getItem(i)).sender);
        String str = ((Campaign) getItem(i)).startDate;
        // startDate holds epoch milliseconds as text; non-numeric text throws
        // NumberFormatException. A value 90000 ms before now renders as "1 minute ago". When it is
        // null, the date text is left unchanged.
        if (str != null) {
            holder.date.setText(DateUtils.getRelativeTimeSpanString(
                    Long.parseLong(str),
                    System.currentTimeMillis(),
                    DateUtils.SECOND_IN_MILLIS));}
        // Every bind starts a new 2-second color animation from #0FB8A0 to the card's final color,
        // so rebinding a row replays it.
        ObjectAnimator objectAnimator = ObjectAnimator.ofObject(holder.successCard,
                "cardBackgroundColor",
                new ArgbEvaluator(),
                Color.parseColor("#0FB8A0"),
                Color.parseColor("#0FB83A"));
        objectAnimator.setDuration(2000L);
        objectAnimator.start();
        ObjectAnimator ob = ObjectAnimator.ofObject(holder.failCard,
                "cardBackgroundColor",
                new ArgbEvaluator(),
                Color.parseColor("#0FB8A0"),
                Color.parseColor("#B80F0F"));
        ob.setDuration(2000L);
        ob.start();
        // Each listener reads the holder's position when the card is clicked, so a row that moved
        // since its bind still opens its own campaign.
        holder.successCard.setOnClickListener(new ReportActionListener(this, holder,0));
        holder.failCard.setOnClickListener(new ReportActionListener(this, holder,1));
        holder.pendingCard.setOnClickListener(new ReportActionListener(this, holder,2));

        // note must hold integer text, or parseInt throws. "3" shows the pending card with that
        // count, and "0" or a negative value hides it.
        if (Integer.parseInt(((Campaign) getItem(i)).note) > 0) {
            holder.pendingCard.setVisibility(View.VISIBLE);
            holder.pending.setText(((Campaign) getItem(i)).note);
        } else {
            holder.pendingCard.setVisibility(View.GONE);
        }
    }
}
