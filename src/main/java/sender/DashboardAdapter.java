/*
 * Shows stored campaigns as rows of a list: the fragment submits each new campaign list, the diff
 * callback decides which rows changed, onCreateViewHolder inflates a row layout, and
 * onBindViewHolder fills that row's date, name, media and body views from the campaign at its
 * position.
 */
package sender;

import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.campaign.model.Campaign;

import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.helpers.GroupVideoView;

import util.StringHelper;

/**
 * The adapter is raw, so each item is cast to Campaign when it is read.
 */
public final class DashboardAdapter extends ListAdapter {
    public DashboardAdapter(DashboardDiffCallback dashboardDiffCallback) {
        super(dashboardDiffCallback);

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        long startMillis =0;
        DashboardViewHolder dashboardViewHolder = (DashboardViewHolder) viewHolder;
        // Any exception, such as a startDate that is not a number, is printed and the rest of the
        // bind is skipped. Because rows are recycled, the views not yet set keep the values of the
        // item shown there before.
        try {
            // When startDate is null the date view is not touched, so a recycled row keeps the
            // date text it already had.
            if (((Campaign) getItem(position)).startDate != null) {

                // startDate holds epoch milliseconds as text and is shown relative to now, with
                // seconds as the smallest unit. A value 60000 ms before now reads as one minute
                // ago.
                startMillis = Long.parseLong(((Campaign) getItem(position)).startDate);
                dashboardViewHolder.dateView.setText(DateUtils.getRelativeTimeSpanString(startMillis, System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS));

            }
            dashboardViewHolder.nameView.setText(((Campaign) getItem(position)).name);

            // Rows without attachments hide the media view with GONE, so it takes no space.
            if (((Campaign) getItem(position)).attachments != null) {
                dashboardViewHolder.mediaView.setVisibility(View.VISIBLE) ;
                dashboardViewHolder.mediaView.loadMedias(((Campaign) getItem(position)).attachments);


            }else{
                dashboardViewHolder.mediaView.setVisibility(View.GONE) ;
            }


            // The body view shows the campaign's endDate text and collapses when that is null.
            if(((Campaign) getItem(position)).endDate != null) {
                dashboardViewHolder.bodyView.setVisibility(View.VISIBLE) ;
                dashboardViewHolder.bodyView.setText(((Campaign) getItem(position)).endDate);
            }else{
                dashboardViewHolder.bodyView.setVisibility(View.GONE) ;
            }
        }catch (Exception ignored){
            ignored.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = StringHelper.inflate(viewGroup, R.layout.recyclerview_dashboard, viewGroup, false);
        return new DashboardViewHolder(view);
    }

    /**
     * Two rows are the same item only when they are the same object, and their contents count as
     * unchanged when their startDate strings are equal.
     */
    public static final class DashboardDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            Campaign oldCampaign = (Campaign) oldItem;
            Campaign newCampaign = (Campaign) newItem;
            return oldCampaign.startDate.equals(newCampaign.startDate);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            return oldItem == newItem;
        }
    }

    public static final class DashboardViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView nameView;
        public TextView bodyView;
        public GroupVideoView mediaView;


        /**
         * The four views are looked up once per row, so binding never searches the hierarchy
         * again. The media view is the one with id image.
         */
        public DashboardViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.name);
            this.dateView = view.findViewById(R.id.date);
            this.bodyView = view.findViewById(R.id.body);
            this.mediaView = view.findViewById(R.id.image);

        }
    }
}
