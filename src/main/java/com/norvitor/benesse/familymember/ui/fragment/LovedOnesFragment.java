/*
 * Shows the user's loved ones in a pull-to-refresh list and sends each entry's checked state
 * through acceptLovedOnes. LovedOnesViewModel does the loading and accepting. This fragment only
 * observes its four LiveData streams and turns the results into list updates or toasts. The first
 * list result creates the LovedOnesAdapter and later results hand the new list to it, so the check
 * listener is wired once per view.
 */
package com.norvitor.benesse.familymember.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitor.benesse.R;
import com.norvitor.benesse.domain.entities.Message;
import com.norvitor.benesse.familymember.ui.adapters.LovedOnesAdapter;
import com.norvitor.benesse.familymember.viewmodel.LovedOnesViewModel;
import com.norvitor.benesse.model.LovedOnesModel;

import java.util.List;

public class LovedOnesFragment extends Fragment {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeContainer;
    private ProgressBar progress;
    private LovedOnesViewModel lovedOnesViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the fragment so loaded data survives view recreation. The observers below use
        // the view lifecycle, so old views stop receiving updates.
        lovedOnesViewModel = ViewModelProviders.of(this).get(LovedOnesViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lovedones_recylerview, null, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        progress = view.findViewById(R.id.progressbar);
        // Hidden at first. It is made visible just before the initial load and hidden again by
        // whichever of the list or error observers fires.
        progress.setVisibility(View.GONE);
        swipeContainer = view.findViewById(R.id.swipe_container);

        lovedOnesViewModel.getAcceptLovedOnesLiveData().observe(getViewLifecycleOwner(), new Observer<Message>() {
            @Override
            public void onChanged(Message message) {
                // Shows the Message value returned for an accept request.
                Toast.makeText(getActivity(), message.getValue(), Toast.LENGTH_SHORT).show();
            }
        });

        lovedOnesViewModel.getAcceptLovedOnesErrorLiveData().observe(getViewLifecycleOwner(), new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                Toast.makeText(requireActivity(), R.string.please_try_again, Toast.LENGTH_LONG).show();
            }
        });

        // Passes the checked state ("1" or "0") and the entry's id, with the same "2" argument used
        // for loading.
        LovedOnesAdapter.OnLovedCheckedListener lovedCheckedListener = new LovedOnesAdapter.OnLovedCheckedListener() {
            @Override
            public void onLovedChecked(String status, String id) {
                lovedOnesViewModel.acceptLovedOnes("2", status, id);
            }
        };
        lovedOnesViewModel.getLovedOnesLiveData().observe(getViewLifecycleOwner(), new Observer<List<LovedOnesModel>>() {
            @Override
            public void onChanged(List<LovedOnesModel> lovedOnesModels) {
                // Both loading indicators are cleared because this result may answer either the
                // first load or a swipe refresh.
                swipeContainer.setRefreshing(false);
                progress.setVisibility(View.GONE);
                // Reusing the existing adapter keeps its listener; a new adapter is only built for
                // the first result on this view.
                if (recyclerView.getAdapter() != null) {
                    ((LovedOnesAdapter) recyclerView.getAdapter()).updateOrderList(lovedOnesModels);
                } else {
                    LovedOnesAdapter lovedOnesAdapter = new LovedOnesAdapter(lovedCheckedListener, lovedOnesModels);
                    recyclerView.setAdapter(lovedOnesAdapter);
                }
            }
        });
        lovedOnesViewModel.getLovedOnesLoadingErrorLiveData().observe(getViewLifecycleOwner(), new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                progress.setVisibility(View.GONE);
                swipeContainer.setRefreshing(false);
                Toast.makeText(getActivity(), R.string.please_try_again, Toast.LENGTH_LONG).show();
            }
        });

        // A swipe repeats the same load, and its results come back through the list and error
        // observers above.
        swipeContainer.setOnRefreshListener(() -> lovedOnesViewModel.loadLovedOnes("2"));
        // The layout manager is set before loading starts, so the list can lay out as soon as the
        // first result arrives.
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        progress.setVisibility(View.VISIBLE);
        lovedOnesViewModel.loadLovedOnes("2");
        return view;
    }
}
