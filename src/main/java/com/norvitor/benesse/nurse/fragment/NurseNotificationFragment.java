/*
 * Shows nurse notifications in a searchable, pull-to-refresh list driven by
 * NurseNotificationsViewModel. onCreate obtains the view model. onCreateView inflates the layout,
 * wires the search box and close icon to the adapter's filter, observes the notifications and
 * error LiveData against the view lifecycle, then starts the first load. onNotificationsLoaded
 * stops the spinners. It then either toasts a server notice carried in the first item or creates
 * or refreshes the NotificationAdapter. Filtering only acts once that adapter exists.
 */
package com.norvitor.benesse.nurse.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitor.benesse.R;
import com.norvitor.benesse.help.SimpleDividerItemDecoration;
import com.norvitor.benesse.model.nurse.NotificationModel;
import com.norvitor.benesse.nurse.adapter.NotificationAdapter;
import com.norvitor.benesse.nurse.viewmodels.NurseNotificationsViewModel;

import java.util.List;

public class NurseNotificationFragment extends Fragment {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipe_container;
    private SearchView searchView;
    private ProgressBar progress;
    private NurseNotificationsViewModel nurseNotificationsViewModel;
    /**
     * Null until the first list that is not a notice arrives; the search listeners check it before
     * filtering.
     */
    private NotificationAdapter notificationsAdapter;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        nurseNotificationsViewModel =
                ViewModelProviders.of(this).get(NurseNotificationsViewModel.class);
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters are not resolved against the
        // container; attachToRoot false leaves attaching to the fragment manager.
        View root = inflater.inflate(R.layout.fragment_notifications, null, false);
        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        searchView = root.findViewById(R.id.searchView);

        searchView.setIconifiedByDefault(true);
        searchView.setIconified(false);
        // Expands the box but removes focus, so it opens visible and unfocused.
        searchView.clearFocus();

        ImageView closeIcon = searchView.findViewById(R.id.search_close_btn);

        progress = root.findViewById(R.id.progressbar);
        // Hidden here and shown again just before the first load below.
        progress.setVisibility(View.GONE);

        swipe_container = root.findViewById(R.id.swipe_container);

        // Resets the filter with an empty constraint and clears the text without submitting; does
        // nothing while no adapter exists.
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (notificationsAdapter != null) {
                    notificationsAdapter.getFilter().filter("");
                    searchView.setQuery("", false);
                }
            }
        });

        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String newText) {
                // Non-empty text filters on that text, and empty text resets the filter; in both
                // cases a short toast appears when nothing has loaded yet.
                if (newText.length() > 0) {
                    if (notificationsAdapter != null) {
                        notificationsAdapter.getFilter().filter(newText);
                    } else {
                        Toast.makeText(getActivity(), "No Records Found", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    if (notificationsAdapter != null) {
                        notificationsAdapter.getFilter().filter("");
                    } else {
                        Toast.makeText(getActivity(), "No Records Found", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                // Returning false keeps the SearchView's default handling.
                return false;
            }

            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        };
        searchView.setOnQueryTextListener(queryTextListener);

        // List handling lives in onNotificationsLoaded; the observer is bound to the view
        // lifecycle, so it stops when the view is destroyed.
        nurseNotificationsViewModel.getNotificationsLiveData()
                .observe(getViewLifecycleOwner(), this::onNotificationsLoaded);
        nurseNotificationsViewModel.getNotificationsLoadingErrorLiveData()
                .observe(getViewLifecycleOwner(), error -> {
                    // A load error stops both indicators and asks the user to retry; the list is
                    // left unchanged.
                    swipe_container.setRefreshing(false);
                    progress.setVisibility(View.GONE);
                    //noinspection ConstantConditions
                    Toast.makeText(requireActivity(), R.string.please_try_again,
                            Toast.LENGTH_LONG).show();
                });

        // Setup refresh listener which triggers new data loading
        swipe_container.setOnRefreshListener(
                () -> nurseNotificationsViewModel.loadNursesNotifications());
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Shown before the load is requested, so a result delivered during that call still ends
        // with the bar hidden.
        progress.setVisibility(View.VISIBLE);
        nurseNotificationsViewModel.loadNursesNotifications();

        return root;
    }

    /**
     * Stops both loading indicators first, so they end in every branch below.
     */
    private void onNotificationsLoaded(List<NotificationModel> notifications) {
        progress.setVisibility(View.GONE);
        swipe_container.setRefreshing(false);

        // A non-empty list whose first message contains "No records Found" (case-sensitive) is
        // treated as a server notice. It is toasted, and the displayed list is not changed. An
        // empty list skips this test and goes to the adapter.
        if (!notifications.isEmpty() && notifications.get(0)
                .getMessage()
                .contains("No records Found")) {
            Toast.makeText(requireActivity(), notifications.get(0).getMessage(), Toast.LENGTH_LONG)
                    .show();
        } else {
            // Checks the RecyclerView's adapter but updates through the field; the else branch
            // sets both together, so they name the same adapter within one view. After view
            // recreation the new RecyclerView has none, and a fresh adapter is built.
            if (recyclerView.getAdapter() != null) {
                notificationsAdapter.updateOrderList(notifications);
            } else {
                notificationsAdapter = new NotificationAdapter(notifications);
                recyclerView.setAdapter(notificationsAdapter);
            }
        }
    }
}
