/*
 * Lists a nurse's reward redemptions. Each row shows the redeemed points and update date as text
 * and the redeemed amount on a round coloured badge. Rows are inflated from
 * view_item_reward_history, and the holder looks up their three views once.
 */
package com.norvitor.benesse.nurse.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.norvitor.benesse.R;
import com.norvitor.benesse.model.HistoryRewardModel;

import java.util.List;

public class RewardsHistoryAdapter extends RecyclerView.Adapter<RewardsHistoryAdapter.SimpleViewHolder> {

    /**
     * The caller's list, kept without copying; the adapter reads its size and items directly.
     */
    private List<HistoryRewardModel> dataSource;

    public RewardsHistoryAdapter(List<HistoryRewardModel> dataSource) {
        this.dataSource = dataSource;
    }

    @NonNull
    @Override
    public RewardsHistoryAdapter.SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_reward_history, parent, false);
        return new RewardsHistoryAdapter.SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RewardsHistoryAdapter.SimpleViewHolder holder, int position) {

        final HistoryRewardModel rewardModel = dataSource.get(position);

        // The texts are written only if at least one value is present. A null one is shown as
        // "null" by string concatenation. When both are null, the views are cleared.
        if (rewardModel.getRedeemed_points() != null || rewardModel.getUpdated_at() != null) {

            holder.textView_redeemedPoints.setText("Redeemed Points: " + rewardModel.getRedeemed_points());
            holder.textView_redeemedDate.setText("Dated on: " + rewardModel.getUpdated_at());

        } else {
            // Clearing is needed because a recycled row may still hold texts from an earlier item.
            holder.textView_redeemedPoints.setText("");
            holder.textView_redeemedDate.setText("");
        }

        // Round badge showing the redeemed amount
        TextDrawable drawable = TextDrawable.builder().beginConfig().fontSize(30).bold().endConfig()
                .buildRound("$ " + rewardModel.getRedeemed_amount(), ColorGenerator.MATERIAL.getColor(rewardModel));

        holder.imageView_redeemAmount.setImageDrawable(drawable);

    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }



    /**
     * Caches the three row views found by id, so binding does not search the layout each time.
     */
    static class SimpleViewHolder extends RecyclerView.ViewHolder {
        TextView textView_redeemedPoints;
        TextView textView_redeemedDate;
        ImageView imageView_redeemAmount;

        SimpleViewHolder(View itemView) {
            super(itemView);
            textView_redeemedPoints = itemView.findViewById(R.id.textView_redeemedPoints);
            textView_redeemedDate = itemView.findViewById(R.id.textView_redeemedDate);
            imageView_redeemAmount = itemView.findViewById(R.id.imageView_redeemAmount);

        }
    }

}
