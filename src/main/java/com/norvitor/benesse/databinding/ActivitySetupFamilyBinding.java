/*
 * Binds the activity_setup_family layout: four text inputs, a button, a progress bar, and a
 * Spinner with a FrameLayout container. The inflate overloads create the tree and hand it to bind.
 * bind fetches the eight children by ID in order, then either returns the binding or throws naming
 * the first ID not present.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;

public final class ActivitySetupFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final EditText editTextEmailid;

  @NonNull
  public final EditText editTextFirstname;

  @NonNull
  public final EditText editTextLastname;

  @NonNull
  public final EditText editTextPhonenumber;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * A plain android.widget.Spinner here, while ActivitySelectBinding declares a SearchableSpinner
   * under the same R.id.spinner_activity; the expected type depends on which binding is used.
   */
  @NonNull
  public final Spinner spinnerActivity;

  /**
   * Fetched by its own lookup, so bind requires both spinner_activity and
   * spinner_activity_container to be present.
   */
  @NonNull
  public final FrameLayout spinnerActivityContainer;

  /**
   * Private; instances exist only once bind has found all eight children.
   */
  private ActivitySetupFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonLogin, @NonNull EditText editTextEmailid,
      @NonNull EditText editTextFirstname, @NonNull EditText editTextLastname,
      @NonNull EditText editTextPhonenumber, @NonNull ProgressBar progressbar,
      @NonNull Spinner spinnerActivity, @NonNull FrameLayout spinnerActivityContainer) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.editTextEmailid = editTextEmailid;
    this.editTextFirstname = editTextFirstname;
    this.editTextLastname = editTextLastname;
    this.editTextPhonenumber = editTextPhonenumber;
    this.progressbar = progressbar;
    this.spinnerActivity = spinnerActivity;
    this.spinnerActivityContainer = spinnerActivityContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's layout_ attributes are not turned into parameters for any container
   * at inflation time.
   */
  @NonNull
  public static ActivitySetupFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters; attaching is the separate step below and, when
    // requested, requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_setup_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupFamilyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in field order, so when several views are missing, only the first one in this
    // order appears in the error.
    missingId: {
      id = R.id.button_login;
      Button buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.editText_emailid;
      EditText editTextEmailid = rootView.findViewById(id);
      if (editTextEmailid == null) {
        break missingId;
      }

      id = R.id.editText_firstname;
      EditText editTextFirstname = rootView.findViewById(id);
      if (editTextFirstname == null) {
        break missingId;
      }

      id = R.id.editText_lastname;
      EditText editTextLastname = rootView.findViewById(id);
      if (editTextLastname == null) {
        break missingId;
      }

      id = R.id.editText_phonenumber;
      EditText editTextPhonenumber = rootView.findViewById(id);
      if (editTextPhonenumber == null) {
        break missingId;
      }

      // R.id.progressbar is one generated ID also used by other layouts; findViewById only
      // searches inside rootView, so those other layouts do not interfere.
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.spinner_activity;
      Spinner spinnerActivity = rootView.findViewById(id);
      if (spinnerActivity == null) {
        break missingId;
      }

      id = R.id.spinner_activity_container;
      FrameLayout spinnerActivityContainer = rootView.findViewById(id);
      if (spinnerActivityContainer == null) {
        break missingId;
      }

      return new ActivitySetupFamilyBinding((ConstraintLayout) rootView, buttonLogin,
          editTextEmailid, editTextFirstname, editTextLastname, editTextPhonenumber, progressbar,
          spinnerActivity, spinnerActivityContainer);
    }
    // The message carries the resource name of whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
