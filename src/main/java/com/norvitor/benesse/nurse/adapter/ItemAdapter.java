/*
 * Binds nurse video invitations into cards showing the event name, description, start–end time, an
 * optional meeting link and an approve checkbox. For each row, show_status sets whether the
 * checkbox is visible, and event_status sets whether it starts checked and locked. Ticking the box
 * passes the event id and residents to the listener given at construction, then disables the box.
 * The adapter keeps a reference to the caller's list rather than a copy.
 */
package com.norvitor.benesse.nurse.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitor.benesse.R;
import com.norvitor.benesse.model.nurse.NurseInviteVideoModel;

import java.util.List;
import java.util.Random;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.MyViewHolder> {
    private List<NurseInviteVideoModel> invitations;
    private OnApproveClickListener onApproveClickListener;

    /**
     * Receives the event id and residents string of an invitation the user has just ticked.
     */
    public interface OnApproveClickListener {
        void onApproveClick(String eventId, String residents);
    }

    public ItemAdapter(OnApproveClickListener onApproveClickListener, List<NurseInviteVideoModel> invitations) {

        this.invitations = invitations;
        this.onApproveClickListener = onApproveClickListener;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView event_textView;
        TextView eventDescription_textView;
        TextView time_textView;
        CardView cardview_invitation;
        TextView zoomlink_textView;
        CheckBox checkBox_approve;

        MyViewHolder(View view) {
            super(view);
            event_textView = view.findViewById(R.id.event_textView);
            eventDescription_textView = view.findViewById(R.id.eventDescription_textView);
            time_textView = view.findViewById(R.id.time_textView);
            cardview_invitation = view.findViewById(R.id.cardview_invitation);
            zoomlink_textView = view.findViewById(R.id.zoomlink_textView);
            checkBox_approve = view.findViewById(R.id.checkBox_approve);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_nurse_sub_invitation, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final NurseInviteVideoModel inviteModel = this.invitations.get(position);
        holder.event_textView.setText(inviteModel.getEvent_name());
        String event_description = inviteModel.getEvent_description();
        holder.eventDescription_textView.setText(event_description);
        final String zoomLink = inviteModel.getZoomLink();
        // A null or empty link hides the field. Otherwise the raw link is set and then replaced by
        // an HTML anchor reading " Meeting Link ", which LinkMovementMethod makes tappable.
        if (zoomLink != null && !zoomLink.isEmpty()) {
            holder.zoomlink_textView.setVisibility(View.VISIBLE);
            holder.zoomlink_textView.setText(inviteModel.getZoomLink());
            holder.zoomlink_textView.setTextColor(Color.WHITE);
            holder.zoomlink_textView.setMovementMethod(LinkMovementMethod.getInstance());
            String meeting_link = " Meeting Link ";
            String url = "<a href='" + zoomLink + "'>" + meeting_link + "</a>";
            holder.zoomlink_textView.setText(Html.fromHtml(url));
        } else {
            holder.zoomlink_textView.setVisibility(View.GONE);
        }
        // For example, start "10:00" and end "11:00" give "10:00 - 11:00".
        String ServiceTime = inviteModel.getEvent_start() + " " + "-" + " " + inviteModel.getEvent_end();
        holder.time_textView.setText(ServiceTime);
        // A new random color from the androidcolors array is picked on every bind, so a card may
        // change color when it is bound again.
        int[] androidColors = holder.itemView.getResources().getIntArray(R.array.androidcolors);
        int randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)];
        holder.cardview_invitation.setBackgroundColor(randomAndroidColor);

        String show_status = inviteModel.getShow_status();
        // Only "1" and "0" are handled; any other value leaves the visibility the view already
        // had.
        if ((show_status.equals("1"))) {
            holder.checkBox_approve.setVisibility(View.VISIBLE);
        } else if ((show_status.equals("0"))) {
            holder.checkBox_approve.setVisibility(View.INVISIBLE);
        }
        String event_status = inviteModel.getEvent_status();
        // "1" shows the box checked and disabled; "0" shows it unchecked and enabled.
        if ((event_status.equals("1"))) {
            holder.checkBox_approve.setChecked(true);
            holder.checkBox_approve.setEnabled(false);
        } else if ((event_status.equals("0"))) {
            holder.checkBox_approve.setChecked(false);
            holder.checkBox_approve.setEnabled(true);
        }

        holder.checkBox_approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CheckBox toggles itself before the click listener runs, so true means the user
                // just ticked it. Unticking sends nothing.
                boolean checked = ((CompoundButton) view).isChecked();
                if (checked) {
                    if (onApproveClickListener != null) {
                        onApproveClickListener.onApproveClick(inviteModel.getEvent_id(), inviteModel.getResidents());
                    }
                    // The box is disabled after the tick whether or not a listener exists, so a
                    // row reports at most once per bind.
                    holder.checkBox_approve.setEnabled(false);

                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return this.invitations.size();
    }
    /**
     * Returning the position gives each row its own view type, so a holder is reused only for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
