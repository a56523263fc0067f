/*
 * Shows a resident's well-being entries in a vertical list, loaded through
 * ParticularWellBeingViewModel for the resident id taken from the launch intent. The view model's
 * success and error LiveData drive the screen: both hide the progress bar and the swipe spinner,
 * success fills or updates the adapter and toggles the empty text, and error shows a retry toast.
 * Loading starts at the end of onCreate and again on each swipe to refresh, and back returns to a
 * new HomeActivity.
 */
package com.norvitor.benesse.familymember.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitor.benesse.R;
import com.norvitor.benesse.familymember.ui.adapters.WellBeingAdapter;
import com.norvitor.benesse.familymember.viewmodel.ParticularWellBeingViewModel;
import com.norvitor.benesse.model.WellBeingModel;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Activity displays the resident well being information
 */

public class ParticularWellBeingActivity extends AppCompatActivity {
    ImageView imageView_icon, back_ImageView;
    TextView textView_title, emptyText;
    private RecyclerView recyclerView;
    private ProgressBar progress;
    private SwipeRefreshLayout swipe_container;
    /**
     * Read from the "residentid" extra; it stays null when the extra is absent and is passed
     * unchanged to every load.
     */
    private String residentID;
    private ParticularWellBeingViewModel particularWellBeingViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        particularWellBeingViewModel = ViewModelProviders.of(this).get(ParticularWellBeingViewModel.class);
        // The observers are registered before the views are found; this works because LiveData
        // delivers only after the activity has started, and by then onCreate has assigned the
        // views.
        particularWellBeingViewModel.getWellBeingModelsErrorLiveData().observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                progress.setVisibility(View.GONE);
                swipe_container.setRefreshing(false);
                Toast.makeText(ParticularWellBeingActivity.this, R.string.please_try_again, Toast.LENGTH_LONG).show();
            }
        });
        particularWellBeingViewModel.getWellBeingModelsLiveData().observe(this, new Observer<List<WellBeingModel>>() {
            @Override
            public void onChanged(List<WellBeingModel> wellBeingModels) {
                progress.setVisibility(View.GONE);
                swipe_container.setRefreshing(false);
                // The first result creates the adapter; later results, such as swipe refreshes,
                // hand the new list to the existing adapter.
                if(recyclerView.getAdapter() != null) {
                    ((WellBeingAdapter)recyclerView.getAdapter()).updateOrderList(wellBeingModels);
                } else {
                    // Set Adapter with new Data
                    WellBeingAdapter adapter = new WellBeingAdapter(wellBeingModels);
                    recyclerView.setAdapter(adapter);
                }
                // An empty list shows the empty-state text; any non-empty list hides it again.
                emptyText.setVisibility(wellBeingModels.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        setContentView(R.layout.fragment_wellbeing_family_recylerview);
        recyclerView = findViewById(R.id.recycler_view);
        progress = findViewById(R.id.progressbar);
        swipe_container = findViewById(R.id.swipe_container);
        imageView_icon = findViewById(R.id.imageView_icon);
        Glide.with(this).load(particularWellBeingViewModel.getLogo()).into(imageView_icon);
        back_ImageView = findViewById(R.id.back_imageView);
        back_ImageView.setOnClickListener(view -> onBackPressed());
        textView_title = findViewById(R.id.textView_title);
        emptyText = findViewById(R.id.text_empty);
        // A refresh reloads with the same residentID, and the spinner is stopped by whichever
        // observer answers.
        swipe_container.setOnRefreshListener(() -> particularWellBeingViewModel.loadResidentActivities(residentID));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        Intent intent= getIntent();
        if(intent != null) {
            residentID = intent.getStringExtra("residentid");
            String name = intent.getStringExtra("residentname");
            if(name != null) {
                textView_title.setText(name);
            }
        }
        // The progress bar appears only for the first load; refreshes show the swipe spinner
        // instead.
        progress.setVisibility(View.VISIBLE);
        particularWellBeingViewModel.loadResidentActivities(residentID);
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, and then a new HomeActivity starts; since it gets no page
        // extra, it opens the loved ones section.
        super.onBackPressed();
        startActivity(new Intent(ParticularWellBeingActivity.this, HomeActivity.class));
        finish();
    }
}
