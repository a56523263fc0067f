package com.norvitor.benesse.familymember.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvitor.benesse.familymember.ui.fragment.ChangePasswordFragment;

/**
 * Hosts ChangePasswordFragment in the window's content view; the fragment finishes the activity.
 */
public class ChangePasswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new ChangePasswordFragment())
                .commit();
    }
}
