/*
 * Lets the user choose between the family and staff roles, then opens SignInActivity with that
 * choice in the "UserType" extra as "Family" or "Staff". These are the same literals the profile
 * and help screens compare user types against.
 */
package com.norvitor.benesse.common.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.norvitor.benesse.R;

public class UserTypeActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout button_family, button_nurse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to come before setContentView, or the framework throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_usertype);
        button_family = findViewById(R.id.button_family);
        button_nurse = findViewById(R.id.button_nurse);
        button_family.setOnClickListener(this);
        button_nurse.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_family:
                Intent intent_family = new Intent(UserTypeActivity.this, SignInActivity.class);
                intent_family.putExtra("UserType", "Family");
                startActivity(intent_family);
                // Finishing here removes this chooser from the back stack, so backing out of
                // sign-in does not return to it.
                finish();
                break;

            case R.id.button_nurse:
                Intent intent_nurse = new Intent(UserTypeActivity.this, SignInActivity.class);
                intent_nurse.putExtra("UserType", "Staff");
                startActivity(intent_nurse);
                finish();
                break;
        }

    }
}
