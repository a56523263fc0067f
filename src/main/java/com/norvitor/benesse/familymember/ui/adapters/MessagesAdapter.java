/*
 * Shows residents' sent messages in a RecyclerView and filters them by resident name. The
 * displayed list, dataSource, is kept apart from data_grp_arraylist, the snapshot taken at
 * construction or in updateOrderList. getFilter always matches against that snapshot, so a
 * narrowed search can be widened again. Filter results replace dataSource, the new row count goes
 * to the RecordCheck callback, and all rows redraw. Tapping a row reports its SendMessageModel to
 * the click listener, and each row gets a round letter avatar built from the resident name.
 */
package com.norvitor.benesse.familymember.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.norvitor.benesse.R;
import com.norvitor.benesse.familymember.ui.fragment.SendMessageFragment;
import com.norvitor.benesse.model.SendMessageModel;

import java.util.ArrayList;
import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MyViewHolder> {
    List<SendMessageModel> dataSource;
    /**
     * May be null; taps are then ignored.
     */
    private final OnSendMessageItemClickListener onSendMessageItemClickListener;
    SendMessageFragment.RecordCheck recordCheck;
    /**
     * Snapshot of the latest list (constructor or updateOrderList); filtering always searches this.
     */
    private ArrayList<SendMessageModel> data_grp_arraylist = new ArrayList<>();
    /**
     * Holds the latest filter result and is rebuilt on every filtering pass.
     */
    private List<SendMessageModel> dummy_grouparraylist;


    public MessagesAdapter(OnSendMessageItemClickListener _onSendMessageItemClickListener, List<SendMessageModel> _dataSource, SendMessageFragment.RecordCheck _recordCheck) {
        onSendMessageItemClickListener = _onSendMessageItemClickListener;
        dataSource = _dataSource;
        recordCheck = _recordCheck;
        // The snapshot is a copy, so later changes to the passed list show in dataSource but not
        // in the set the filter searches.
        data_grp_arraylist.addAll(_dataSource);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_sendmessage_items, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final SendMessageModel sendMessageModel = dataSource.get(position);

        String residentName = sendMessageModel.getResidentsname();
        holder.textView_Name.setText(residentName);


        String descr = sendMessageModel.getMessage();

        // An empty message or the literal text "null" hides both the description and the image
        // strip.
        if (!descr.equals("") && !descr.equals("null")) {
            holder.textView_Description.setText(descr);
            holder.textView_Description.setVisibility(View.VISIBLE);
            holder.linear_imageLayout.setVisibility(View.VISIBLE);
        } else {
            holder.textView_Description.setVisibility(View.GONE);
            holder.linear_imageLayout.setVisibility(View.GONE);
        }

        // The avatar letter is the upper-cased first character of the name, e.g. a name starting
        // with "j" shows "J".
        String firstLetter = String.valueOf(sendMessageModel.getResidentsname().charAt(0)).toUpperCase();

        ColorGenerator generator = ColorGenerator.MATERIAL;
        // The color is picked from the material palette with the model object as key.
        int color = generator.getColor(sendMessageModel);
        TextDrawable drawable = TextDrawable.builder().buildRound(firstLetter, color);
        holder.image_viewtext.setImageDrawable(drawable);

        holder.linear_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSendMessageItemClickListener != null) {

                    onSendMessageItemClickListener.onSendMessageClick(sendMessageModel);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    /**
     * Resets both the displayed list and the filter snapshot, so the new list shows unfiltered and
     * later searches cover it.
     */
    public void updateOrderList(List<SendMessageModel> orders) {
        dataSource = orders;
        data_grp_arraylist = new ArrayList<>(orders);
        notifyDataSetChanged();
    }

    public Filter getFilter() {
        return new Filter() {

            // Runs on the Filter's worker thread. Matches are case-insensitive substrings of the
            // resident name, e.g. the text "AN" keeps every resident whose name contains "an" in
            // any case.
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();

                dummy_grouparraylist = new ArrayList<>();

                String charString = String.valueOf(charSequence);


                if (charString != null) {
                    if (!charString.isEmpty()) {
                        if (data_grp_arraylist != null) {
                            for (SendMessageModel item : data_grp_arraylist) {
                                if (item.getResidentsname().toLowerCase().contains(charString.toLowerCase())) {
                                    dummy_grouparraylist.add(item);
                                }
                            }
                        }

                        results.count = dummy_grouparraylist.size();
                        results.values = dummy_grouparraylist;
                    } else {
                        // An empty search returns the snapshot itself, so every resident is shown
                        // again.
                        results.count = data_grp_arraylist.size();
                        results.values = data_grp_arraylist;
                        dummy_grouparraylist.addAll(data_grp_arraylist);
                    }

                } else {
                    results.count = data_grp_arraylist.size();
                    results.values = data_grp_arraylist;
                    dummy_grouparraylist.addAll(data_grp_arraylist);
                }
                return results;
            }

            // Runs on the UI thread; the cast holds because both branches above return an
            // ArrayList.
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null) {
                    dataSource = (ArrayList<SendMessageModel>) results.values;
                    // Reports the number of visible rows to RecordCheck, e.g. 3 when 3 of 10
                    // residents match.
                    recordCheck.getRecordCount(dataSource.size());
                    notifyDataSetChanged();
                }

            }
        };
    }


    /**
     * Each position becomes its own view type, so holders are reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_Name, textView_Description;
        ImageView image_viewtext;
        TextView textView_time;
        LinearLayout linear_item, linear_imageLayout;

        MyViewHolder(View itemView) {
            super(itemView);

            textView_Name = itemView.findViewById(R.id.textView_Name);
            textView_Description = itemView.findViewById(R.id.textView_Description);
            image_viewtext = itemView.findViewById(R.id.image_viewtext);
            textView_time = itemView.findViewById(R.id.textView_time);
            linear_item = itemView.findViewById(R.id.linear_item);
            linear_imageLayout = itemView.findViewById(R.id.linear_imageLayout);

        }
    }

    /**
     * Receives the model of the tapped row.
     */
    public interface OnSendMessageItemClickListener {
        void onSendMessageClick(SendMessageModel sendMessageModel);
    }

}
