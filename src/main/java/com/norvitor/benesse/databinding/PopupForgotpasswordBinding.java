/*
 * Binds the popup_forgotpassword layout, a FrameLayout root with a Button, EditText, LinearLayout,
 * ProgressBar and TextView. The inflate overloads create the tree and pass it to bind. bind
 * resolves the five IDs in order and only then calls the private constructor, so every public
 * field is non-null once an instance exists. A missing view raises a NullPointerException carrying
 * its resource name.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;

public final class PopupForgotpasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView textViewForgotPassword;

  private PopupForgotpasswordBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonSubmit, @NonNull EditText editTextEmail,
      @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressbar,
      @NonNull TextView textViewForgotPassword) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.editTextEmail = editTextEmail;
    this.linearLayout = linearLayout;
    this.progressbar = progressbar;
    this.textViewForgotPassword = textViewForgotPassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupForgotpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupForgotpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only provides layout params. attachToParent true then
    // calls addView on parent, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.popup_forgotpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupForgotpasswordBinding bind(@NonNull View rootView) {
    int id;
    // Checks run as button_submit, editText_email, linearLayout, progressbar,
    // textView_forgotPassword. If editText_email is absent, binding stops after the first lookup
    // with id set to R.id.editText_email.
    missingId: {
      id = R.id.button_submit;
      Button buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.editText_email;
      EditText editTextEmail = rootView.findViewById(id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.textView_forgotPassword;
      TextView textViewForgotPassword = rootView.findViewById(id);
      if (textViewForgotPassword == null) {
        break missingId;
      }

      // The cast demands a FrameLayout root; another root type throws ClassCastException even when
      // all five children exist.
      return new PopupForgotpasswordBinding((FrameLayout) rootView, buttonSubmit, editTextEmail,
          linearLayout, progressbar, textViewForgotPassword);
    }
    // Converts the failing ID to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
