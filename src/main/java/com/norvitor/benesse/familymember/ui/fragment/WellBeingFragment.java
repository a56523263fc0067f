/*
 * Lists the loved ones loaded by WellBeingViewModel in a pull-to-refresh RecyclerView. Tapping one
 * opens ParticularWellBeingActivity for that person and finishes the hosting activity. onCreate
 * gets the view model. onCreateView registers observers for the list and for errors, then requests
 * the list with the argument "2", both at first and on each swipe. Both observers stop the spinner
 * and hide the progress bar. The adapter is created on the first result and updated in place after
 * that.
 */
package com.norvitor.benesse.familymember.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitor.benesse.R;
import com.norvitor.benesse.familymember.ui.activity.ParticularWellBeingActivity;
import com.norvitor.benesse.familymember.ui.adapters.WellBeingFamilyAdapter;
import com.norvitor.benesse.familymember.viewmodel.WellBeingViewModel;
import com.norvitor.benesse.model.LovedOnesModel;

public class WellBeingFragment extends Fragment {


    private RecyclerView recyclerView;
    private WellBeingViewModel wellBeingViewModel;
    private ProgressBar progress;
    private SwipeRefreshLayout swipeContainer;

    /**
     * The id goes under "residentid", and the first and last names joined by one space go under
     * "residentname"; for example, "A" and "B" give "A B". Calling finish after startActivity
     * removes the current activity, so pressing back on the detail screen does not return to it.
     */
    private WellBeingFamilyAdapter.OnWellBeingItemClickListener onWellBeingItemClickListener = new WellBeingFamilyAdapter.OnWellBeingItemClickListener() {
        @Override
        public void onClick(LovedOnesModel lovedOnesModel) {
            Intent intent = new Intent(requireActivity(), ParticularWellBeingActivity.class);
            intent.putExtra("residentid", lovedOnesModel.getId());
            intent.putExtra("residentname", lovedOnesModel.getFirst_name() + " " + lovedOnesModel.getLast_name());
            requireActivity().startActivity(intent);
            requireActivity().finish();
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wellBeingViewModel = ViewModelProviders.of(this).get(WellBeingViewModel.class);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent; the fragment framework attaches the returned
        // view itself.
        View wellBeingView = inflater.inflate(R.layout.fragment_wellbeing_recylerview, null, false);
        recyclerView = wellBeingView.findViewById(R.id.recycler_view);



        progress = wellBeingView.findViewById(R.id.progressbar);

        // The progress bar is hidden during setup and made visible once the first load has been
        // requested.
        progress.setVisibility(View.GONE);

        swipeContainer = wellBeingView.findViewById(R.id.swipe_container);


        // A swipe repeats the same request as the first load, with the same argument.
        swipeContainer.setOnRefreshListener(() -> {
                    wellBeingViewModel.loadLovedOnesForUser("2");
                }

        );
        // This observer is registered with the fragment as lifecycle owner, so it stays active for
        // the fragment's whole lifecycle rather than only for this view's.
        wellBeingViewModel.getLovedOnesLiveData().observe(this, lovedOnesModels -> {

            progress.setVisibility(View.GONE);
            swipeContainer.setRefreshing(false);
            // The first result builds the adapter with the click listener. Later results,
            // including empty ones, replace its list in place.
            if (recyclerView.getAdapter() != null) {

                ((WellBeingFamilyAdapter) recyclerView.getAdapter()).updateOrderList(lovedOnesModels);
            } else {
                WellBeingFamilyAdapter wellBeingFamilyAdapter = new WellBeingFamilyAdapter(onWellBeingItemClickListener, lovedOnesModels);
                recyclerView.setAdapter(wellBeingFamilyAdapter);
            }
        });

        wellBeingViewModel.getLovedOnesLoadingErrorLiveData().observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                swipeContainer.setRefreshing(false);
                progress.setVisibility(View.GONE);
                // A load error shows the no-records message, not a retry message, and the list
                // keeps its earlier contents.
                Toast.makeText(getActivity(), R.string.no_records_found, Toast.LENGTH_LONG).show();
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Starts the first load; the progress bar stays visible until one of the observers hides
        // it.
        wellBeingViewModel.loadLovedOnesForUser("2");
        progress.setVisibility(View.VISIBLE);
        return wellBeingView;
    }

}
