/*
 * Lists message threads by resident name, with a round initial avatar and the family name. Tapping
 * a row opens the nurse chat screen with the resident id, family id and family name extras that
 * screen reads. Two lists are kept: grouplist, which is displayed, and data_grp_arraylist, the
 * full set that getFilter searches. Filtering matches resident names ignoring case and points
 * grouplist at the result list, so after any filter run grouplist is no longer the caller's list.
 * updateOrderList refreshes both lists.
 */
package com.norvitor.benesse.nurse.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.norvitor.benesse.R;
import com.norvitor.benesse.model.SendMessageModel;
import com.norvitor.benesse.nurse.activity.NurseChatScreenActivity;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyViewHolder> {

    private ArrayList<SendMessageModel> data_grp_arraylist = new ArrayList<>();
    private List<SendMessageModel> dummy_grouparraylist;
    List<SendMessageModel> grouplist;

    /**
     * grouplist is the caller's own list and is shown. data_grp_arraylist is a copy taken here and
     * is the only source the filter searches; updateOrderList renews it.
     */
    public MessageAdapter(List<SendMessageModel> groupContactModelArrayList) {
        this.grouplist = groupContactModelArrayList;
        data_grp_arraylist.addAll(groupContactModelArrayList);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup itemView, int i) {
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.fragment_sendmessage_items, itemView, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
        String item = grouplist.get(position).getResidentsname();
        viewHolder.textView_Name.setText(item);
        // The description is first set to the message text and then overwritten with the family
        // name, so the family name is what shows.
        String subitem = grouplist.get(position).getMessage();
        viewHolder.textView_Description.setText(subitem);
        grouplist.get(position).getCreatedat();
        String from = grouplist.get(position).getFamilyname();
        viewHolder.textView_Description.setText(from);
        String residentName = grouplist.get(position).getResidentsname();
        // The avatar letter is the upper-cased first character of the resident name, e.g. "martha"
        // gives "M". Its color comes from ColorGenerator.MATERIAL, keyed on the model object.
        char firstletter = residentName.charAt(0);
        String letter = String.valueOf(firstletter);
        String firstChar = letter.toUpperCase();
        ColorGenerator generator = ColorGenerator.MATERIAL;
        int color = generator.getColor(grouplist.get(position));
        TextDrawable drawable = TextDrawable.builder()
                .buildRound(firstChar, color);
        viewHolder.image_viewtext.setImageDrawable(drawable);
        // The click uses the position captured at bind time and launches the chat only when the
        // view's context is an AppCompatActivity.
        viewHolder.linear_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                if (context instanceof AppCompatActivity) {
                    Intent intent = new Intent(context, NurseChatScreenActivity.class);
                    intent.putExtra("ResidentID", grouplist.get(position).getResident_id());
                    intent.putExtra("FamilyID", grouplist.get(position).getFamily_id());
                    intent.putExtra("FamilyName", grouplist.get(position).getFamilyname());
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return this.grouplist.size();
    }

    /**
     * Renews the filter copy, then clears and refills grouplist in place, which also changes the
     * caller's list.
     */
    public void updateOrderList(List<SendMessageModel> list) {
        // The filter copy is renewed before grouplist is cleared. If an empty-query filter has
        // made grouplist the same object as the old copy, clearing it no longer empties the copy
        // the filter searches.
        data_grp_arraylist = new ArrayList<>(list);
        grouplist.clear();
        grouplist.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own type, so holders are never
        // shared between positions.
        return position;
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();

                dummy_grouparraylist = new ArrayList<>();
                // String.valueOf turns a null CharSequence into the text "null", so the matching
                // loop below receives a non-null string.
                String query = String.valueOf(charSequence);

                if (query != null) {
                    // An empty query returns data_grp_arraylist itself as the result. Any other
                    // query builds a new list of entries whose resident name contains it, ignoring
                    // case; for example, "ann" matches "Joanne".
                    if (query.isEmpty()) {
                        filterResults.count = data_grp_arraylist.size();
                        filterResults.values = data_grp_arraylist;
                        dummy_grouparraylist.addAll(data_grp_arraylist);
                    } else {
                        if (data_grp_arraylist != null) {
                            for (SendMessageModel model : data_grp_arraylist) {
                                if (model.getResidentsname().toLowerCase().contains(query.toLowerCase())) {
                                    dummy_grouparraylist.add(model);
                                }
                            }
                        }
                        filterResults.count = dummy_grouparraylist.size();
                        filterResults.values = dummy_grouparraylist;
                    }
                } else {
                    filterResults.count = data_grp_arraylist.size();
                    filterResults.values = data_grp_arraylist;
                    dummy_grouparraylist.addAll(data_grp_arraylist);
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if (filterResults != null) {
                    // The result list replaces grouplist by reference. After an empty query,
                    // grouplist and data_grp_arraylist name the same list.
                    grouplist = ((ArrayList) filterResults.values);
                    notifyDataSetChanged();
                }
            }
        };
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_Name;
        TextView textView_Description;
        ImageView image_viewtext;
        TextView textView_time;
        LinearLayout linear_item;

        MyViewHolder(View itemView) {
            super(itemView);
            textView_Name = itemView.findViewById(R.id.textView_Name);
            textView_Description = itemView.findViewById(R.id.textView_Description);
            image_viewtext = itemView.findViewById(R.id.image_viewtext);
            textView_time = itemView.findViewById(R.id.textView_time);
            linear_item = itemView.findViewById(R.id.linear_item);
        }

    }

}
