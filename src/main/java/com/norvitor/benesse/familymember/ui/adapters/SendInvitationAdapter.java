/*
 * Shows invitations grouped by date. Each row displays the day and the abbreviated month of an
 * InvitationModel's date and hosts a nested vertical list of its sub-items through ItemAdapter.
 * Dates arrive as month-day-year strings and are parsed again on every bind by two helpers that
 * differ only in the output pattern. updateInvitation swaps the whole list and redraws every row.
 */
package com.norvitor.benesse.familymember.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitor.benesse.R;
import com.norvitor.benesse.model.InvitationModel;
import com.norvitor.benesse.model.InvitationSubModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SendInvitationAdapter extends RecyclerView.Adapter<SendInvitationAdapter.MyViewHolder> {

    List<InvitationModel> dataSource;

    public SendInvitationAdapter(List<InvitationModel> dataSource) {
        this.dataSource = dataSource;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragmnet_invitation_item, parent, false);
        return new SendInvitationAdapter.MyViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        InvitationModel invitationModel = dataSource.get(position);
        String date = parseDateToDay(invitationModel.getDate());
        String month = parseDateToMonth(invitationModel.getDate());
        holder.date_textView.setText(date);
        holder.month_textview.setText(month);
        // A new layout manager and child adapter are made on every bind, so a recycled row never
        // keeps the previous invitation's sub-items.
        LinearLayoutManager llm =
                new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.VERTICAL, false);
        holder.event_RecylerView.setLayoutManager(llm);
        List<InvitationSubModel> subItemlist = invitationModel.getSub_Itemlist();
        ItemAdapter childItemAdapter =
                new ItemAdapter(subItemlist);
        holder.event_RecylerView.setAdapter(childItemAdapter);
    }
/**
 * Parses a "MM-dd-yyyy" string and returns its two-digit day, so day 7 gives "07". If the text
 * does not parse, it prints the stack trace and returns null. Both formatters are built on each
 * call and use the default locale.
 */
private String parseDateToDay(String time) {

    String outputPattern = "dd";
    SimpleDateFormat inputFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
    SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern,Locale.getDefault());

    Date date = null;
    String formatted = null;

    try {
        date = inputFormat.parse(time);
        formatted = outputFormat.format(date);
    } catch (ParseException e) {
        e.printStackTrace();
    }
    return formatted;
}
    /**
     * Parses the same way as parseDateToDay but formats with "MMM", so the month comes back as its
     * short name in the default locale, or null when parsing fails.
     */
    private String parseDateToMonth(String time) {

        String outputPattern = "MMM";
        SimpleDateFormat inputFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern,Locale.getDefault());

        Date date = null;
        String formatted = null;

        try {
            date = inputFormat.parse(time);
            formatted = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatted;
    }
    @Override
    public int getItemCount() {
        return dataSource.size();
    }


    public void updateInvitation(List<InvitationModel> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    /**
     * Each position is its own view type, so a holder is only recycled for the row at the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView date_textView, month_textview;
        RecyclerView event_RecylerView;


        MyViewHolder(View itemView) {
            super(itemView);
            date_textView = itemView.findViewById(R.id.date_textView);
            month_textview = itemView.findViewById(R.id.month_textview);
            event_RecylerView = itemView.findViewById(R.id.event_RecylerView);

        }
    }
}
