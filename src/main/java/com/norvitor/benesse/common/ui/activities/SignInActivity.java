/*
 * Signs in a family member or staff user whose type arrives in the UserType extra, with optional
 * remembered credentials, a forgot-password dialog and a facility-selection step. The login button
 * validates the fields, optionally stores the credentials and calls the view model's login method
 * for that type. The login result LiveData then decides the next screen. A null result sends the
 * user to SelectActivity, and when that returns OK the login button is clicked again with the same
 * fields. The forgot-password dialog validates an email and calls forgotPassword with it and a
 * numeric type code; the outcome comes back through two further LiveData.
 */
package com.norvitor.benesse.common.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.norvitor.benesse.R;
import com.norvitor.benesse.common.viewmodel.SignInViewModel;
import com.norvitor.benesse.di.AuthModuleKt;
import com.norvitor.benesse.di.Config;
import com.norvitor.benesse.familymember.ui.activity.HomeActivity;
import com.norvitor.benesse.model.RememberedUser;
import com.norvitor.benesse.nurse.activity.HomeNurseActivity;
import com.norvitor.benesse.services.repositories.UserPreferencesRepositoryImpl;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.koin.core.context.GlobalContextExtKt;

public class SignInActivity extends AppCompatActivity implements View.OnClickListener {

    EditText editText_username, editText_password;
    CheckBox checbox_RememberMe;
    Button button_login;

    /**
     * Intent extra key carrying the user type, which the code compares against Family and Staff.
     */
    public static final String USER_TYPE_KEY = "UserType";
    String Value_EditText_email, Value_EditText_password,Forgot_Email_ID;
    String Forgot_User_Type,User_Type_Forgot;

    private ProgressBar progress, progressbar;

    TextView textview_forgotpassword;

    /**
     * Empty unless the intent supplies a type. With an empty value, the login button calls no view
     * model method. Forgot-password then sends whatever type code was set before, or null.
     */
    String userType = "";

    private SignInViewModel signInViewModel;

    /* for forgot password dialog */
    Dialog myDialog;
    EditText editText_email;
    Button button_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loads the sign-in Koin module into the global context before the view model is
        // requested.
        GlobalContextExtKt.loadKoinModules(AuthModuleKt.getSignInModule());

        signInViewModel = ViewModelProviders.of(this).get(SignInViewModel.class);

