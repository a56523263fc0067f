/*
 * Shows the nurse's messages in a searchable, pull-to-refresh list backed by MessageViewModel. The
 * view model is obtained once in onCreate. onCreateView wires the views, observes the messages and
 * error LiveData against the view lifecycle, and then starts the first load. Each delivered list
 * either creates the MessageAdapter or is passed to the existing one. Both observers end the
 * refresh spinner and hide the progress bar. Search text and the close icon drive the adapter's
 * filter, which can only act after the first list has arrived.
 */
package com.norvitor.benesse.nurse.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitor.benesse.R;
import com.norvitor.benesse.help.SimpleDividerItemDecoration;
import com.norvitor.benesse.nurse.adapter.MessageAdapter;
import com.norvitor.benesse.nurse.viewmodels.MessageViewModel;
import com.norvitor.benesse.services.repositories.BadgeStatusRepository;

public class MessageFragment extends Fragment {
    private RecyclerView recylerView;
    /**
     * Null until the first messages arrive, so the search and close listeners check it before
     * filtering.
     */
    private MessageAdapter messageadapter;
    private SwipeRefreshLayout swipeContainer;
    private SearchView searchView;
    private MessageViewModel messageViewModel;
    private ProgressBar progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so the same view model and its LiveData outlive view
        // recreation; observers are attached per view in onCreateView.
        messageViewModel = ViewModelProviders.of(this).get(MessageViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_nurse_message, container, false);
        recylerView = rootView.findViewById(R.id.recycler_view);
        recylerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        searchView = rootView.findViewById(R.id.searchView);

        // Expands the search field but drops its focus, so the screen opens with the box visible
        // and not focused.
        searchView.setIconifiedByDefault(true);
        searchView.setIconified(false);
        searchView.clearFocus();

        // Uses the SearchView's own close-button id so a tap can reset the filter as well as the
        // text.
        ImageView closeIcon = searchView.findViewById(R.id.search_close_btn);

        progress = rootView.findViewById(R.id.progressbar);
        swipeContainer = rootView.findViewById(R.id.swipe_container);

        // Sends an empty constraint to the filter and clears the query without submitting; does
        // nothing before an adapter exists.
        closeIcon.setOnClickListener(v -> {
            if (messageadapter != null) {
                messageadapter.getFilter().filter("");
                searchView.setQuery("", false);
            }
        });

        // Runs for each delivered list, including after a swipe refresh, and stops both loading
        // indicators first.
        messageViewModel.getMessagesLiveData().observe(getViewLifecycleOwner(), messages -> {
            swipeContainer.setRefreshing(false);
            progress.setVisibility(View.GONE);

            if (messages.isEmpty()) {
                //Disable badge if data is empty
                new BadgeStatusRepository(requireContext()).setBadgeStatus("messaging_badge", false);
            }

            // Later deliveries update the existing adapter in place; only the first one creates it
            // and stores it in messageadapter for the search code.
            if (recylerView.getAdapter() != null) {
                ((MessageAdapter) recylerView.getAdapter()).updateOrderList(messages);
            } else {
                messageadapter = new MessageAdapter(messages);
                recylerView.setAdapter(messageadapter);
            }
        });

        // On a load error the spinners stop and a long toast appears; the list keeps whatever it
        // showed before.
        messageViewModel.getMessagesLoadingErrorLiveData().observe(getViewLifecycleOwner(), error -> {
            swipeContainer.setRefreshing(false);
            progress.setVisibility(View.GONE);
            //noinspection ConstantConditions
            Toast.makeText(getActivity(), R.string.no_messages, Toast.LENGTH_LONG).show();
        });

        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String newText) {
                // Non-empty text filters on that text, and empty text resets with an empty
                // constraint; in either case a short toast appears if no list has loaded yet.
                if (newText.length() > 0) {
                    if (messageadapter != null) {
                        messageadapter.getFilter().filter(newText);
                    } else {
                        Toast.makeText(getActivity(), "No Records Found", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    if (messageadapter != null) {
                        messageadapter.getFilter().filter("");
                    } else {
                        Toast.makeText(getActivity(), "No Records Found", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                // Returning false leaves the SearchView's default handling of the event in place.
                return false;
            }

            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        };
        searchView.setOnQueryTextListener(queryTextListener);

        // Setup refresh listener which triggers new data loading
        swipeContainer.setOnRefreshListener(() -> messageViewModel.loadNursesMessages(requireContext()));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recylerView.setLayoutManager(layoutManager);
        // The observers above are already attached, so the result of this first load reaches them.
        messageViewModel.loadNursesMessages(requireContext());
        progress.setVisibility(View.VISIBLE);

        return rootView;
    }
}
