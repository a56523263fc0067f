/*
 * Shows reward entries in a RecyclerView, one row per item of the given list, with a date, name,
 * circular profile picture, description and points. The list passed in is kept by reference.
 * updateOrderList clears and refills that list in place and then redraws every row.
 */
package com.norvitor.benesse.nurse.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitor.benesse.R;
import com.norvitor.benesse.model.nurse.NurseRewardModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NurseRewardsAdapter extends RecyclerView.Adapter<NurseRewardsAdapter.NurseRewardsViewHolder>{

    private List<NurseRewardModel> dataSource;

    public NurseRewardsAdapter(List<NurseRewardModel> dataSource) {
        this.dataSource = dataSource;
    }

    static class NurseRewardsViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView_profileImage;
        TextView textView_Message, textView_name, textView_Date, textView_points;

        NurseRewardsViewHolder(View view) {
            super(view);
            textView_name = view.findViewById(R.id.tv_name);
            textView_points = view.findViewById(R.id.tv_points);
            textView_Message = view.findViewById(R.id.textView_Message);
            textView_Date = view.findViewById(R.id.textView_Date);
            imageView_profileImage = view.findViewById(R.id.iv_profile_avatar);
        }
    }

    @Override
    public NurseRewardsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate( R.layout.view_item_reward, parent, false);
        return new NurseRewardsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NurseRewardsViewHolder holder, int i) {

        NurseRewardModel model = dataSource.get(i);

        // The date text comes from parseDateToddMMyyyy and is null, so blank, when parsing fails.
        String dateTime = parseDateToddMMyyyy(model.getCreated_at());
        holder.textView_Date.setText(dateTime);

        // Each field is set only when non-empty, and no else branch resets it, so an empty value
        // leaves whatever the view held before.
        String resident_name = model.getResidentname();
        if (!TextUtils.isEmpty(resident_name)) {
            holder.textView_name.setText(resident_name);
        }

        String profileImage = model.getImage();
        if (!TextUtils.isEmpty(profileImage)) {
            // Glide crops the picture to a circle and shows the placeholder drawable if loading
            // fails.
            Glide.with(holder.itemView.getContext())
                    .load(profileImage)
                    .apply(RequestOptions.circleCropTransform().error(R.drawable.placeholder))
                    .into(holder.imageView_profileImage);
        }

        String description = model.getDescription();
        if (!TextUtils.isEmpty(description)) {
            holder.textView_Message.setText(description);
        }

        String points = model.getTotal();
        if (!TextUtils.isEmpty(points)) {
            // Points get a suffix, so "120" shows as "120 pts".
            holder.textView_points.setText(points + " pts");
        }

    }


    @Override
    public int getItemCount() {
        return dataSource.size();
    }


    /**
     * The list is cleared first, so data must not be the same list as dataSource, or both would
     * end up empty.
     */
    public void updateOrderList(List<NurseRewardModel> data) {
        dataSource.clear();
        dataSource.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Converts "yyyy-MM-dd HH:mm:ss" text to "MM-dd-yyyy h:mm a", so a time of 14:05:00 shows as
     * 2:05 with the locale's afternoon marker. On a ParseException it prints the stack trace and
     * returns null.
     */
    private String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "MM-dd-yyyy h:mm a";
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

    /**
     * One view type per position, so a holder is reused only at the position it was made for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
