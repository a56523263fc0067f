/*
 * Shows the signed-in user's profile and lets them edit email, phone and photo. onCreate wires the
 * views, fills them from UpdateProfileViewModel and registers two observers. One observer reloads
 * the avatar when a new photo URI is posted; the other ends an update by closing the screen on
 * success or showing a toast on failure. The fields start read-only; tapping the edit icon unlocks
 * them and reveals the update button and photo picker. onClick validates input before calling
 * updateProfile, and onActivityResult passes a picked image file to updatePhoto.
 */
package com.norvitor.benesse.common.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.norvitor.benesse.R;
import com.norvitor.benesse.common.viewmodel.UpdateProfileViewModel;
import com.norvitor.benesse.databinding.ActivityProfileBinding;
import com.bumptech.glide.Glide;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdateProfile extends AppCompatActivity implements View.OnClickListener {

    ImageView imageView_icon, imageView_ProfileChange, imageView_edit;
    CircleImageView imageView_profile;
    TextView textView_name, textView_title, text_nurse_position;
    Button button_update;
    EditText editText_email, editText_phone;
    LinearLayout linear_nurse_position;
    String userChosenTask;
    ProgressBar progressbar;
    /**
     * Activity-scoped view model that supplies the stored profile values and carries both update
     * requests and their results.
     */
    private UpdateProfileViewModel updateProfileViewModel;
    private ActivityProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateProfileViewModel = ViewModelProviders.of(this).get(UpdateProfileViewModel.class);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.buttonBack.setOnClickListener(view -> onBackPressed());
        // The observer is registered before imageView_profile is assigned below; LiveData delivers
        // values only once the activity is started, which comes after onCreate returns, so the
        // view is set by then. A null URI leaves the current image in place.
        updateProfileViewModel.getCurrentPhotoFile()
                .observe(this, uri -> {
                    if (uri != null) {
                        Glide.with(UpdateProfile.this).load(uri).into(imageView_profile);
                    }
                });
        imageView_ProfileChange = findViewById(R.id.imageView_ProfileChange);
        imageView_edit = findViewById(R.id.imageView_edit);
        imageView_profile = findViewById(R.id.imageView_profile);
        linear_nurse_position = findViewById(R.id.linear_nurse_position);
        text_nurse_position = findViewById(R.id.text_nurse_position);
        // Only the "Staff" user type shows the nurse position row; every other value, including
        // null, hides it.
        if ("Staff".equals(updateProfileViewModel.getUserType())) {
            linear_nurse_position.setVisibility(View.VISIBLE);
            text_nurse_position.setText(updateProfileViewModel.getNursePosition());
        } else {
            linear_nurse_position.setVisibility(View.GONE);
        }
        progressbar = findViewById(R.id.progressbar);
        textView_name = findViewById(R.id.tv_name);
        textView_name.setText(updateProfileViewModel.getName());
        button_update = findViewById(R.id.button_update);
        editText_email = findViewById(R.id.editText_email);
        editText_email.setText(updateProfileViewModel.getEmail());
        // Both fields stay disabled until the edit icon is tapped (see onClick).
        editText_email.setEnabled(false);
        editText_phone = findViewById(R.id.editText_phone);
        editText_phone.setText(updateProfileViewModel.getPhoneNumber());
        editText_phone.setEnabled(false);
        imageView_edit.setOnClickListener(this);
        imageView_ProfileChange.setOnClickListener(this);
        imageView_profile.setOnClickListener(this);
        button_update.setOnClickListener(this);
        String photo = updateProfileViewModel.getPhoto();
        // Shows the stored photo first; a later value from getCurrentPhotoFile replaces it.
        Glide.with(UpdateProfile.this).load(photo).into(imageView_profile);
        SharedPreferences prefs = getSharedPreferences(getResources().getString(R.string.shared_pref), Context.MODE_PRIVATE);
        String imgURL = prefs.getString("SelectFacilityLogo", "");
        imageView_icon = findViewById(R.id.imageView_icon);
        Glide.with(UpdateProfile.this).load(imgURL).into(imageView_icon);
        textView_title = findViewById(R.id.tv_title);
        textView_title.setText(getResources().getText(R.string.Profile));
        // The spinner shown at submit time is hidden for either outcome; on failure the screen
        // stays open so the user can try again.
        updateProfileViewModel.getUpdateProfileResultLiveData()
                .observe(this,
                        isSuccess -> {
                            progressbar.setVisibility(View.GONE);
                            if (isSuccess) {
                                Toast.makeText(UpdateProfile.this, R.string.profile_updated_successfully, Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(UpdateProfile.this, R.string.please_try_again, Toast.LENGTH_LONG).show();
                            }
                        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.button_update:
                // Checks run in this order: empty email, email format, empty phone, then phone
                // length; only the first failing check is reported. The phone check counts
                // characters only, so "9876543210" passes and "12345" gives "Invalid Phone
                // Number".
                if (editText_email.getText().toString().isEmpty()) {
                    Toast.makeText(this, "E-Mail Id is empty", Toast.LENGTH_LONG).show();
                } else if (isEmailValid(editText_email.getText().toString())) {
                    if (editText_phone.getText().toString().isEmpty()) {
                        Toast.makeText(this, "Phone Number is Empty", Toast.LENGTH_LONG).show();

                    } else if (editText_phone.getText().toString().length() == 10) {
                        // The submitted values are read through the binding, which refers to the
                        // same views that were just validated.
                        String email = binding.editTextEmail.getText().toString();
                        String phone = binding.editTextPhone.getText().toString();
                        progressbar.setVisibility(View.VISIBLE);
                        updateProfileViewModel.updateProfile(getApplicationContext(), email, phone);
                    } else {
                        Toast.makeText(this, "Invalid Phone Number", Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(this, "Invalid E-Mail ID", Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.imageView_ProfileChange:

                userChosenTask = "Upload Image";
                ImagePicker.create(this)
                        .single()
                        .start();
                break;

            case R.id.imageView_edit:
                // Switches to edit mode: the edit icon hides itself so it cannot be tapped again,
                // and the controls needed to save become active.
                imageView_edit.setVisibility(View.GONE);
                imageView_ProfileChange.setVisibility(View.VISIBLE);
                imageView_profile.setVisibility(View.VISIBLE);
                button_update.setVisibility(View.VISIBLE);
                editText_email.setEnabled(true);
                editText_phone.setEnabled(true);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // shouldHandle skips results that do not belong to the picker; because the picker was
        // started with single(), the first image is the only one.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            final Image image = ImagePicker.getFirstImageOrNull(data);
            File file = new File(image.getPath());
            updateProfileViewModel.updatePhoto(UpdateProfile.this, file);
        }
    }

    public static boolean isEmailValid(String email) {
        String regex = "^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";//Email Pattern
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(email);
        return m.matches();
    }
}
