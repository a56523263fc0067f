/*
 * Settings screen showing the user's name, contact details, photo and app version, with links to
 * profile editing, family setup and password change, plus a logout action. Logout asks for
 * confirmation, deletes the local customer and nurse tables and calls the view model. Its result
 * LiveData then either restarts the app at SplashScreen or shows a retry toast. Profile fields are
 * re-read in onResume so edits made in UpdateProfile appear on return.
 */
package com.norvitor.benesse.common.ui.fragment;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.norvitor.benesse.R;
import com.norvitor.benesse.common.ui.activities.SplashScreen;
import com.norvitor.benesse.common.ui.activities.UpdateProfile;
import com.norvitor.benesse.common.viewmodel.SettingsViewModel;
import com.norvitor.benesse.databinding.FragmentSettingsBinding;
import com.norvitor.benesse.familymember.ui.activity.ChangePasswordActivity;
import com.norvitor.benesse.familymember.ui.activity.SetupYourFamilyActivity;
import com.norvitor.benesse.help.DatabaseHandler;
import com.bumptech.glide.Glide;

public class SettingsFragment extends Fragment implements View.OnClickListener {

    private FragmentSettingsBinding binding;
    private SettingsViewModel settingsViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsViewModel = ViewModelProviders.of(this).get(SettingsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because onResume and the observers write to it after this
        // method returns.
        binding = FragmentSettingsBinding.inflate(getLayoutInflater(), container, false);
        binding.cardViewProfile.setOnClickListener(this);
        binding.cardViewFamily.setOnClickListener(this);
        binding.cardViewChangePassword.setOnClickListener(this);
        // Renders the version_prefix text, a space, then 3.20.0.
        binding.textVersion.setText(String.format(
                "%s %s",
                getString(R.string.version_prefix),
                "3.20.0"));
        settingsViewModel.getLogoutResultLiveData()
                .observe(getViewLifecycleOwner(), isLoggedOutSuccessfully -> {
                    binding.progressbar.setVisibility(View.GONE);
                    if (isLoggedOutSuccessfully) {
                        // SplashScreen is started and the hosting activity finished, so Back
                        // cannot return to the logged-out screen.
                        startActivity(new Intent(getActivity(), SplashScreen.class));
                        requireActivity().finish();
                    } else {
                        Toast.makeText(getActivity(), R.string.please_try_again, Toast.LENGTH_SHORT).show();
                    }
                });
        binding.buttonLogout.setOnClickListener(view -> {

            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setTitle("Logout");
            builder.setMessage("Are you sure want to logout?");

            builder.setPositiveButton("Logout", (dialogInterface, i) -> {
                // Local rows are deleted before the logout request, so they are gone whatever the
                // result. The spinner then stays visible until the observer above hides it.
                removeAll();
                settingsViewModel.logout(requireContext());
                binding.progressbar.setVisibility(View.VISIBLE);
            });
            builder.setNegativeButton("Cancel", (dialogInterface, i) -> dialogInterface.dismiss());
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            // getButton returns the buttons only after show(), which is why the colors are applied
            // here.
            Button buttonPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            buttonPositive.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
            Button buttonNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            buttonNegative.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
        });
        // Receives the photo requested by retrievePhoto in onResume.
        settingsViewModel.getProfilePhotoLiveData()
                .observe(getViewLifecycleOwner(),
                        photo -> Glide.with(requireActivity()).load(photo).into(binding.ivProfileAvatar));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.tvName.setText(settingsViewModel.getFullName());
        binding.textViewPhoneNumber.setText(settingsViewModel.getPhone());
        binding.textViewEmail.setText(settingsViewModel.getEmail());
        // The photo arrives through getProfilePhotoLiveData, which is observed in onCreateView.
        settingsViewModel.retrievePhoto();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cardView_Profile:
                startActivity(new Intent(getContext(), UpdateProfile.class));
                break;
            case R.id.cardView_family:
                startActivity(new Intent(getActivity(), SetupYourFamilyActivity.class));
                break;
            case R.id.cardView_change_password:
                startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                break;
        }
    }

    /**
     * Deletes every row of the customer and nurse tables; a null where clause means no filter.
     */
    private void removeAll() {
        SQLiteDatabase db = new DatabaseHandler(getActivity()).getWritableDatabase();
        db.delete("customer", null, null);
        db.delete("nurse", null, null);
        db.close();
    }
}
