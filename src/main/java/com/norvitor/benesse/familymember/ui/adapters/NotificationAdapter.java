/*
 * Lists notifications, each row with a sender name, a round letter avatar, an optional
 * description, a formatted timestamp and an image that opens full size in a dialog when tapped.
 * The sender is the resident when a resident name is present, otherwise the facility. The
 * displayed dataSource is kept apart from data_grp_arraylist, the snapshot from the constructor or
 * updateOrderList. getFilter matches only against that snapshot, then replaces dataSource and
 * redraws. parseDateToddMMyyyy turns each model's stored timestamp into the text shown in its row.
 */
package com.norvitor.benesse.familymember.ui.adapters;

import android.app.Dialog;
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
    List<NotificationModel> dataSource;
    /**
     * Snapshot of the latest list; the filter searches only this.
     */
    private ArrayList<NotificationModel> data_grp_arraylist = new ArrayList<>();
    private List<NotificationModel> dummy_grouparraylist;
    /**
     * Scratch value for the avatar letter. Every branch in onBindViewHolder sets it before the
     * avatar is built, so no letter carries over between rows.
     */
    private String firstLetter;

    public NotificationAdapter(List<NotificationModel> _dataSource) {
        dataSource = _dataSource;
        // Copies the list into the snapshot, while dataSource still refers to the list passed in.
        data_grp_arraylist.addAll(_dataSource);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_notification_items, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final NotificationModel notificationModel = dataSource.get(position);
        String dateTime = notificationModel.getCreated_at();

        // A null timestamp yields an empty string. A timestamp that fails to parse yields null,
        // which the TextView shows as empty text.
        String strDate = parseDateToddMMyyyy(dateTime);
        holder.textView_time.setText(strDate);

        String uri = notificationModel.getImage();

        // Loads the notification image into the row thumbnail; Glide fetches it off the UI thread.
        Glide.with(holder.itemView.getContext())
                .load(uri)
                .into(holder.notification_ImageVIew);


        String descr = notificationModel.getMessage();
        // Only a non-empty message makes the description visible; otherwise it is hidden.
        if (descr != null && !descr.equals("")) {
            holder.textView_Description.setVisibility(View.VISIBLE);
            holder.textView_Description.setText(descr);
        } else {
            holder.textView_Description.setVisibility(View.GONE);
        }

        holder.notification_ImageVIew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog imageDialog = new Dialog(holder.itemView.getContext());
                // A window feature has to be requested before setContentView, which is why this
                // call comes first.
                Objects.requireNonNull(imageDialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
                // Inflates with a null parent because the dialog supplies its own window as the
                // container.
                imageDialog.setContentView(LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.image_layout, null));
                ImageView imageview = imageDialog.findViewById(R.id.imageview);
                String image = notificationModel.getImage();

                // Loads the notification's image a second time, this time into the dialog's
                // ImageView.
                Glide.with(holder.itemView.getContext())
                        .load(image)
                        .into(imageview);


                imageDialog.show();
            }
        });


        // Picks the sender: the resident name if non-empty, else the facility name if non-empty,
        // else blank text with a blank avatar letter. For example, with no resident and a facility
        // name starting with "s", the row shows that name with avatar letter "S".
        if (!(notificationModel.getResident_name() == null || notificationModel.getResident_name().equals(""))) {
            firstLetter = String.valueOf(notificationModel.getResident_name().charAt(0));

            firstLetter = firstLetter.toUpperCase();

            String residentName = notificationModel.getResident_name();
            holder.textView_Name.setText(residentName);
        } else if (!(notificationModel.getFacility_name() == null || notificationModel.getFacility_name().equals(""))) {
            firstLetter = String.valueOf(notificationModel.getFacility_name().charAt(0));

            firstLetter = firstLetter.toUpperCase();

            String facilityName = notificationModel.getFacility_name();
            holder.textView_Name.setText(facilityName);
        } else {
            firstLetter = "";
            holder.textView_Name.setText("");
        }

        ColorGenerator generator = ColorGenerator.MATERIAL;
        // The color comes from the material palette with the notification object as key.
        int color = generator.getColor(notificationModel);
        TextDrawable drawable = TextDrawable.builder().buildRound(firstLetter, color);
        holder.image_viewtext.setImageDrawable(drawable);


    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    /**
     * Replaces both lists, so the new data appears unfiltered and later searches run over it.
     */
    public void updateOrderList(List<NotificationModel> orders) {
        dataSource = orders;
        data_grp_arraylist = new ArrayList<>(orders);
        notifyDataSetChanged();
    }

    public Filter getFilter() {
        return new Filter() {

            // Matches are case-insensitive substrings. Rows with an empty resident name are
            // matched on facility name, and all others on resident name.
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();

                dummy_grouparraylist = new ArrayList<>();

                String charString = String.valueOf(charSequence);


                if (charString != null) {
                    if (!charString.isEmpty()) {
                        if (data_grp_arraylist != null) {
                            for (NotificationModel item : data_grp_arraylist) {
                                if (item.getResident_name().equals("")) {
                                    if (item.getFacility_name().toLowerCase().contains(charString.toLowerCase())) {
                                        dummy_grouparraylist.add(item);
                                    }
                                } else {
                                    if (item.getResident_name().toLowerCase().contains(charString.toLowerCase())) {
                                        dummy_grouparraylist.add(item);
                                    }
                                }
                            }
                        }

                        results.count = dummy_grouparraylist.size();
                        results.values = dummy_grouparraylist;
                    } else {
                        // An empty search returns the snapshot itself, restoring every
                        // notification.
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

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null) {
                    // The cast holds because both branches above produce an ArrayList; unlike the
                    // message list, no count is reported here.
                    dataSource = (ArrayList<NotificationModel>) results.values;
                    notifyDataSetChanged();
                }

            }
        };
    }

    /**
     * Converts "yyyy-MM-dd HH:mm:ss" to "MM-dd-yyyy h:mm a", so an hour of 14 and a minute of 5
     * print as 2:05 with the afternoon marker. Both formats use the default locale, and a new
     * formatter pair is built on each call.
     */
    private String parseDateToddMMyyyy(String time) {

        // A null timestamp returns an empty string before any parsing.
        if (time == null) return "";

        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "MM-dd-yyyy h:mm a";

        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

        Date date = null;
        String formatted = null;

        // On a ParseException the trace is printed and formatted stays null, so text not matching
        // the input pattern returns null.
        try {
            date = inputFormat.parse(time);
            formatted = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return formatted;

    }


    /**
     * Each position becomes its own view type, so holders are reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Caches the row's views, found once when the row is inflated.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_Name, textView_Description;
        ImageView image_viewtext;
        TextView textView_time;
        LinearLayout linear_item;
        ImageView notification_ImageVIew;


        MyViewHolder(View itemView) {
            super(itemView);
            textView_Name = itemView.findViewById(R.id.textView_Name);
            textView_Description = itemView.findViewById(R.id.textView_Description);
            image_viewtext = itemView.findViewById(R.id.image_viewtext);
            textView_time = itemView.findViewById(R.id.textView_time);
            linear_item = itemView.findViewById(R.id.linear_item);
            notification_ImageVIew = itemView.findViewById(R.id.notification_ImageVIew);


        }
    }

}
