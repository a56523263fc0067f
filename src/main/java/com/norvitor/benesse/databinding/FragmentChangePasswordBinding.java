/*
 * Wraps the inflated change-password layout so callers reach its button, its two password fields
 * and its progress bar through typed final fields instead of repeated lookups. Either inflate
 * overload inflates the layout and hands the root to bind. bind finds each required child by id
 * and builds the binding through the private constructor, or stops at the first child that is
 * absent and throws a NullPointerException that names it. getRoot returns the root that bind
 * received.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;

/**
 * Instances exist only after bind has found every required view, so none of the public fields is
 * ever null.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonChangePassword;

  @NonNull
  public final EditText editTextConfirmPassword;

  @NonNull
  public final EditText editTextNewPassword;

  @NonNull
  public final ProgressBar progressbar;

  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonChangePassword, @NonNull EditText editTextConfirmPassword,
      @NonNull EditText editTextNewPassword, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.buttonChangePassword = buttonChangePassword;
    this.editTextConfirmPassword = editTextConfirmPassword;
    this.editTextNewPassword = editTextNewPassword;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only supplies layout
    // parameters and attaching is done separately below. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it still names the view that was
    // missing. Lookups run in a fixed order, so if button_change_password and progressbar are both
    // absent, only button_change_password is reported.
    int id;
    missingId: {
      id = R.id.button_change_password;
      Button buttonChangePassword = rootView.findViewById(id);
      if (buttonChangePassword == null) {
        break missingId;
      }

      id = R.id.edit_text_confirm_password;
      EditText editTextConfirmPassword = rootView.findViewById(id);
      if (editTextConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edit_text_new_password;
      EditText editTextNewPassword = rootView.findViewById(id);
      if (editTextNewPassword == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; a root of another type
      // fails here with ClassCastException rather than with the missing-view message.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, buttonChangePassword,
          editTextConfirmPassword, editTextNewPassword, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
