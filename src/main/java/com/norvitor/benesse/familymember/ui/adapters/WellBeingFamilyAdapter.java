/*
 * Lists loved ones as tappable cards that show a full name and a photo. A tap on a card is
 * reported to the OnWellBeingItemClickListener given at construction, along with the
 * LovedOnesModel bound to that row. The listener is fixed for the adapter's life, while the list
 * can be replaced through updateOrderList, which redraws all rows.
 */
package com.norvitor.benesse.familymember.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitor.benesse.R;
import com.norvitor.benesse.model.LovedOnesModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class WellBeingFamilyAdapter extends RecyclerView.Adapter<WellBeingFamilyAdapter.MyViewHolder> {

    private List<LovedOnesModel> dataSource;
    private final OnWellBeingItemClickListener onWellBeingItemClickListener;


    public WellBeingFamilyAdapter(OnWellBeingItemClickListener onWellBeingItemClickListener, List<LovedOnesModel> dataSource) {
        this.dataSource = dataSource;
        this.onWellBeingItemClickListener = onWellBeingItemClickListener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_family_member_wellbeing, parent, false);
        return new WellBeingFamilyAdapter.MyViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull WellBeingFamilyAdapter.MyViewHolder holder, int position) {
        final LovedOnesModel lovedOnesModel = dataSource.get(position);
        String firstname = lovedOnesModel.getFirst_name();
        String lastname = lovedOnesModel.getLast_name();
        // Joins first and last name with one space, so first "X" and last "Y" give "X Y".
        holder.textView_name.setText(firstname + " " + lastname);
        // The photo is cropped to a circle and falls back to the placeholder drawable when loading
        // fails.
        Glide.with(holder.itemView.getContext()).load(lovedOnesModel.getPhoto())
                .apply(RequestOptions.circleCropTransform().error(R.drawable.placeholder))
                .into(holder.imageView_Profile);
        // A fresh listener is set on each bind and captures this row's model, so a recycled card
        // reports its current item and not the one it showed before.
        holder.cardview_wellbeing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWellBeingItemClickListener.onClick(lovedOnesModel);

            }
        });

    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    public void updateOrderList(List<LovedOnesModel> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    /**
     * Every position is its own view type, so holders are reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_name;
        ImageView imageView_Profile;
        CardView cardview_wellbeing;

        MyViewHolder(View itemView) {
            super(itemView);

            textView_name = itemView.findViewById(R.id.tv_name);
            imageView_Profile = itemView.findViewById(R.id.iv_profile_avatar);
            cardview_wellbeing = itemView.findViewById(R.id.cardview_wellbeing);

        }
    }

    /**
     * Implemented by the host to react to a tapped loved one. It is called from the card's click
     * handler.
     */
    public interface OnWellBeingItemClickListener {
        void onClick(LovedOnesModel model);
    }
}
