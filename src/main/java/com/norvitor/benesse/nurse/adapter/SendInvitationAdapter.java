/*
 * Shows invitation groups by date. Each row turns the group's yyyy-MM-dd date into a day number
 * and a short month name and nests a vertical list of that date's invitations. The nested list
 * uses ItemAdapter with the same approve listener passed to this adapter, so approvals from every
 * date reach one handler. updateInvitation replaces all groups in place and redraws.
 */
package com.norvitor.benesse.nurse.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitor.benesse.R;
import com.norvitor.benesse.model.nurse.NurseInviteVideoModel;
import com.norvitor.benesse.model.nurse.NurseVideoModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SendInvitationAdapter extends RecyclerView.Adapter<SendInvitationAdapter.MyViewHolder> {

    private ItemAdapter.OnApproveClickListener onApproveClickListener;
    /**
     * The list given to the constructor, not a copy; updateInvitation clears and refills it, so
     * the caller's list changes too.
     */
    private List<NurseVideoModel> grouplist;


    public SendInvitationAdapter(ItemAdapter.OnApproveClickListener onApproveClickListener, List<NurseVideoModel> grouplist) {
        this.onApproveClickListener = onApproveClickListener;
        this.grouplist = grouplist;
    }

    @Override
    public SendInvitationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_nurse_invitation_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Each call returns null when the date does not parse, and the TextView then shows no
        // text.
        String dayText = parseDateToDay(grouplist.get(position).getDate());
        String monthText = parseDateToMonth(grouplist.get(position).getDate());

        holder.date_textView.setText(dayText);
        holder.month_textview.setText(monthText);

        // Built fresh on each bind, together with the nested adapter below.
        LinearLayoutManager eventRecylerViewLayout = new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.VERTICAL, false);
        holder.event_RecylerView.setLayoutManager(eventRecylerViewLayout);

        List<NurseInviteVideoModel> subItemModels = grouplist.get(position).getSub_Itemlist();

        // Nested list of the invitations for this date
        ItemAdapter itemAdapter = new ItemAdapter(onApproveClickListener, subItemModels);
        holder.event_RecylerView.setAdapter(itemAdapter);


    }

    @Override
    public int getItemCount() {
        return grouplist.size();
    }

    public void updateInvitation(List<NurseVideoModel> updateList) {
        this.grouplist.clear();
        this.grouplist.addAll(updateList);
        // Rebinds every row, which also creates a fresh nested adapter for each one.
        notifyDataSetChanged();
    }


    /**
     * Holds the day and month labels and the nested list that each bind fills.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView date_textView, month_textview;
        RecyclerView event_RecylerView;

        MyViewHolder(View view) {
            super(view);
            date_textView = view.findViewById(R.id.date_textView);
            month_textview = view.findViewById(R.id.month_textview);
            event_RecylerView = view.findViewById(R.id.event_RecylerView);

        }
    }

    /**
     * Parses time as yyyy-MM-dd and formats only the day of month as two digits, so day 7 gives
     * 07. On a ParseException it prints the stack trace and returns null.
     */
    private String parseDateToDay(String time) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

        Date date;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;


    }

    /**
     * Same parsing as parseDateToDay, but formats the month as its abbreviated name in the default
     * locale, so month 3 gives Mar in English.
     */
    private String parseDateToMonth(String time) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "MMM";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());
        Date date = null;
        String str = null;
        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
