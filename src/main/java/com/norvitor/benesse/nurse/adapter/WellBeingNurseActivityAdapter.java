/*
 * Spinner adapter that shows each ActivityNameModel's activity name in the custom_spinner layout,
 * both in the closed spinner and in its drop-down rows. getView recycles row views through a
 * tag-held ViewHolder, while getDropDownView inflates a new row each time.
 */
package com.norvitor.benesse.nurse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvitor.benesse.R;
import com.norvitor.benesse.model.ActivityNameModel;

import java.util.ArrayList;

public class WellBeingNurseActivityAdapter extends ArrayAdapter<ActivityNameModel> {

    private Context mcontext;
    private ArrayList<ActivityNameModel> category_list;

    public WellBeingNurseActivityAdapter(Context context, int textViewResourceId, ArrayList<ActivityNameModel> catgory_List) {
        // The resource id only reaches the superclass; both view methods inflate custom_spinner
        // themselves.
        super(context,textViewResourceId,catgory_List);
        this.mcontext=context;
        this.category_list=catgory_List;

    }

    @Override
    public int getCount() {
        // The count comes from the list this class holds, which is the same one given to the
        // superclass.
        return category_list.size();
    }

    @Override
    public int getViewTypeCount() {
        // With a single view type, every recycled view passed to getView is a custom_spinner row
        // carrying a ViewHolder tag.
        return 1;
    }

    @Override
    public View getView(int position, View itemview, ViewGroup parent) {
        View view=itemview;
        ViewHolder viewHolder;
        // A new view is inflated and tagged with its holder only when there is no view to recycle.
        if(itemview==null){

            LayoutInflater inflater=LayoutInflater.from(mcontext);
            view=inflater.inflate(R.layout.custom_spinner,parent,false);
            viewHolder=new ViewHolder();
            viewHolder.catgory_name_TextView=view.findViewById(R.id.text1);
            view.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)view.getTag();
        }

        String catgory_name=category_list.get(position).getActivity_name();

        viewHolder.catgory_name_TextView.setText(catgory_name);

        return view;

    }

    @Override
    public View getDropDownView(int position, View itemview, ViewGroup parent) {
        // Drop-down rows are always inflated fresh
        LayoutInflater inflater=LayoutInflater.from(mcontext);
       itemview=inflater.inflate(R.layout.custom_spinner,parent,false);
        String category_name=category_list.get(position).getActivity_name();
        TextView categoryNameTextView=itemview.findViewById(R.id.text1);
        categoryNameTextView.setText(category_name);
        return itemview;
    }

    public class ViewHolder{
        TextView catgory_name_TextView;
    }
}
