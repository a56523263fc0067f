/*
 * Lists notification records from NotificationViewModel in a searchable, pull-to-refresh
 * RecyclerView. onCreate gets the view model, and onCreateView wires the views, registers
 * observers on its data and error LiveData, and then starts the first load with the progress bar
 * showing. Later loads come from a swipe. Both observers hide the progress bar and stop the
 * refresh spinner, so either one ends the wait. Search text goes to the adapter's filter, and that
 * adapter exists only after a non-empty list has arrived.
 */
package com.norvitor.benesse.familymember.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitor.benesse.R;
import com.norvitor.benesse.familymember.ui.adapters.NotificationAdapter;
import com.norvitor.benesse.familymember.viewmodel.NotificationViewModel;
import com.norvitor.benesse.help.SimpleDividerItemDecoration;
import com.norvitor.benesse.model.nurse.NotificationModel;

import java.util.List;

public class NotificationFragment extends Fragment {


    private RecyclerView recyler_view;
    /**
     * The same instance is set as the RecyclerView's adapter. It stays null until the first
     * non-empty list arrives, which is why each search handler checks it before filtering.
     */
    private NotificationAdapter notificationAdapter;

    private SearchView searchView;
    private NotificationViewModel notificationViewModel;
    private ProgressBar progress;
    private SwipeRefreshLayout swipe_container;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it and its
        // LiveData outlive a recreated view and can be observed again from onCreateView.
        notificationViewModel =
                ViewModelProviders.of(this).get(NotificationViewModel.class);



    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent; the fragment framework attaches the returned
        // view to its container itself.
        View notificationView = inflater.inflate(R.layout.fragment_notifications, null, false);

        recyler_view = notificationView.findViewById(R.id.recycler_view);
        recyler_view.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        searchView = notificationView.findViewById(R.id.searchView);

        // The field starts iconified by default, is then expanded at once, and finally loses the
        // focus that expanding gives it, so the box shows open but unfocused.
        searchView.setIconifiedByDefault(true);
        searchView.setIconified(false);
        searchView.clearFocus();

        // search_close_btn is the appcompat SearchView's own close button. Setting a listener on
        // it replaces the default close handling with one that also resets the adapter filter.
        ImageView searchClose = searchView.findViewById(R.id.search_close_btn);

        progress = notificationView.findViewById(R.id.progressbar);
        progress.setVisibility(View.GONE);

        swipe_container = notificationView.findViewById(R.id.swipe_container);

        searchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notificationAdapter!=null){
                    // Filtering by an empty string resets the filter before the query text is
                    // cleared. With no adapter yet, there is no filter to reset.
                    notificationAdapter.getFilter().filter("");
                }
                searchView.setQuery("",false);


            }
        });

        // Using getViewLifecycleOwner ties this observer to the current view, so it is removed
        // when the view is destroyed and a recreated view registers a fresh one.
        notificationViewModel.getNotificationLiveData().observe(getViewLifecycleOwner(), new Observer<List<NotificationModel>>() {
            @Override
            public void onChanged(List<NotificationModel> notificationModels) {
                // Both the first load and a swipe refresh end here, so both indicators are turned
                // off before the list is handled.
                progress.setVisibility(View.GONE);
                swipe_container.setRefreshing(false);
                // An empty result shows a toast and empties an adapter already set.
                if (notificationModels.isEmpty()) {
                    Toast.makeText(requireContext(), R.string.no_records_found, Toast.LENGTH_LONG).show();
                    if (recyler_view.getAdapter() != null) {
                        ((NotificationAdapter) recyler_view.getAdapter()).updateOrderList(notificationModels);
                    }
                    return;
                }
                // The adapter is built once, on the first non-empty list, and updated in place
                // after that. Until then notificationAdapter is null and searching only shows a toast.
                if (recyler_view.getAdapter() != null) {

                    ((NotificationAdapter) recyler_view.getAdapter()).updateOrderList(notificationModels);
                } else {
                    notificationAdapter = new NotificationAdapter(notificationModels);
                    recyler_view.setAdapter(notificationAdapter);
                }
            }
        });

        notificationViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                // A failure only shows a retry toast; the list keeps whatever it was showing
                // before.
                Toast.makeText(requireActivity(), R.string.please_try_again, Toast.LENGTH_LONG).show();
                swipe_container.setRefreshing(false);
                progress.setVisibility(View.GONE);

            }
        });




        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Returning false leaves submit handling to SearchView; only text changes filter
                // the list.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {


                // Non-empty text filters by that text, and empty text resets the filter. Before
                // the first non-empty list there is no adapter, so a toast appears instead, even
                // when the box is just cleared.
                if (newText.length() > 0) {

                    if (notificationAdapter != null) {


                        notificationAdapter.getFilter().filter(newText);
                    } else {
                        Toast.makeText(getActivity(), "No Records Found", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (notificationAdapter != null) {
                        notificationAdapter.getFilter().filter("");
                    } else {
                        Toast.makeText(getActivity(), "No Records Found", Toast.LENGTH_SHORT).show();
                    }

                }


                return false;
            }


        });





        // A swipe only requests a reload. The observers above stop the refresh spinner when data
        // or an error comes back.
        swipe_container.setOnRefreshListener(() -> notificationViewModel.loadNotifications());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyler_view.setLayoutManager(layoutManager);
        // The observers are registered before this first load so they receive its result. The
        // progress bar, hidden during setup, stays visible until then.
        progress.setVisibility(View.VISIBLE);
        notificationViewModel.loadNotifications();


        return notificationView;
    }



}