        // The no-title feature must be requested before setContentView, because Android throws if
        // a window feature is requested after content is added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_sigin);

        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra(USER_TYPE_KEY) != null) {
            userType = intent.getStringExtra(USER_TYPE_KEY);
        }

        button_login = findViewById(R.id.button_login);
        button_login.setOnClickListener(this);
        textview_forgotpassword = findViewById(R.id.textview_forgotpassword);
        textview_forgotpassword.setOnClickListener(this);

        checbox_RememberMe = findViewById(R.id.checbox_RememberMe);

        progress=findViewById(R.id.progressbar);

        editText_username = findViewById(R.id.editText_username);
        editText_password = findViewById(R.id.editText_password);

        RememberedUser rememberedUser = signInViewModel.getRememberedUser();
        // Remembered credentials fill the form only when they were saved for the same user type,
        // so a Staff screen is not prefilled with Family credentials.
        if (rememberedUser != null && rememberedUser.getUserType().equals(userType)) {
            editText_username.setText(rememberedUser.getEmail());
            editText_password.setText(rememberedUser.getPassword());
            checbox_RememberMe.setChecked(true);
        }

        /* for forgot password*/
        myDialog = new Dialog(this);

        // Both forgot-password observers hide the main progress bar that the submit button shows.
        signInViewModel.getForgotPasswordErrorLiveData().observe(this, error -> {
            progress.setVisibility(View.GONE);
            Toast.makeText(SignInActivity.this, R.string.please_try_again, Toast.LENGTH_LONG).show();
        });

        signInViewModel.getForgotPasswordMessageLiveData().observe(this, message -> {
            progress.setVisibility(View.GONE);
            // A non-null message value closes the dialog and is shown as it is. A null value
            // leaves the dialog open for another try.
            if (message.getValue() != null) {
                myDialog.dismiss();
                Toast.makeText(SignInActivity.this, message.getValue(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(SignInActivity.this, R.string.please_try_again, Toast.LENGTH_LONG).show();
            }
        });

        signInViewModel.getLoginResultLiveData().observe(this, success -> {
            progress.setVisibility(View.GONE);
            // The result has three states. Null starts facility selection with the typed
            // credentials, true opens the home screen for the type, and false shows a retry toast.
            if(success == null) {
                Intent selectFacilityIntent = new Intent(SignInActivity.this,SelectActivity.class);
                selectFacilityIntent.putExtra("user",new RememberedUser(userType,editText_username.getText().toString(),editText_password.getText().toString()));
                startActivityForResult(selectFacilityIntent, REQUEST_FACILITY);
            } else if (success) {
                if(userType.equals("Family")) {
                    startActivity(new Intent(SignInActivity.this, HomeActivity.class));
                    // close this activity
                    finish();
                } else if(userType.equals("Staff")) {
                    startActivity(new Intent(SignInActivity.this, HomeNurseActivity.class));
                    // close this activity
                    finish();
                }
            } else {
                Toast.makeText(SignInActivity.this, R.string.please_try_again, Toast.LENGTH_LONG).show();
            }
        });

        if (Config.INSTANCE.isStagingEnvironment()) {
            findViewById(R.id.text_test).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Request code matched in onActivityResult to recognise the facility screen's result.
     */
    public static final int REQUEST_FACILITY = 44;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Clicking login again repeats validation and login with the fields still holding the same
        // credentials. A cancelled selection leaves the user on this screen.
        if (requestCode == REQUEST_FACILITY && resultCode == RESULT_OK) {
            button_login.callOnClick();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onButtonShowPopupWindowClick() {
        // The dialog content is set again on each call, so the email field, progress bar and
        // submit listener are looked up fresh each time the dialog opens.
        myDialog.setContentView(R.layout.popup_forgotpassword);

        editText_email = myDialog.findViewById(R.id.editText_email);
        button_submit = myDialog.findViewById(R.id.button_submit);

        progressbar=myDialog.findViewById(R.id.progressbar);
        progressbar.setVisibility(View.GONE);

        button_submit.setOnClickListener(v -> {

            // Check that the email is not empty and valid
            if (editText_email.getText().toString().isEmpty()) {
                // An empty email shows a toast and sends no request, and so does a badly formed
                // one in the next branch.
                Toast.makeText(SignInActivity.this, "E-Mail Id is empty", Toast.LENGTH_LONG).show();
            }
            else if (!isEmailValid(editText_email.getText().toString())) {
                Toast.makeText(SignInActivity.this, "InValid E-Mail ID", Toast.LENGTH_LONG).show();
            } else {
                Forgot_Email_ID = editText_email.getText().toString();
                // Family maps to family_members and 2, and Staff maps to nurses and 1. Any other
                // type keeps the previous values. Only User_Type_Forgot is passed to the view
                // model.
                if (userType.equals("Family")) {
                    Forgot_User_Type = "family_members";
                    User_Type_Forgot = "2";
                } else if (userType.equals("Staff")) {
                    Forgot_User_Type = "nurses";
                    User_Type_Forgot = "1";
                }
                // The activity's progress bar is shown, not the dialog's, which stays hidden.
                progress.setVisibility(View.VISIBLE);
                signInViewModel.forgotPassword(Forgot_Email_ID, User_Type_Forgot);
            }
        });

        // Makes the dialog window background transparent. requireNonNull throws if the dialog has
        // no window.
        Objects.requireNonNull(myDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }

    /**
     * Back opens UserTypeActivity and closes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(SignInActivity.this, UserTypeActivity.class));
        //close this activity
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.button_login:
                // Check if username, email is not empty
                if (editText_username.getText().toString().isEmpty()) {
                    // Checks run in order: empty username, username failing isEmailValid, then
                    // empty password. The first failure shows its toast and stops.
                    Toast.makeText(SignInActivity.this, "Username is empty", Toast.LENGTH_LONG).show();
                } else if (!isEmailValid(editText_username.getText().toString())) {
                    Toast.makeText(SignInActivity.this, "Invalid Username", Toast.LENGTH_LONG).show();
                } else if (editText_password.getText().toString().isEmpty()) {
                    Toast.makeText(SignInActivity.this, "Password is Empty", Toast.LENGTH_LONG).show();
                } else {
                    Value_EditText_email = editText_username.getText().toString();
                    Value_EditText_password = editText_password.getText().toString();

                    // The stored Firebase token is read on each attempt and sent with the
                    // credentials.
                    String firebaseToken = new UserPreferencesRepositoryImpl(SignInActivity.this).getFirebaseToken();

                    if (userType.equals("Family")) {
                        progress.setVisibility(View.VISIBLE);
                        // Credentials are remembered before the login result is known, so they are
                        // stored even when login fails.
                        if (checbox_RememberMe.isChecked()) {
                            signInViewModel.rememberUser(Value_EditText_email, Value_EditText_password, "Family");
                        }
                        signInViewModel.loginFamilyMember(Value_EditText_email, Value_EditText_password, firebaseToken);
                    } else if (userType.equals("Staff")) {
                        progress.setVisibility(View.VISIBLE);
                        if (checbox_RememberMe.isChecked()) {
                            signInViewModel.rememberUser(Value_EditText_email, Value_EditText_password, "Staff");
                        }
                        signInViewModel.loginNurse(Value_EditText_email, Value_EditText_password, firebaseToken);
                    }
                }
                break;
            case R.id.textview_forgotpassword:
                onButtonShowPopupWindowClick();
                break;
        }
    }

    public static boolean isEmailValid(String email) {
        String expression = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(email);
        return  matcher.matches();
    }
}
