/*
 * Shows notifications in a RecyclerView, one row per item of grouplist, with a time, an optional
 * picture and text, a name and a round initial badge. grouplist is what the rows read;
 * data_grp_arraylist is the full set the filter searches, and dummy_grouparraylist holds the
 * latest filter matches. A filter run replaces grouplist with its result list. updateOrderList
 * renews the full set and refills whichever list grouplist points to at that moment. Tapping the
 * picture in a row opens it in a dialog.
 */
package com.norvitor.benesse.nurse.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.norvitor.benesse.R;
import com.norvitor.benesse.model.nurse.NotificationModel;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {
    /**
     * Rows read from this list; it starts as the caller's list and is swapped for a filter result
     * in publishResults.
     */
    List<NotificationModel> grouplist;
    private List<NotificationModel> dummy_grouparraylist;
    /**
     * Full set searched by the filter, so narrowing and then widening a search works from all
     * items rather than from the last result.
     */
    private List<NotificationModel> data_grp_arraylist = new ArrayList<>();
    /**
     * Holds the badge letter between choosing the name and building the drawable within one bind;
     * its value is rewritten for every row.
     */
    private String firstLetter;


    /**
     * The caller's list is kept by reference and displayed directly. The filter copy is filled
     * here and renewed by updateOrderList.
     */
    public NotificationAdapter(List<NotificationModel> grouplist) {
        this.grouplist = grouplist;
        this.data_grp_arraylist.addAll(grouplist);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_Name, textView_Description, textView_time;
        LinearLayout linear_item;
        ImageView image_viewtext, notification_ImageVIew;

        MyViewHolder(View view) {
            super(view);
            textView_Name = view.findViewById(R.id.textView_Name);
            textView_Description = view.findViewById(R.id.textView_Description);
            image_viewtext = view.findViewById(R.id.image_viewtext);
            textView_time = view.findViewById(R.id.textView_time);
            linear_item = view.findViewById(R.id.linear_item);
            notification_ImageVIew = view.findViewById(R.id.notification_ImageVIew);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_notification_items, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        final int position = i;
        // The date text comes from parseDateToddMMyyyy, which yields null when parsing fails, so
        // the time view is then left blank.
        String dateTime = parseDateToddMMyyyy(grouplist.get(i).getCreated_at());
        holder.textView_time.setText(dateTime);

        String image = grouplist.get(i).getImage();
        // The image view and the description are shown only for an item that has them.
        if (image != null && !image.equals("")) {
            holder.notification_ImageVIew.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext())
                    .load(image)
                    .into(holder.notification_ImageVIew);
        } else {
            holder.notification_ImageVIew.setVisibility(View.GONE);
        }
        String message = grouplist.get(i).getMessage();
        if (message != null && !message.equals(""))
        {
            holder.textView_Description.setVisibility(View.VISIBLE);
            holder.textView_Description.setText(message);
        } else {
            holder.textView_Description.setVisibility(View.GONE);
        }
        // The listener keeps the bound position and reads the image URL from grouplist only when
        // tapped, so it uses the list current at click time. The dialog has no title and shows
        // image_layout with the picture loaded by Glide.
        holder.notification_ImageVIew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = new Dialog(holder.itemView.getContext());
                // Android requires requestFeature before setContentView, which is why the title is
                // dropped first.
                Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.image_layout, null));

                ImageView imageView = dialog.findViewById(R.id.imageview);
                String facilityImageUrl = grouplist.get(position).getImage();
                Glide.with(holder.itemView.getContext())
                        .load(facilityImageUrl)
                        .into(imageView);
                dialog.show();
            }
        });

        // The badge and name come from the resident name when there is one, else from the facility
        // name; for example "maria" gives the badge letter "M". The facility branch takes
        // charAt(0), so it needs a non-empty facility name.
        if (grouplist.get(position).getResident_name() != null && !grouplist.get(position).getResident_name().equals("")) {
            firstLetter = String.valueOf(grouplist.get(position).getResident_name().charAt(0));
            firstLetter = firstLetter.toUpperCase();
            String holder_Name = grouplist.get(position).getResident_name();
            holder.textView_Name.setText(holder_Name);
        } else {
            firstLetter = String.valueOf(grouplist.get(position).getFacility_name().charAt(0));
            firstLetter = firstLetter.toUpperCase();
            String facilityName = grouplist.get(position).getFacility_name();
            holder.textView_Name.setText(facilityName);
        }

        // The colour is picked from the MATERIAL palette with the model object as the key.
        ColorGenerator generator = ColorGenerator.MATERIAL;
        int color = generator.getColor(grouplist.get(position));
        TextDrawable textDrawable_round = TextDrawable.builder().buildRound(firstLetter, color);
        holder.image_viewtext.setImageDrawable(textDrawable_round);

    }


    @Override
    public int getItemCount() {
        // Counts the list currently shown, which after filtering is the match list rather than the
        // full set.
        return grouplist.size();
    }


    /**
     * Renews the filter copy, then clears and refills grouplist in place. Whatever list it points
     * to at the time is changed: the caller's list or a filter result.
     */
    public void updateOrderList(List<NotificationModel> data) {
        data_grp_arraylist = new ArrayList<>(data);
        grouplist.clear();
        grouplist.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * A new Filter is built on each call; Android's Filter runs performFiltering off the main
     * thread and publishResults on it.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence keyword) {

                FilterResults filterResults = new FilterResults();
                // Matching is a case-insensitive substring test on the resident name, or on the
                // facility name when the resident name is null or empty. For example, keyword "an"
                // keeps "Anna" and "Jordan".
                dummy_grouparraylist = new ArrayList<>();
                // String.valueOf turns a null keyword into the text "null", so query is never
                // null.
                String query = String.valueOf(keyword);
                if (query != null) {
                    if (!query.isEmpty()) {
                        if (data_grp_arraylist != null) {
                            for (NotificationModel notification : data_grp_arraylist) {
                                if (notification.getResident_name() == null || notification.getResident_name().equals("")) {
                                    if (notification.getFacility_name().toLowerCase().contains(query.toLowerCase())) {
                                        dummy_grouparraylist.add(notification);
                                    }
                                } else {
                                    if (notification.getResident_name().toLowerCase().contains(query.toLowerCase())) {
                                        dummy_grouparraylist.add(notification);
                                    }
                                }
                            }
                        }
                        filterResults.count = dummy_grouparraylist.size();
                        filterResults.values = dummy_grouparraylist;
                    } else {
                        // An empty keyword returns the full set itself, not a copy, so grouplist
                        // then shares that list with the filter.
                        filterResults.count = data_grp_arraylist.size();
                        filterResults.values = data_grp_arraylist;
                        dummy_grouparraylist.addAll(data_grp_arraylist);
                    }
                } else {
                    filterResults.count = data_grp_arraylist.size();
                    filterResults.values = data_grp_arraylist;
                    dummy_grouparraylist.addAll(data_grp_arraylist);
                }

                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults result) {
                if (result != null) {
                    // The rows now read the result list; the caller's original list is no longer
                    // shown or changed by later updateOrderList calls.
                    grouplist = (ArrayList) result.values;
                    notifyDataSetChanged();
                }
            }
        };
    }

    /**
     * Converts "yyyy-MM-dd HH:mm:ss" text to "MM-dd-yyyy h:mm a", so a time of 14:05:00 becomes
     * 2:05 followed by the locale's afternoon marker. On a ParseException the stack trace is
     * printed and null is returned.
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
     * Each position is its own view type, so RecyclerView reuses a holder only for the position it
     * was made for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
