/*
 * A RecyclerView adapter over ContactTemplate entries: position 0 is a header row and every later
 * position is a campaign row. Each view is tagged with its view type when it is created, and
 * binding reads that tag to decide whether to fill item fields. A campaign row shows its count,
 * subtitle and position number. Its send button gets an ItemClickListener holding that position,
 * which hands the item to clickListener. CampaignDiffCallback tells the base list adapter which
 * rows changed when a new list is submitted.
 */
package com.torrenix.whatsbulk.ui.sender;

import adapters.HeaderListAdapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrenix.whatsbulk.R;

import listeners.CampaignActionListener;

import app.campaign.model.ContactTemplate;

import util.StringHelper;

public final class CampaignAdapter extends HeaderListAdapter<ContactTemplate, RecyclerView.ViewHolder> {
   /**
    * Read by ItemClickListener when a row's send button is tapped, so replacing it affects rows
    * bound afterwards too.
    */
   public CampaignActionListener clickListener;

   /**
    * The diff callback goes to the base list adapter, which uses it to compare submitted lists.
    */
   public CampaignAdapter(CampaignDiffCallback diff, CampaignActionListener listener) {
      super(diff);
      this.clickListener = listener;
   }

   // The first row is the header (-1), all others are items (0)
   @Override
   public final int getItemViewType(int position) {
      return (position == 0) ? -1 : 0;
   }

   @NonNull
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      if (viewType == -1) {
         View headerView = StringHelper.inflate(parent, R.layout.recyclerview_campaign_header_sender, parent, false);
         // The tag lets onBindViewHolder tell header and item rows apart from the view itself
         // rather than from the position.
         headerView.setTag(-1);
         return new HeaderViewHolder(headerView);
      } else {
         View itemView = StringHelper.inflate(parent, R.layout.recyclerview_campaign_item_sender, parent, false);
         itemView.setTag(0);
         return new ItemViewHolder(itemView);
      }
   }

   @Override
   public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      int backgroundColor;
      int adapterPosition = holder.getAdapterPosition();
      // Every view built by onCreateViewHolder carries an Integer tag, so this unboxing cast
      // always finds one; header rows (-1) fall through with nothing bound.
      int viewTag = (int) holder.itemView.getTag();
      if (viewTag == 0) {
         if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.campaignCountView.setText(getItem(position).count.toString());
            viewHolder.nameView.setText(getItem(position).subtitle);
            // The row number shown is the raw position, so the first campaign row reads 1 because
            // the header occupies 0.
            viewHolder.indexView.setText(String.valueOf(position));
            // A new listener is made on each bind so the captured position matches the row's
            // current place.
            viewHolder.sendButton.setOnClickListener(new ItemClickListener(this, position));
            // Rows alternate colours by adapter position: odd positions such as 1 and 3 get the
            // first colour, even ones the second.
            if ((adapterPosition % 2) == 1) {
               backgroundColor = Color.parseColor("#F6F6F6");
            } else {
               backgroundColor = Color.parseColor("#0F000000");
            }

            viewHolder.itemView.setBackgroundColor(backgroundColor);
         }
      }
   }

   /**
    * Wraps the header row; onBindViewHolder binds nothing into it.
    */
   public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
      public HeaderViewHolder(View itemView) {
         super(itemView);
         TextView campaignNumberLabel = itemView.findViewById(R.id.campaign_count);
         TextView nameLabel = itemView.findViewById(R.id.name);
         TextView actionLabel = itemView.findViewById(R.id.si);
      }
   }

   /**
    * Holds the item row's child views, looked up once at creation so that binding doesn't repeat
    * findViewById.
    */
   public static final class ItemViewHolder extends RecyclerView.ViewHolder {
      public TextView campaignCountView;
      public TextView nameView;
      public TextView indexView;
      public FloatingActionButton sendButton;

      public ItemViewHolder(View itemView) {
         super(itemView);
         campaignCountView = itemView.findViewById(R.id.campaign_count);
         nameView = itemView.findViewById(R.id.name);
         indexView = itemView.findViewById(R.id.si);
         sendButton = itemView.findViewById(R.id.btn_send);
      }
   }

   /**
    * areItemsTheSame matches entries by title. areContentsTheSame is true only for the same object,
    * so any new instance counts as changed.
    */
   public static final class CampaignDiffCallback extends DiffUtil.ItemCallback<ContactTemplate> {

      @Override
      public final boolean areItemsTheSame(@NonNull ContactTemplate oldItem, @NonNull ContactTemplate newItem) {
         return oldItem.title.equals(newItem.title);
      }

      @Override
      public final boolean areContentsTheSame(@NonNull ContactTemplate oldItem, @NonNull ContactTemplate newItem) {
         return oldItem == newItem;
      }
   }
}
