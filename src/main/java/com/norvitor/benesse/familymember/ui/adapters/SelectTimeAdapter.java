/*
 * Adapts a list of EventDateModel entries to a spinner, showing each entry as a start/end time
 * label in the custom_spinner_time layout. getView draws the closed spinner and reuses recycled
 * rows through a ViewHolder stored as the view's tag. getDropDownView inflates a fresh row for
 * every drop-down entry. Both format the same way: the entry at position 0 is joined with a space
 * and drawn gray, and every later entry is joined with " - " and drawn black.
 */
package com.norvitor.benesse.familymember.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvitor.benesse.R;
import com.norvitor.benesse.model.EventDateModel;

import java.util.List;

public class SelectTimeAdapter extends ArrayAdapter<EventDateModel> {
    /**
     * getCount and both view methods read this reference rather than the adapter's own storage, so
     * it must stay the same list handed to super.
     */
    private List<EventDateModel> eventDates;

    public SelectTimeAdapter(Context context, int resourceId,
                                    List<EventDateModel> eventDates) {
        super(context, resourceId, eventDates);
        this.eventDates = eventDates;

    }
/**  Holds the views of the spinner item layout. */
    public class ViewHolder
    {
        TextView timeTextView;
    }

    @Override
    public int getViewTypeCount() {

        // One layout serves every row, so getView can reuse any recycled convertView.
        return 1;
    }
    @Override
    public int getCount() {
        return eventDates.size(); //returns total of items in the list
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        SelectTimeAdapter.ViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.custom_spinner_time, parent, false);
            holder = new SelectTimeAdapter.ViewHolder();
            holder.timeTextView =convertView.findViewById(R.id.text1);

            convertView.setTag(holder);
        } else {
            holder = (SelectTimeAdapter.ViewHolder) convertView.getTag();
        }
        String start=eventDates.get(position).getStart();
        String end=eventDates.get(position).getEnd();
        String text ="";
        // For example, start "9:00" and end "10:00" give "9:00 10:00" in gray here, but "9:00 -
        // 10:00" in black at any other position. The color is set on every bind because a recycled
        // row may still carry the other color.
        if(position ==0){
            text = "" + start + " " + end;
            holder.timeTextView.setTextColor(Color.GRAY);

        }else{
            text="" + start + " - " + end;
            holder.timeTextView.setTextColor(Color.BLACK);

        }
        holder.timeTextView.setText(text);
        return convertView;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.custom_spinner_time, parent, false);
        String start=eventDates.get(position).getStart();
        String end=eventDates.get(position).getEnd();
        TextView tv=view.findViewById(R.id.text1);
        String text;
        if(position == 0){
            text =  start+ " "+ end;
            tv.setTextColor(Color.GRAY);
        }
        else {
            text = start + " - " + end;
            tv.setTextColor(Color.BLACK);
        }
        tv.setText(text);
        return view;
    }



   }
