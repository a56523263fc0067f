/*
 * Lists message threads from SendMessageViewModel in a searchable, pull-to-refresh RecyclerView
 * and opens ChatScreenActivity for a tapped row. onCreate gets the fragment-scoped view model.
 * onCreateView wires the search box, registers observers for data and errors, and starts the first
 * load with the progress bar showing. An empty result turns off the "messaging_badge" flag through
 * BadgeStatusRepository. The adapter is built on the first result, even an empty one, and receives
 * the click listener and the RecordCheck callback, through which it can report a record count back
 * here.
 */
package com.norvitor.benesse.familymember.ui.fragment;

import android.content.Intent;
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
import com.norvitor.benesse.familymember.ui.activity.ChatScreenActivity;
import com.norvitor.benesse.familymember.ui.adapters.MessagesAdapter;
import com.norvitor.benesse.familymember.viewmodel.SendMessageViewModel;
import com.norvitor.benesse.help.SimpleDividerItemDecoration;
import com.norvitor.benesse.model.SendMessageModel;
import com.norvitor.benesse.services.repositories.BadgeStatusRepository;

public class SendMessageFragment extends Fragment {


    private RecyclerView recyclerView;

    private SwipeRefreshLayout swipe_container;
    private MessagesAdapter messagesAdapter;
    private SearchView searchView;

    private SendMessageViewModel sendMessageViewModel;
    private ProgressBar progress;


    /**
     * This is passed to MessagesAdapter when the adapter is built. A reported count of zero shows
     * a toast, and any other count does nothing.
     */
    private RecordCheck recordCheck = new RecordCheck() {
        @Override
        public void getRecordCount(int count) {
            if (count == 0) {

                Toast.makeText(getActivity(), "No Records Found", Toast.LENGTH_SHORT).show();

            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Scoping the view model to this fragment keeps it and its LiveData across view
        // recreation.
        sendMessageViewModel = ViewModelProviders.of(this).get(SendMessageViewModel.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent; the fragment framework attaches the returned
        // view to its container.
        View view = inflater.inflate(R.layout.fragment_send_message, null, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        searchView = view.findViewById(R.id.searchView);

        // The field is expanded at once and then loses focus, so the box shows open but unfocused.
        searchView.setIconifiedByDefault(true);
        searchView.setIconified(false);
        searchView.clearFocus();

        // This is appcompat's close button inside the SearchView; the listener below replaces its
        // default handling.
        ImageView searchClose = searchView.findViewById(R.id.search_close_btn);

        progress = view.findViewById(R.id.progressbar);

        swipe_container = view.findViewById(R.id.swipe_container);



        searchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is cleared without submitting, and then the adapter filter is reset if
                // an adapter exists.
                searchView.setQuery("", false);
                if (messagesAdapter != null) {
                    messagesAdapter.getFilter().filter("");
                }


            }
        });


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {


                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {


                // Both branches pass the text straight to the filter, so the else branch filters
                // by an empty string. The adapter is missing only before the first result, and
                // then every change, even a clear, shows a toast.
                if (newText.length() > 0) {

                    if (messagesAdapter != null) {


                        messagesAdapter.getFilter().filter(newText);
                    } else {
                        Toast.makeText(getActivity(), "No Records Found", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (messagesAdapter != null) {
                        messagesAdapter.getFilter().filter(newText);
                    } else {
                        Toast.makeText(getActivity(), "No Records Found", Toast.LENGTH_SHORT).show();
                    }

                }


                // Returning false leaves SearchView's default handling in place.
                return false;
            }


        });

        // A swipe only requests a reload. The observers below stop the spinner when data or an
        // error arrives.
        swipe_container.setOnRefreshListener(() -> {
            sendMessageViewModel.loadFamilyMemberMessages();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Observing with the view lifecycle owner means this observer is dropped together with the
        // view.
        sendMessageViewModel.getSendMessagesLiveData().observe(getViewLifecycleOwner(), sendMessageModels -> {
            swipe_container.setRefreshing(false);
            progress.setVisibility(View.GONE);

            if (sendMessageModels.isEmpty()) {
                // An empty list clears the stored messaging badge flag; a non-empty list leaves
                // the flag as it was.
                new BadgeStatusRepository(requireContext()).setBadgeStatus("messaging_badge", false);
            }
            // The adapter is created on the first result whether or not it is empty, so the search
            // handlers find it from then on. Later results replace its list in place.
            if (recyclerView.getAdapter() != null) {

                ((MessagesAdapter) recyclerView.getAdapter()).updateOrderList(sendMessageModels);
            } else {
                messagesAdapter = new MessagesAdapter(onSendMessageItemClickListener, sendMessageModels, recordCheck);
                recyclerView.setAdapter(messagesAdapter);
            }
        });

        sendMessageViewModel.getSendMessagesErrorLiveData().observe(getViewLifecycleOwner(), new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                swipe_container.setRefreshing(false);
                progress.setVisibility(View.GONE);
                // An error stops both indicators and shows a retry toast; the list keeps its
                // earlier contents.
                Toast.makeText(getActivity(), R.string.please_try_again, Toast.LENGTH_LONG).show();

            }
        });


        // The observers are already registered, so the result of this first load reaches them and
        // hides the progress bar.
        progress.setVisibility(View.VISIBLE);
        sendMessageViewModel.loadFamilyMemberMessages();


        return view;
    }

    /**
     * Opens ChatScreenActivity for the tapped row, with the resident id and name as extras.
     * startActivity is called from the fragment, so the chat screen opens on top of the current
     * activity.
     */
    private MessagesAdapter.OnSendMessageItemClickListener onSendMessageItemClickListener = new MessagesAdapter.OnSendMessageItemClickListener() {
        @Override
        public void onSendMessageClick(SendMessageModel sendMessageModel) {
            Intent intent = new Intent(getActivity(), ChatScreenActivity.class);
            intent.putExtra("ResidentID", sendMessageModel.getResident_id());
            intent.putExtra("ResidentName", sendMessageModel.getResidentsname());
            startActivity(intent);


        }
    };


    /**
     * A callback from MessagesAdapter to this fragment that carries a record count. recordCheck is
     * the only implementation here.
     */
    public interface RecordCheck {
        void getRecordCount(int count);
    }

}
