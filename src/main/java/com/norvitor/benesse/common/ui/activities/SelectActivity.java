/*
 * Shows a searchable spinner of facilities loaded through SelectActivityViewModel. Once the user
 * picks a facility, it saves the choice and returns the facility's id to the caller as a result.
 * The facility list fills two parallel lists. dataSource holds spinner labels behind a placeholder
 * at position 0, and facilitiesList holds the matching Facility objects one index lower. A second
 * observer, on SignInViewModel's login result, opens the home screen for the remembered user's
 * type.
 */
package com.norvitor.benesse.common.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.norvitor.benesse.R;
import com.norvitor.benesse.common.ui.adapters.SelectFacilityAdapter;
import com.norvitor.benesse.common.viewmodel.SelectActivityViewModel;
import com.norvitor.benesse.common.viewmodel.SignInViewModel;
import com.norvitor.benesse.databinding.ActivitySelectBinding;
import com.norvitor.benesse.domain.entities.Facility;
import com.norvitor.benesse.familymember.ui.activity.HomeActivity;
import com.norvitor.benesse.model.RememberedUser;
import com.norvitor.benesse.nurse.activity.HomeNurseActivity;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity to select a facility
 */
public class SelectActivity extends AppCompatActivity {

    SearchableSpinner spinner_activity;
    /**
     * Spinner labels. The adapter is built over this same list, so adding to it and calling
     * notifyDataSetChanged updates the spinner.
     */
    final ArrayList<String> dataSource = new ArrayList<>();

    private SelectActivityViewModel selectActivityViewModel;

    /**
     * Facilities in spinner order, offset by one from dataSource because of the placeholder.
     */
    List<Facility> facilitiesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        selectActivityViewModel = ViewModelProviders.of(SelectActivity.this).get(SelectActivityViewModel.class);
        SignInViewModel signInViewModel = ViewModelProviders.of(SelectActivity.this).get(SignInViewModel.class);

        ActivitySelectBinding activityBinding = ActivitySelectBinding.inflate(getLayoutInflater());
        setContentView(activityBinding.getRoot());

        SelectFacilityAdapter adapter = new SelectFacilityAdapter(SelectActivity.this, R.layout.custom_spinner, dataSource);

        selectActivityViewModel.getFacilitiesLiveData().observe(this, facilities -> {
            // Each emission hides the progress bar, then appends the placeholder and one label and
            // entry per facility. For three facilities, dataSource gets four entries.
            activityBinding.progressFacilities.setVisibility(View.GONE);
            dataSource.add("-  Select  -");

            for (Facility facility : facilities){
                facilitiesList.add(facility);
                dataSource.add(facility.getName());
            }
            adapter.notifyDataSetChanged();
        });
        // Starts loading; results arrive through the observer registered above.
        selectActivityViewModel.loadFacilityList();

        // Read from the serialized user extra. Only the login observer below uses it, to choose
        // the home screen.
        RememberedUser rememberedUser = (RememberedUser) getIntent().getSerializableExtra("user");

        spinner_activity = findViewById(R.id.spinner_activity);
        spinner_activity.setTitle(getString(R.string.select_facility_title));

        adapter.setDropDownViewResource(R.layout.custom_spinner);
        spinner_activity.setAdapter(adapter);

        spinner_activity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // Position 0 is the placeholder and is ignored.
                if(position < 1) return;

                // Selecting position 2, for example, takes facilitiesList index 1, the second
                // facility.
                Facility facility = facilitiesList.get(position - 1);

                selectActivityViewModel.saveSelectedFacility(facility);

                // After 500 ms on the main thread, the facility id is returned under the key
                // facility with RESULT_OK, and the activity finishes.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("facility",facility.getId());
                    setResult(RESULT_OK,returnIntent);
                    finish();
                }, 500);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        signInViewModel.getLoginResultLiveData().observe(this, success -> {
            if (success) {
                // A user type other than Family or Staff neither navigates nor finishes. A false
                // result shows a retry toast.
                if(rememberedUser.getUserType().equals("Family")) {
                    startActivity(new Intent(SelectActivity.this, HomeActivity.class));
                    // close this activity
                    finish();
                } else if(rememberedUser.getUserType().equals("Staff")) {
                    startActivity(new Intent(SelectActivity.this, HomeNurseActivity.class));
                    // close this activity
                    finish();
                }
            } else {
                Toast.makeText(SelectActivity.this, R.string.please_try_again, Toast.LENGTH_LONG).show();
            }
        });
    }
}
