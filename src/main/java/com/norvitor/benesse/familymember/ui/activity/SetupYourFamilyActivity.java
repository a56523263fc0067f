/*
 * Collects a new family member's first name, last name, email, phone number and relation type,
 * validates them in a fixed order, and submits them through SetUpYourFamilyViewModel. The view
 * model answers on two LiveData streams: a message shows a toast with its text and closes the
 * form, while an error shows the throwable's message and keeps the form open for another try. The
 * progress bar appears on submit and either answer hides it.
 */
package com.norvitor.benesse.familymember.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norvitor.benesse.R;
import com.norvitor.benesse.domain.entities.Message;
import com.norvitor.benesse.familymember.viewmodel.SetUpYourFamilyViewModel;
import com.bumptech.glide.Glide;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** SetupYourFamilyActivity is for 'SetupYourFamily'
 *
 */

public class SetupYourFamilyActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText editText_firstname, editText_lastname, editText_emailid, editText_phonenumber;
    private Spinner spinner_activity;
    private Button button_login;
    private ImageView back_ImageView, imageView_icon;
    private TextView textView_title;
    private ProgressBar progress;
    /**
     * Null until the spinner reports a position other than 0, so the entry at position 0 can never
     * be submitted as a relation.
     */
    private String relationType = null;
    private SetUpYourFamilyViewModel setUpYourFamilyViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUpYourFamilyViewModel = ViewModelProviders.of(this).get(SetUpYourFamilyViewModel.class);
        // Registered before setContentView; LiveData delivers only after the activity starts, and
        // by then progress has been assigned.
        setUpYourFamilyViewModel.getMessageLiveData().observe(this, new Observer<Message>() {
            @Override
            public void onChanged(Message message) {
                progress.setVisibility(View.GONE);
                Toast.makeText(SetupYourFamilyActivity.this, message.getValue(), Toast.LENGTH_LONG).show();
                // Success closes the form and returns to whatever screen launched it.
                finish();
            }
        });

        setUpYourFamilyViewModel.getMessageErrorLiveData().observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                progress.setVisibility(View.GONE);
                Toast.makeText(SetupYourFamilyActivity.this, throwable.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        setContentView(R.layout.activity_setup_family);
        progress = findViewById(R.id.progressbar);
        progress.setVisibility(View.GONE);
        imageView_icon = findViewById(R.id.imageView_icon);
        Glide.with(this).load(setUpYourFamilyViewModel.getLogo()).into(imageView_icon);

        editText_firstname = findViewById(R.id.editText_firstname);
        editText_lastname = findViewById(R.id.editText_lastname);
        editText_emailid = findViewById(R.id.editText_emailid);
        editText_phonenumber = findViewById(R.id.editText_phonenumber);
        spinner_activity = findViewById(R.id.spinner_activity);
        String[] typeOfRelations = getResources().getStringArray(R.array.userFamily_array);
        // Spinner entries come from the userFamily_array resource and use the custom_spinner row
        // layout.
        spinner_activity.setAdapter(new ArrayAdapter<>(this, R.layout.custom_spinner, typeOfRelations));
        spinner_activity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position != 0) {
                    relationType = spinner_activity.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        button_login = findViewById(R.id.button_login);
        button_login.setOnClickListener(this);
        back_ImageView = findViewById(R.id.back_imageView);
        textView_title = findViewById(R.id.textView_title);
        textView_title.setText(getString(R.string.setupyourfamily));
        back_ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public static boolean isEmailValid(String email) {
        String expression = "[a-zA-Z0-9+._%\\-+]{1,256}@[a-zA-Z0-9][a-zA-Z0-9-]{0,64}" +
                "(\\.[a-zA-Z0-9][a-zA-Z0-9-]{0,25})+";
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(email);
        // matches() requires the whole string to fit the pattern, so leading or trailing spaces
        // fail.
        return matcher.matches();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_login:
                // Checks stop at the first failure and show one toast; only after all of them pass
                // are the fields read again and sent.
                if (editText_firstname.getText().toString().isEmpty()) {
                    Toast.makeText(SetupYourFamilyActivity.this, "First Name is empty", Toast.LENGTH_LONG).show();
                } else if (editText_lastname.getText().toString().isEmpty()) {
                    Toast.makeText(SetupYourFamilyActivity.this, "Last Name is empty", Toast.LENGTH_LONG).show();
                } else if (editText_emailid.getText().toString().isEmpty()) {
                    Toast.makeText(SetupYourFamilyActivity.this, "E-Mail Id is empty", Toast.LENGTH_LONG).show();
                } else if (!isEmailValid(editText_emailid.getText().toString())) {
                    Toast.makeText(SetupYourFamilyActivity.this, "Invalid E-Mail ID", Toast.LENGTH_LONG).show();
                } else if (editText_phonenumber.getText().toString().isEmpty()) {
                    Toast.makeText(SetupYourFamilyActivity.this, "Phone Number is empty", Toast.LENGTH_LONG).show();
                } else if (editText_phonenumber.getText().toString().length() != 10) {
                    Toast.makeText(SetupYourFamilyActivity.this, "Invalid Phone Number", Toast.LENGTH_LONG).show();
                } else if (relationType == null) {
                    Toast.makeText(SetupYourFamilyActivity.this, "Choose the Relation Type", Toast.LENGTH_LONG).show();
                } else {
                    String firstName = editText_firstname.getText().toString();
                    String lastName = editText_lastname.getText().toString();
                    String emailId = editText_emailid.getText().toString();
                    String phoneNumber = editText_phonenumber.getText().toString();
                    progress.setVisibility(View.VISIBLE);
                    // Arguments go in the order relation, phone, email, first name, last name; the
                    // answer arrives through the observers registered in onCreate.
                    setUpYourFamilyViewModel.setUpFamilyMember(relationType, phoneNumber, emailId, firstName, lastName);
                }
                break;
            default:
                break;
        }
    }
}
