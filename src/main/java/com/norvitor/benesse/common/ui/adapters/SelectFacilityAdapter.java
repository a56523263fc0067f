/*
 * Spinner adapter for a list of facility names that renders each row from custom_spinner. The
 * closed spinner reuses recycled rows through a ViewHolder. The drop-down list inflates a fresh
 * row every time, draws the first entry in gray and the others in black.
 */
package com.norvitor.benesse.common.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvitor.benesse.R;

import java.util.List;

public class SelectFacilityAdapter extends ArrayAdapter<String> {

    /**
     * The same list handed to the superclass; getCount and every row's text read it directly.
     */
    private List<String> dataSource;

    public SelectFacilityAdapter(@NonNull Context context, int resource,
                                 @NonNull List<String> objects) {
        super(context, resource, objects);
        dataSource = objects;
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public int getViewTypeCount() {
        // A single view type means any recycled convertView can be reused for any position.
        return 1;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.custom_spinner,
                    parent,
                    false
            );
            viewHolder = new ViewHolder();
            viewHolder.tvFacilityName = convertView.findViewById(R.id.text1);
            // The holder is stored in the tag so recycled rows skip findViewById.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvFacilityName.setText(dataSource.get(position));
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.custom_spinner,
                parent,
                false
        );
        TextView textView = view.findViewById(R.id.text1);
        textView.setText(dataSource.get(position));
        // Position 0 is drawn gray to set it apart from the entries below it, which are drawn
        // black.
        if (position == 0) {
            textView.setTextColor(Color.GRAY);
        } else {
            textView.setTextColor(Color.BLACK);
        }
        return view;
    }

    public static class ViewHolder {
        TextView tvFacilityName;
    }
}
