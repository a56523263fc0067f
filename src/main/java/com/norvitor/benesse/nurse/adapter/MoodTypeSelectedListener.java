/*
 * Stores the mood type picked in a row's mood-type spinner as the view model's selected mood type.
 */
package com.norvitor.benesse.nurse.adapter;

import android.view.View;
import android.widget.AdapterView;

class MoodTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final NurseWellBeingAdapter adapter;

    MoodTypeSelectedListener(NurseWellBeingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The spinner is rebuilt from the current mood types, so position i matches that list's
        // element i.
        adapter.viewModel.getSelectedMoodType().setValue(adapter.viewModel.getCurrentMoodTypes().getValue().get(i));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
