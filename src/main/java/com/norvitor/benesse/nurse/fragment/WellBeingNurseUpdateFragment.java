/*
 * Shows a refreshable list of residents where nurses record well-being updates, backed by a view
 * model fetched in onCreate. onCreateView ties the view model's live data to the list, the toasts
 * and the refresh spinners, then starts a resident load. Residents and activity types arrive
 * together as a pair and either build the adapter or refresh it. Save clicks from the adapter pick
 * a mood icon and pass everything to the view model.
 */
package com.norvitor.benesse.nurse.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitor.benesse.R;
import com.norvitor.benesse.help.KotlinUtils;
import com.norvitor.benesse.model.ActivityType;
import com.norvitor.benesse.model.nurse.NurseWellBeingUpdateModel;
import com.norvitor.benesse.nurse.adapter.NurseWellBeingAdapter;
import com.norvitor.benesse.nurse.viewmodels.WellBeingNurseUpdatesViewModel;

import java.util.List;

import kotlin.Pair;

public class WellBeingNurseUpdateFragment extends Fragment {

    private RecyclerView recycler_view;
    private ProgressBar progress;
    private SwipeRefreshLayout swipe_container;

    /**
     * Reads the view model only when a save is clicked, so it depends on onCreate having assigned
     * it first. Any exception, including a null mood type reaching equalsIgnoreCase, is printed
     * and the save is dropped.
     */
    private final NurseWellBeingAdapter.OnSaveClickListener onSaveClickListener =
            new NurseWellBeingAdapter.OnSaveClickListener() {
        @Override
        public void onSaveClicked(String residentId, String activityType, String activity,
                                  String moodType, String mood, String comment) {
            try {
                // Icon shown for the selected well-being state
                String icon;
                // The match ignores case, so "WELL" and "well" both pick the well icon, while any
                // other value, such as "Okay", gets the neutral icon.
                if (moodType.equalsIgnoreCase("Well")) {
                    icon = "https://assets.example/well.png";
                } else if (moodType.equalsIgnoreCase("Unwell")) {
                    icon = "https://assets.example/unwell.png";
                } else {
                    icon = "https://assets.example/neutral.png";
                }
                // Passes the application context, not the fragment's, and reads the facility and
                // user ids from the view model itself.
                wellBeingNurseUpdatesViewModel.saveResidentState(
                        requireContext().getApplicationContext(),
                        wellBeingNurseUpdatesViewModel.getFacilityId(),
                        wellBeingNurseUpdatesViewModel.getAppUserId(), residentId, activityType,
                        activity, moodType, mood, comment, icon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    
    private WellBeingNurseUpdatesViewModel wellBeingNurseUpdatesViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model survives configuration changes while the
        // fragment lives.
        wellBeingNurseUpdatesViewModel =
                ViewModelProviders.of(this).get(WellBeingNurseUpdatesViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View wellBeingView = inflater.inflate(R.layout.fragment_wellbeing_recylerview, null, false);
         recycler_view = wellBeingView.findViewById(R.id.recycler_view);
        progress =wellBeingView.findViewById(R.id.progressbar);
        // Hidden at first and shown just before the initial load at the end of this method; swipe
        // refreshes show only the swipe spinner.
        progress.setVisibility(View.GONE);
        swipe_container =  wellBeingView.findViewById(R.id.swipe_container);
        // Observers are tied to the view lifecycle, so each recreated view registers a fresh set
        // and the old set stops with the previous view.
        wellBeingNurseUpdatesViewModel.getResidentsLoadingErrorLiveData().observe(getViewLifecycleOwner(),
                throwable -> WellBeingNurseUpdateFragment.this.onResidentListLoadingError(throwable));

        wellBeingNurseUpdatesViewModel.getSaveResponseMessageLiveData().observe(getViewLifecycleOwner(),
                message -> {
                    // A save message carries either an error or a value, and a non-null error is
                    // the one shown.
                    if (message.getError() != null) {
                        Toast.makeText(getActivity(), message.getError(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity(), message.getValue(), Toast.LENGTH_LONG).show();
                    }
                });

        wellBeingNurseUpdatesViewModel.getSaveResponseErrorLiveData().observe(getViewLifecycleOwner(),
                throwable ->
                        Toast.makeText(getActivity(), R.string.please_try_again,
                                Toast.LENGTH_LONG).show());

        // The observer receives a Pair whose first item is the resident list and whose second is
        // the activity types.
        KotlinUtils.INSTANCE.zipLiveData(wellBeingNurseUpdatesViewModel.getResidentsLiveData(),
                wellBeingNurseUpdatesViewModel.getActivitiesLiveData()).observe(getViewLifecycleOwner(),
                nurseWellBeingUpdateModels -> WellBeingNurseUpdateFragment.this.onResidentListLoaded(nurseWellBeingUpdateModels));
        wellBeingNurseUpdatesViewModel.getActivitiesLoadingErrorLiveData().observe(getViewLifecycleOwner(),
                throwable -> Toast.makeText(getActivity(), throwable.getMessage(),
                        Toast.LENGTH_LONG).show());

        swipe_container.setOnRefreshListener(() ->
                wellBeingNurseUpdatesViewModel.loadResidents("1"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);
        progress.setVisibility(View.VISIBLE);
        wellBeingNurseUpdatesViewModel.loadResidents("1");
        return  wellBeingView;
    }

    private void onResidentListLoadingError(Throwable throwable) {
        // Stops the swipe spinner whether the load came from a pull or from the first call.
        swipe_container.setRefreshing(false);
        if (progress.getVisibility() == View.VISIBLE) {
            progress.setVisibility(View.GONE);
        }
        Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    private void onResidentListLoaded(Pair<List<NurseWellBeingUpdateModel>, List<ActivityType>> residents) {
        swipe_container.setRefreshing(false);
        if (progress.getVisibility() == View.VISIBLE) {
            progress.setVisibility(View.GONE);
        }
        // The adapter is built once with the first activity types; later loads only replace its
        // resident list, so newer activity types are not passed on.
        if (recycler_view.getAdapter() != null) {
            ((NurseWellBeingAdapter)recycler_view.getAdapter()).updateOrderList(residents.component1());
        } else {
            NurseWellBeingAdapter adapter = new NurseWellBeingAdapter(residents.component1(),
                    residents.component2(), onSaveClickListener, wellBeingNurseUpdatesViewModel,
                    getViewLifecycleOwner());
            recycler_view.setAdapter(adapter);
        }
    }
}
