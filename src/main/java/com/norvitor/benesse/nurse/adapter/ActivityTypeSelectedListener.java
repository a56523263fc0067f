/*
 * Stores the activity type picked in a row's activity-type spinner as the view model's selected
 * activity type.
 */
package com.norvitor.benesse.nurse.adapter;

import android.view.View;
import android.widget.AdapterView;

class ActivityTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final NurseWellBeingAdapter adapter;

    ActivityTypeSelectedListener(NurseWellBeingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Indexes the adapter's activityTypes, whose names fill that spinner in the same order.
        adapter.viewModel.getSelectedActivityType().setValue(adapter.activityTypes.get(i));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
