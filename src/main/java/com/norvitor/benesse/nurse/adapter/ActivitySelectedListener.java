/*
 * Spinner selection handler that writes the activity chosen in a row's activity spinner into the
 * shared view model as its selected activity.
 */
package com.norvitor.benesse.nurse.adapter;

import android.view.View;
import android.widget.AdapterView;

class ActivitySelectedListener implements AdapterView.OnItemSelectedListener {
    final NurseWellBeingAdapter adapter;

    ActivitySelectedListener(NurseWellBeingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes the view model's current activities list directly, since the spinner
        // is filled from that list in order.
        adapter.viewModel.getSelectedActivity().setValue(adapter.viewModel.getCurrentActivities().getValue().get(i));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
