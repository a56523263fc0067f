/*
 * Lists well-being updates. Each WellBeingModel's text fields are copied into a
 * view_item_wellbeing_updates row, and its emoji image is loaded with Glide. Holders look up their
 * views once when created, so binding only sets text and starts the image request. updateOrderList
 * replaces the backing list and redraws every row.
 */
package com.norvitor.benesse.familymember.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitor.benesse.R;
import com.norvitor.benesse.model.WellBeingModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class WellBeingAdapter extends RecyclerView.Adapter<WellBeingAdapter.MyViewHolder> {

    private List<WellBeingModel> dataSource;

    public WellBeingAdapter(List<WellBeingModel> dataSource) {
        this.dataSource = dataSource;
    }

    @NonNull
    @Override
    public WellBeingAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_wellbeing_updates, parent, false);
        return new WellBeingAdapter.MyViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull WellBeingAdapter.MyViewHolder holder, int position) {
        WellBeingModel wellBeingModel = dataSource.get(position);
        // Strings are shown as stored; created_at is not reformatted.
        String created_at = wellBeingModel.getCreated_at();
        holder.textView_date.setText(created_at);
        holder.nurseNametv.setText(wellBeingModel.getNurseName());
        String mood = wellBeingModel.getMood();
        holder.textView_mood.setText(mood);
        String moodType = wellBeingModel.getMoodType();
        holder.textView_moodType.setText(moodType);
        String type = wellBeingModel.getType();
        String comment = wellBeingModel.getComments();
        holder.textView_comment.setText(comment);
        holder.textView_type.setText(type);
        String activity = wellBeingModel.getActivity();
        holder.textView_activity.setText(activity);

        // Glide crops the emoji image to a circle and shows the splash logo drawable if the load
        // fails. The request is tied to the row's context.
        Glide.with(holder.itemView.getContext()).load(wellBeingModel.getEmoji_url())
                .apply(RequestOptions.circleCropTransform().error(R.drawable.ic_splash_screen_logo))
                .into(holder.imageView_Profile);

    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    /**
     * Keeps the given list by reference and calls notifyDataSetChanged, so every visible row
     * rebinds and no per-item change animations run.
     */
    public void updateOrderList(List<WellBeingModel> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    /**
     * Returning the position makes every row its own view type, so a holder is only reused at its
     * own position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_date, textView_type, textView_mood, textView_moodType, textView_activity, textView_comment, nurseNametv;
        ImageView imageView_Profile;

        /**
         * All views are found once here, so binding does not repeat findViewById calls.
         */
        MyViewHolder(View itemView) {
            super(itemView);

            textView_date = itemView.findViewById(R.id.tv_date);
            textView_type = itemView.findViewById(R.id.textView_type);
            textView_mood = itemView.findViewById(R.id.textView_mood);
            textView_moodType = itemView.findViewById(R.id.textView_moodtype);
            textView_activity = itemView.findViewById(R.id.tv_activity);
            textView_comment = itemView.findViewById(R.id.textView_commentdescription);
            imageView_Profile = itemView.findViewById(R.id.iv_profile_avatar);
            nurseNametv = itemView.findViewById(R.id.textView_nurse_value);
        }
    }
}
