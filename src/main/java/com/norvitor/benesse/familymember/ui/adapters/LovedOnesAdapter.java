/*
 * Lists loved ones, each row with a name, a round profile photo and a check box whose state comes
 * from the model's status. A tap on the box goes to the OnLovedCheckedListener passed to the
 * constructor, as a "1" or "0" status plus the model's id. Storing that change is left to the
 * listener. updateOrderList replaces the list and redraws every row.
 */
package com.norvitor.benesse.familymember.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitor.benesse.R;
import com.norvitor.benesse.model.LovedOnesModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class LovedOnesAdapter extends RecyclerView.Adapter<LovedOnesAdapter.MyViewHolder> {
    private final OnLovedCheckedListener onLovedCheckedListener;
    List<LovedOnesModel> dataSource;

    public LovedOnesAdapter(OnLovedCheckedListener _onLovedCheckedListener, List<LovedOnesModel> _dataSource) {
        onLovedCheckedListener = _onLovedCheckedListener;
        dataSource = _dataSource;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_item_family_member_loved_ones, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // setOnClickListener reacts only to user clicks, so the setChecked call below does not
        // fire this listener during binding.
        holder.checkbox_seletced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLovedCheckedListener != null) {
                    // Reads the box after the click has toggled it: checked sends "1", unchecked
                    // sends "0".
                    onLovedCheckedListener.onLovedChecked(holder.checkbox_seletced.isChecked() ? "1" : "0", dataSource.get(position).getId());
                }

            }
        });

        String status = dataSource.get(position).getStatus();

        // Only a status of "1" checks the box; any other status clears it.
        holder.checkbox_seletced.setChecked(status != null && status.equals("1"));

        // Joins first and last name with one space between them.
        String fullname = dataSource.get(position).getFirst_name() + " " + dataSource.get(position).getLast_name();
        holder.textView_name.setText(fullname);


        // Crops the photo to a circle; if loading fails, the placeholder drawable is shown
        // instead.
        Glide.with(holder.itemView.getContext())
                .load(dataSource.get(position).getPhoto())
                .apply(RequestOptions.circleCropTransform().error(R.drawable.placeholder))
                .into(holder.imageView_Profile);

    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    /**
     * Keeps the given list itself rather than a copy, then redraws all rows.
     */
    public void updateOrderList(List<LovedOnesModel> orders) {
        dataSource = orders;
        notifyDataSetChanged();
    }


    /**
     * Each position becomes its own view type, so holders are reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_name;
        ImageView imageView_Profile;
        CheckBox checkbox_seletced;


        MyViewHolder(View itemView) {
            super(itemView);

            textView_name = itemView.findViewById(R.id.tv_name);
            imageView_Profile = itemView.findViewById(R.id.iv_profile_avatar);
            checkbox_seletced = itemView.findViewById(R.id.checkbox_selected);


        }
    }

    /**
     * Callback for check-box taps; status is "1" or "0", and id is the tapped loved one's id.
     */
    public interface OnLovedCheckedListener {
        void onLovedChecked(String status, String id);
    }
}
