/*
 * Binds the activity_sigin layout: two text fields, a checkbox, a button, a progress bar and two
 * text views under a ConstraintLayout root. bind checks the seven children by ID in turn and
 * builds the binding only when all are present; otherwise it throws with the name of the first
 * missing ID.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;

public final class ActivitySiginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLogin;

  /**
   * Typed as CheckBox, so the view at checbox_RememberMe must be a CheckBox or a subclass.
   */
  @NonNull
  public final CheckBox checboxRememberMe;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextUsername;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView textTest;

  @NonNull
  public final TextView textviewForgotpassword;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is null.
   */
  private ActivitySiginBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonLogin,
      @NonNull CheckBox checboxRememberMe, @NonNull EditText editTextPassword,
      @NonNull EditText editTextUsername, @NonNull ProgressBar progressbar,
      @NonNull TextView textTest, @NonNull TextView textviewForgotpassword) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.checboxRememberMe = checboxRememberMe;
    this.editTextPassword = editTextPassword;
    this.editTextUsername = editTextUsername;
    this.progressbar = progressbar;
    this.textTest = textTest;
    this.textviewForgotpassword = textviewForgotpassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same inflate-then-bind path as the one-argument form, but the root can take its layout
   * parameters from parent and be added to it.
   */
  @NonNull
  public static ActivitySiginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sigin, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Leaving this block through a break is the only way to reach the throw below; a complete set
    // of views returns from inside it.
    missingId: {
      id = R.id.button_login;
      Button buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      // Worked case: with button_login found and this lookup returning null, id is
      // R.id.checbox_RememberMe when the break fires, so that is the name reported.
      id = R.id.checbox_RememberMe;
      CheckBox checboxRememberMe = rootView.findViewById(id);
      if (checboxRememberMe == null) {
        break missingId;
      }

      id = R.id.editText_password;
      EditText editTextPassword = rootView.findViewById(id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editText_username;
      EditText editTextUsername = rootView.findViewById(id);
      if (editTextUsername == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.text_test;
      TextView textTest = rootView.findViewById(id);
      if (textTest == null) {
        break missingId;
      }

      id = R.id.textview_forgotpassword;
      TextView textviewForgotpassword = rootView.findViewById(id);
      if (textviewForgotpassword == null) {
        break missingId;
      }

      return new ActivitySiginBinding((ConstraintLayout) rootView, buttonLogin, checboxRememberMe,
          editTextPassword, editTextUsername, progressbar, textTest, textviewForgotpassword);
    }
    // Turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
