/*
 * Shows one row per resident well-being update and lets a nurse expand at most one row to pick an
 * activity type, activity, mood type, mood and comment from spinners. Checking a row's checkbox
 * unchecks the previously checked one, fills the activity-type spinner from the adapter's own
 * list, and binds the other four spinners to view model lists through LiveData observers tied to
 * the given lifecycle owner. Spinner selections flow back into the view model through three
 * listener classes. The save button hands the displayed texts and the resident id to the caller's
 * callback.
 */
package com.norvitor.benesse.nurse.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitor.benesse.R;
import com.norvitor.benesse.databinding.ViewItemNurseWellbeingNurseBinding;
import com.norvitor.benesse.model.Activity;
import com.norvitor.benesse.model.ActivityType;
import com.norvitor.benesse.model.Comment;
import com.norvitor.benesse.model.Mood;
import com.norvitor.benesse.model.family.MoodType;
import com.norvitor.benesse.model.nurse.NurseWellBeingUpdateModel;
import com.norvitor.benesse.nurse.viewmodels.WellBeingNurseUpdatesViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

public class NurseWellBeingAdapter extends RecyclerView.Adapter<NurseWellBeingAdapter.MyViewHolder> {

    /**
     * Receives the selected spinner texts, not ids, together with the resident id of the saved
     * row.
     */
    public interface OnSaveClickListener {
        void onSaveClicked(
                String residentId,
                String activityType,
                String activity,
                String moodType,
                String mood,
                String comment);
    }

    /**
     * Checkbox of the expanded row, or null when none is expanded; clearSelected unchecks it
     * before another row opens.
     */
    private CheckBox lastChecked = null;

    List<NurseWellBeingUpdateModel> groupList;
    List<ActivityType> activityTypes;
    private final OnSaveClickListener onSaveClickListener;
    WellBeingNurseUpdatesViewModel viewModel;
    LifecycleOwner lifecycleOwner;

    public NurseWellBeingAdapter(List<NurseWellBeingUpdateModel> groupList, List<ActivityType> activityTypes, OnSaveClickListener onSaveClickListener, WellBeingNurseUpdatesViewModel viewModel, LifecycleOwner lifecycleOwner) {
        // Copied so that updateOrderList can clear and refill it without touching the caller's
        // list.
        this.groupList = new ArrayList<>(groupList);
        this.activityTypes = activityTypes;
        this.onSaveClickListener = onSaveClickListener;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(ViewItemNurseWellbeingNurseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(groupList.get(position));

        // Set on each bind, replacing whatever listener this holder's checkbox had for the row it
        // showed before.
        holder.binding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only one row can be expanded at a time
            clearSelected();

            // Order matters here: clearSelected has already unchecked the old box, whose own
            // listener ran during setChecked, hid its panel and set lastChecked to null, so this
            // row now becomes the tracked one. On uncheck, the else branch clears it again.
            lastChecked = holder.binding.checkbox;
            if (isChecked) {
                holder.binding.layoutStatus.setVisibility(View.VISIBLE);
                // Names keep the order of activityTypes, which ActivityTypeSelectedListener
                // indexes by spinner position.
                String[] activityTypeNames = StreamSupport.stream(activityTypes).map(ActivityType::getName).toArray(String[]::new);
                ArrayAdapter<String> activityTypeAdapter = new ArrayAdapter<>(holder.binding.getRoot().getContext(), android.R.layout.simple_list_item_1, activityTypeNames);
                holder.binding.spinnerActivityType.setAdapter(activityTypeAdapter);

                // Each spinner follows its view model list and is rebuilt whenever that list
                // changes, in list order, so a spinner position indexes the same list. Only the
                // row checked last observes them.
                viewModel.getCurrentActivities().removeObservers(lifecycleOwner);
                viewModel.getCurrentMoodTypes().removeObservers(lifecycleOwner);
                viewModel.getCurrentMoods().removeObservers(lifecycleOwner);
                viewModel.getCurrentComments().removeObservers(lifecycleOwner);
                viewModel.getCurrentActivities().observe(lifecycleOwner, activities -> {
                    String[] activityNames = StreamSupport.stream(activities).map(Activity::getName).toArray(String[]::new);
                    ArrayAdapter<String> activityAdapter = new ArrayAdapter<>(holder.binding.getRoot().getContext(), android.R.layout.simple_list_item_1, activityNames);
                    holder.binding.spinnerActivity.setAdapter(activityAdapter);
                });

                viewModel.getCurrentMoodTypes().observe(lifecycleOwner, moodTypes -> {
                    String[] moodTypeNames = StreamSupport.stream(moodTypes).map(MoodType::getName).toArray(String[]::new);
                    ArrayAdapter<String> moodTypeAdapter = new ArrayAdapter<>(holder.binding.getRoot().getContext(), android.R.layout.simple_list_item_1, moodTypeNames);
                    holder.binding.spinnerMoodType.setAdapter(moodTypeAdapter);
                });

                viewModel.getCurrentMoods().observe(lifecycleOwner, moods -> {
                    String[] moodNames = StreamSupport.stream(moods).map(Mood::getName).toArray(String[]::new);
                    ArrayAdapter<String> moodAdapter = new ArrayAdapter<>(holder.binding.getRoot().getContext(), android.R.layout.simple_list_item_1, moodNames);
                    holder.binding.spinnerMood.setAdapter(moodAdapter);
                });

                viewModel.getCurrentComments().observe(lifecycleOwner, comments -> {
                    String[] commentNames = StreamSupport.stream(comments).map(Comment::getName).toArray(String[]::new);
                    ArrayAdapter<String> commentAdapter = new ArrayAdapter<>(holder.binding.getRoot().getContext(), android.R.layout.simple_list_item_1, commentNames);
                    holder.binding.spinnerComment.setAdapter(commentAdapter);
                });

                // Registered after the adapters are set; each selection writes the list element at
                // the spinner position into the view model.
                holder.binding.spinnerActivityType.setOnItemSelectedListener(new ActivityTypeSelectedListener(this));
                holder.binding.spinnerActivity.setOnItemSelectedListener(new ActivitySelectedListener(this));
                holder.binding.spinnerMoodType.setOnItemSelectedListener(new MoodTypeSelectedListener(this));
            } else {
                lastChecked = null;
                holder.binding.layoutStatus.setVisibility(View.GONE);
            }
        });

