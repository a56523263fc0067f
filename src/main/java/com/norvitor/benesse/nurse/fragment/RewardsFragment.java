/*
 * Shows a nurse's rewards screen with a profile header, a points progress bar and tabs for current
 * rewards, a redeemable gift value and reward history. onCreateView reads profile and facility
 * identifiers from shared preferences. It also subscribes to each RewardsViewModel LiveData and
 * starts the reward and points loads. Redeeming is a chain. The confirm dialog places an order. A
 * 201 response posts a used-rewards JSON built from the first redeem value. A reply message
 * containing "Gift" reloads the points and the redeem value. Sender_Email comes from the
 * redeem-value response and stays null until one has been delivered.
 */
package com.norvitor.benesse.nurse.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitor.benesse.R;
import com.norvitor.benesse.domain.entities.Message;
import com.norvitor.benesse.domain.entities.RedeemReward;
import com.norvitor.benesse.domain.entities.ScoredPoints;
import com.norvitor.benesse.model.HistoryRewardModel;
import com.norvitor.benesse.model.nurse.NurseRewardModel;
import com.norvitor.benesse.nurse.adapter.NurseRewardsAdapter;
import com.norvitor.benesse.nurse.adapter.RewardsHistoryAdapter;
import com.norvitor.benesse.nurse.viewmodels.RewardsViewModel;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public class RewardsFragment extends Fragment {
    /**
     * Read from preferences in onCreateView, empty string when absent; sent as facility_id and
     * appuserid in the used-rewards request.
     */
    private String Facility_Id;
    private String AppUserID;

    private RecyclerView recyler_view_MyRewards, recyler_view_History;
    private TextView textViewPlaceholder, textView_RedeemPoints, textView_RewardPoints,
            textVIew_Dollarview;
    private ProgressBar progress;
    private Button button_redeem;
    /**
     * Hold the raw points text and then the label built from it in onScoredPointsLoaded.
     */
    private String reward_points;
    private String redeem_points;
    private SeekBar seekBar;
    private AlertDialog.Builder builder;
    /**
     * Receiver_Email and the names come from preferences; Sender_Email is set in
     * onRedeemRewardsLoaded and passed to the order when Yes is tapped.
     */
    private String Receiver_Email, FirstName, LastName, Sender_Email;
    private RewardsViewModel rewardsViewModel;
    private FrameLayout framelayoutforgift;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rewardsViewModel = ViewModelProviders.of(this).get(RewardsViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragments_nurse_rewards, null, false);
        Objects.requireNonNull(getActivity());
        SharedPreferences prefs = getActivity().getSharedPreferences(
                getResources().getString(R.string.shared_pref), Context.MODE_PRIVATE);
        // Missing keys read as empty strings, which then go into the order and used-rewards
        // request unchanged.
        Facility_Id = prefs.getString("SelectFacilityID", "");
        AppUserID = prefs.getString("Id", "");

        Receiver_Email = prefs.getString("email", "");
        FirstName = prefs.getString("FirstName", "");
        LastName = prefs.getString("LastName", "");

        recyler_view_MyRewards = root.findViewById(R.id.recyler_view_MyRewards);
        recyler_view_History = root.findViewById(R.id.recyler_view_History);
        textViewPlaceholder = root.findViewById(R.id.textViewPlaceholder);
        textView_RedeemPoints = root.findViewById(R.id.textView_RedeemPoints);
        textView_RewardPoints = root.findViewById(R.id.textView_RewardPoints);
        textVIew_Dollarview = root.findViewById(R.id.textVIew_Dollarview);
        button_redeem = root.findViewById(R.id.button_redeem);
        final TextView tv_name = root.findViewById(R.id.tv_name);
        framelayoutforgift = root.findViewById(R.id.framelayoutforgift);
        ImageView imageView_profile = root.findViewById(R.id.imageView_profile);

        // Each tap builds a new dialog that cannot be cancelled by tapping outside; only Yes
        // places the order, and No just closes it.
        button_redeem.setOnClickListener(v -> {
            builder = new AlertDialog.Builder(getActivity());
            //noinspection ConstantConditions
            builder.setMessage("Do you want to redeem your reward?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", (dialog, id) ->
                            rewardsViewModel.loadTangoOrders(Sender_Email, Receiver_Email,
                                    FirstName, LastName))
                    .setNegativeButton("No", (dialog, id) -> dialog.cancel());
            AlertDialog alert = builder.create();
            alert.show();
        });

        progress = root.findViewById(R.id.progressbar);
        // Visible from the start until one of the responses below hides it.
        progress.setVisibility(View.VISIBLE);

        seekBar = root.findViewById(R.id.seekBar);

        TabLayout tabLayout = root.findViewById(R.id.tabs);
        // Before any tab is selected, the history list is the visible one and the rewards list is
        // hidden.
        recyler_view_MyRewards.setVisibility(View.GONE);
        recyler_view_History.setVisibility(View.VISIBLE);

        // Requested before the observer is attached; LiveData hands its latest value to a new
        // observer, so an early result still reaches onNurseRewardsLoaded.
        rewardsViewModel.loadNurseRewards();

        rewardsViewModel.getNurseRewardsLiveData()
                .observe(getViewLifecycleOwner(), this::onNurseRewardsLoaded);
        // On failure, the retry toast and a no-rewards placeholder are shown; the progress bar is
        // not touched here.
        rewardsViewModel.getNurseRewardsLoadingErrorLiveData().observe(getViewLifecycleOwner(),
                error -> {
                    Toast.makeText(getActivity(), R.string.please_try_again,
                            Toast.LENGTH_LONG).show();
                    textViewPlaceholder.setVisibility(View.VISIBLE);
                    textViewPlaceholder.setText(
                            getResources().getString(R.string.norewards));
                });
        rewardsViewModel.getScoredPointsLiveData()
                .observe(getViewLifecycleOwner(), this::onScoredPointsLoaded);
        // Hides the progress bar before handling the reply, which may show it again for the
        // follow-up loads.
        rewardsViewModel.getUsedRewardsLiveData().observe(getViewLifecycleOwner(), message -> {
            progress.setVisibility(View.GONE);
            onUsedRewardsMessageLoaded(message);
        });
        rewardsViewModel.getUsedRewardsLoadingErrorLiveData().observe(getViewLifecycleOwner(),
                error -> Toast.makeText(requireActivity(), R.string.please_try_again,
                        Toast.LENGTH_LONG).show());
        rewardsViewModel.getReceivedRewardsLiveData()
                .observe(getViewLifecycleOwner(), this::onReceivedRewardsLoaded);
        rewardsViewModel.getReceivedRewardsLoadingErrorLiveData().observe(getViewLifecycleOwner(),
                error -> {
                    progress.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), R.string.please_try_again,
                            Toast.LENGTH_LONG).show();
                    textViewPlaceholder.setVisibility(View.VISIBLE);
                    textViewPlaceholder.setText(
                            getResources().getString(R.string.no_history));
                });
        // Only the first entry of each redeem list is used, so the list must hold at least one
        // item for get(0).
        rewardsViewModel.getRedeemRewardsLiveData().observe(getViewLifecycleOwner(),
                redeemRewards -> onRedeemRewardsLoaded(redeemRewards.get(0)));
        // Treated as a failed redeem-value load: the value resets to "$ 0" and the button is
        // disabled with the hidden style.
        rewardsViewModel.getRedeemRewardsLoadingLiveData().observe(getViewLifecycleOwner(),
                error -> {
                    progress.setVisibility(View.GONE);
                    textVIew_Dollarview.setText("$ 0");
                    button_redeem.setEnabled(false);
                    button_redeem.setBackground(ContextCompat.getDrawable(requireContext(),
                            R.drawable.hide_radius_corner_button));
                });

        // 201 continues the chain by posting used rewards and is the only branch that hides the
        // progress bar; 402 shows the payment-required message; any other code is logged and the
        // user is asked to try later.
        rewardsViewModel.getTangoOrderLiveData().observe(getViewLifecycleOwner(), tangoOrder -> {
            if (tangoOrder.getResponseCode() == 201) {
                progress.setVisibility(View.GONE);
                loadUsedRewards();
            } else if (tangoOrder.getResponseCode() == 402) {
                Toast.makeText(requireContext(), R.string.tango_error_payment_required,
                        Toast.LENGTH_LONG).show();
            } else {
                Timber.e("tango");
                Toast.makeText(requireContext(),
                        R.string.please_try_again_after_some_time, Toast.LENGTH_LONG).show();
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    // Rewards tab: hides the redeem controls and placeholder, shows the rewards
                    // list, and reloads it.
                    case 0:
                        button_redeem.setVisibility(View.GONE);
                        framelayoutforgift.setVisibility(View.GONE);
                        recyler_view_MyRewards.setVisibility(View.VISIBLE);
                        recyler_view_History.setVisibility(View.GONE);
                        textViewPlaceholder.setVisibility(View.GONE);
                        rewardsViewModel.loadNurseRewards();
                        break;
                    // Redeem tab: hides both lists, shows the gift frame and button, and requests
                    // the redeem value that sets the button state and Sender_Email.
                    case 1:
                        rewardsViewModel.loadNurseRedeemRewards();
                        recyler_view_MyRewards.setVisibility(View.GONE);
                        recyler_view_History.setVisibility(View.GONE);
                        textViewPlaceholder.setVisibility(View.GONE);
                        framelayoutforgift.setVisibility(View.VISIBLE);
                        button_redeem.setVisibility(View.VISIBLE);
                        break;
                    // History tab: clears the rewards list's child views, shows the history list
                    // with the progress bar, and requests history.
                    case 2:
                        recyler_view_MyRewards.removeAllViewsInLayout();
                        recyler_view_History.setVisibility(View.VISIBLE);
                        recyler_view_MyRewards.setVisibility(View.GONE);
                        framelayoutforgift.setVisibility(View.GONE);
                        button_redeem.setVisibility(View.GONE);
                        textViewPlaceholder.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                        rewardsViewModel.loadRewardsHistory();
                        break;
                }
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Points load once here and again after each redeem that returns a "Gift" message.
        rewardsViewModel.loadScoredPoints();
        // Each RecyclerView gets its own LayoutManager, because one manager cannot be attached to
        // two RecyclerViews.
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyler_view_MyRewards.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManager2 =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyler_view_History.setLayoutManager(layoutManager2);

        Objects.requireNonNull(getActivity());
        SharedPreferences prefs1 = getActivity().getSharedPreferences(
                getResources().getString(R.string.shared_pref), Context.MODE_PRIVATE);
        // Joins first and last name with a space; missing parts give empty text, for example only
        // "Ann" stored gives "Ann " with a trailing space.
        String mProfileName = prefs1.getString("FirstName", "") + " " +
                prefs1.getString("LastName", "");
        String mImageProfileUrl = prefs1.getString("photo", "");
        tv_name.setText(mProfileName);

        // Glide shows the placeholder drawable while the preference URL loads into the profile
        // image.
        Glide.with(requireContext())
                .load(mImageProfileUrl)
                .placeholder(R.drawable.placeholder)
                .into(imageView_profile);

        return root;
    }

    /**
     * Stores the facility email for the order, then sets the button state from the currency value.
     * Any non-zero value, negative included, is shown after "$ " and enables the button with the
     * normal style; zero shows "$ 0" and disables it.
     */
    private void onRedeemRewardsLoaded(RedeemReward redeemReward) {
        progress.setVisibility(View.GONE);
        Sender_Email = redeemReward.getFacilityEmail();
        if (redeemReward.getCurrencyValue() != 0) {
            String RedmRewards = "$ " + redeemReward.getCurrencyValue();
            textVIew_Dollarview.setText(RedmRewards);
            button_redeem.setEnabled(true);
            button_redeem.setBackground(
                    ContextCompat.getDrawable(requireContext(),
                            R.drawable.corner_radius_button));
        } else {
            textVIew_Dollarview.setText("$ 0");
            button_redeem.setEnabled(false);
            button_redeem.setBackground(
                    ContextCompat.getDrawable(requireContext(),
                            R.drawable.hide_radius_corner_button));
        }
    }

    /**
     * A non-empty history list gets a new adapter on every delivery. An empty one hides the list
     * and shows the no-history placeholder, which stays until the history tab is chosen again.
     */
    private void onReceivedRewardsLoaded(List<HistoryRewardModel> historyRewards) {
        progress.setVisibility(View.GONE);
        if (!historyRewards.isEmpty()) {
            RewardsHistoryAdapter rewardsHistoryAdapter =
                    new RewardsHistoryAdapter(historyRewards);
            recyler_view_History.setAdapter(rewardsHistoryAdapter);
        } else {
            recyler_view_History.setVisibility(View.GONE);
            textViewPlaceholder.setVisibility(View.VISIBLE);
            textViewPlaceholder.setText(getResources().getString(R.string.no_history));
        }
    }

    /**
     * A reply containing "Gift" (case-sensitive) means a card was issued, so the points and redeem
     * value reload with the progress bar shown. The reply is toasted in every case.
     */
    private void onUsedRewardsMessageLoaded(Message userUsedReward) {
        if (userUsedReward.getValue() != null && userUsedReward.getValue().contains("Gift")) {
            rewardsViewModel.loadScoredPoints();
            progress.setVisibility(View.VISIBLE);
            rewardsViewModel.loadNurseRedeemRewards();
        }

        Toast.makeText(getActivity(), userUsedReward.getValue(), Toast.LENGTH_LONG)
                .show();
    }

    /**
     * A non-empty list reuses the existing adapter or creates one. An empty list hides the rewards
     * list behind the no-rewards placeholder; only selecting tab 0 makes the list visible again.
     */
    private void onNurseRewardsLoaded(List<NurseRewardModel> nurseRewardModels) {
        progress.setVisibility(View.GONE);
        if (nurseRewardModels.size() != 0) {
            if (recyler_view_MyRewards.getAdapter() != null) {
                ((NurseRewardsAdapter) recyler_view_MyRewards.getAdapter()).updateOrderList(
                        nurseRewardModels);
            } else {
                NurseRewardsAdapter nurseRewardsAdapter =
                        new NurseRewardsAdapter(nurseRewardModels);
                recyler_view_MyRewards.setAdapter(nurseRewardsAdapter);
            }
        } else {
            recyler_view_MyRewards.setVisibility(View.GONE);
            textViewPlaceholder.setVisibility(View.VISIBLE);
            textViewPlaceholder.setText(getResources().getString(R.string.norewards));
        }
    }

    /**
     * The redeem points text is parsed as a double and truncated for the bar's maximum, for
     * example "150.5" gives 150; text that is not a number makes parseDouble throw. Both labels
     * are then rebuilt with their suffixes.
     */
    private void onScoredPointsLoaded(ScoredPoints scoredPoints) {
        reward_points = String.valueOf(scoredPoints.getRewardPoints());
        redeem_points = scoredPoints.getRedeemPoints();
        double finalredeem_points = Double.parseDouble(scoredPoints.getRedeemPoints());
        double finalscoredpoint = scoredPoints.getRewardPoints();
        seekBar.setMax((int) finalredeem_points);
        seekBar.setProgress((int) finalscoredpoint);
        reward_points = reward_points + " Points";
        redeem_points = redeem_points + " Points needed for next reward";
        textView_RewardPoints.setText(reward_points);
        textView_RedeemPoints.setText(redeem_points);
    }

    /**
     * Reads the first redeem entry from the LiveData's current value, so a redeem value must
     * already have been delivered through tab 1. The request body is {"resource":[{facility_id,
     * appuserid, number_of_giftcards, currency_value}]}.
     */
    private void loadUsedRewards() {
        progress.setVisibility(View.VISIBLE);

        final RedeemReward redeemReward =
                rewardsViewModel.getRedeemRewardsLiveData().getValue().get(0);

        try {
            JSONObject jsonresource = new JSONObject();
            JSONArray jsonArray = new JSONArray();

            JSONObject resource = new JSONObject();

            resource.put("facility_id", Facility_Id);
            resource.put("appuserid", AppUserID);
            resource.put("number_of_giftcards", redeemReward.getNumberOfGiftCards());
            resource.put("currency_value", redeemReward.getCurrencyValue());
            jsonArray.put(resource);

            // Joining "resource" Array
            jsonresource.put("resource", jsonArray);
            // If building the JSON throws, the stack trace is printed, no request is sent, and the
            // progress bar shown above stays visible.
            rewardsViewModel.loadUsedRewards(jsonresource);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
