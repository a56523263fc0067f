/*
 * Shows invitation events as colored cards in a RecyclerView. Each bind fills the event name,
 * description and a start-to-end time from the InvitationSubModel at that position. It also shows
 * a tappable meeting link when the item has one, and paints the card with a color drawn at random
 * from the androidcolors array resource. getItemViewType returns the position, so each row has its
 * own view type.
 */
package com.norvitor.benesse.familymember.ui.adapters;

import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitor.benesse.R;
import com.norvitor.benesse.model.InvitationSubModel;

import java.util.List;
import java.util.Random;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.MyViewHolder> {

    List<InvitationSubModel> items;


    public ItemAdapter(List<InvitationSubModel> items) {
        this.items = items;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_sub_invitation, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.event_textView.setText(items.get(position).getEvent_name());
        holder.eventDescription_textView.setText(items.get(position).getEvent_description());

        String eventLink = items.get(position).getZoomLink();

        // A null or empty link hides the link view, so rows without a meeting show no link area.
        if(eventLink == null || eventLink.isEmpty()) {
            holder.zoomlink_textView.setVisibility(View.GONE);
        } else {
            holder.zoomlink_textView.setVisibility(View.VISIBLE);
            holder.zoomlink_textView.setText(items.get(position).getZoomLink());
            holder.zoomlink_textView.setTextColor(Color.WHITE);
            // LinkMovementMethod makes the anchor set below respond to taps. That HTML text
            // replaces the raw link set just above, so the row reads Meeting Link and opens
            // eventLink.
            holder.zoomlink_textView.setMovementMethod(LinkMovementMethod.getInstance());
            String text = "<a href='" + eventLink + "'> Meeting Link </a>";
            holder.zoomlink_textView.setText(Html.fromHtml(text));
        }

        // Joins start and end with a spaced dash, e.g. start 10:00 and end 11:00 give "10:00 -
        // 11:00".
        String time = items.get(position).getEvent_start() + " - " + items.get(position).getEvent_end();
        holder.time_textView.setText(time);
        int[] androidColors = holder.itemView.getResources().getIntArray(R.array.androidcolors);
        // A new Random is drawn on every bind, so a card's color can change each time its row is
        // rebound, for example after scrolling back to it.
        int randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)];
        holder.cardview_invitation.setCardBackgroundColor(randomAndroidColor);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView event_textView, eventDescription_textView, time_textView, zoomlink_textView;
        CardView cardview_invitation;


        MyViewHolder(View itemView) {
            super(itemView);
            event_textView = itemView.findViewById(R.id.event_textView);
            eventDescription_textView = itemView.findViewById(R.id.eventDescription_textView);
            time_textView = itemView.findViewById(R.id.time_textView);
            zoomlink_textView = itemView.findViewById(R.id.zoomlink_textView);
            cardview_invitation = itemView.findViewById(R.id.cardview_invitation);

        }
    }


    /**
     * Returning the position makes every position a distinct view type, so RecyclerView reuses a
     * holder only for that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