        // Sends the spinner texts as shown, with the resident id of the row at the position this
        // listener was bound with.
        holder.binding.buttonSave.setOnClickListener(view -> {
            onSaveClickListener.onSaveClicked(
                    groupList.get(position).getResident_id(),
                    holder.binding.spinnerActivityType.getSelectedItem().toString(),
                    holder.binding.spinnerActivity.getSelectedItem().toString(),
                    holder.binding.spinnerMoodType.getSelectedItem().toString(),
                    holder.binding.spinnerMood.getSelectedItem().toString(),
                    holder.binding.spinnerComment.getSelectedItem().toString()
            );
        });
    }

    /**
     * Unchecking fires that checkbox's change listener, which collapses its row and resets
     * lastChecked.
     */
    private void clearSelected() {
        if (lastChecked != null) {
            lastChecked.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return groupList.size();
    }

    public void updateOrderList(List<NurseWellBeingUpdateModel> groupList) {
        // Collapses the open row before its holder may be rebound to other data; lastChecked is
        // then cleared even when unchecking fired no listener because the box was already
        // unchecked.
        clearSelected();
        lastChecked = null;
        this.groupList.clear();
        this.groupList.addAll(groupList);
        // Rebinds every row, so each holder gets new checkbox and save listeners.
        notifyDataSetChanged();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Generated binding for the row layout; bind and the adapter's listeners reach every row
         * view through it.
         */
        private ViewItemNurseWellbeingNurseBinding binding;

        public void bind(NurseWellBeingUpdateModel model) {
            binding.setModel(model);
            // Applies the model to the views now instead of on the next frame, so the row is drawn
            // with current data.
            binding.executePendingBindings();
            // Loads the resident photo cropped to a circle, showing the placeholder drawable if
            // loading fails.
            Glide.with(this.itemView.getContext())
                    .load(model.getPhoto())
                    .apply(RequestOptions.circleCropTransform()
                            .error(R.drawable.placeholder))
                    .into(binding.imageViewPlaceholder);

        }

        MyViewHolder(ViewItemNurseWellbeingNurseBinding viewItemNurseWellbeingNurseBinding) {
            super(viewItemNurseWellbeingNurseBinding.getRoot());
            this.binding = viewItemNurseWellbeingNurseBinding;
        }
    }
}
