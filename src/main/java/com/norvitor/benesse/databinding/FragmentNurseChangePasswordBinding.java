/*
 * Wraps the nurse change-password layout: a button, new-password and confirm-password fields, and
 * a progress bar, all under a ConstraintLayout root. The inflate overloads build the tree from
 * R.layout.fragment_nurse_change_password and pass its root to bind. bind resolves each view by id
 * and, once all four are present, stores them in final fields. A tree inflated elsewhere can be
 * handed straight to bind, and it gets the same checks.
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

public final class FragmentNurseChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonChangePasswordNurse;

  @NonNull
  public final EditText editTextConfirmPasswordNurse;

  @NonNull
  public final EditText editTextNewPasswordNurse;

  @NonNull
  public final ProgressBar progressbarNurse;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before calling here.
   */
  private FragmentNurseChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonChangePasswordNurse,
      @NonNull EditText editTextConfirmPasswordNurse, @NonNull EditText editTextNewPasswordNurse,
      @NonNull ProgressBar progressbarNurse) {
    this.rootView = rootView;
    this.buttonChangePasswordNurse = buttonChangePasswordNurse;
    this.editTextConfirmPasswordNurse = editTextConfirmPasswordNurse;
    this.editTextNewPasswordNurse = editTextNewPasswordNurse;
    this.progressbarNurse = progressbarNurse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNurseChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment. Layout parameters that
    // depend on a container are therefore not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only to work out layout parameters. Attaching happens on
    // the next lines, so attachToParent true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_nurse_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.button_change_password_nurse;
      // findViewById searches the given view and its descendants. A view with this id anywhere
      // under the root satisfies the check.
      Button buttonChangePasswordNurse = rootView.findViewById(id);
      if (buttonChangePasswordNurse == null) {
        break missingId;
      }

      id = R.id.edit_text_confirm_password_nurse;
      EditText editTextConfirmPasswordNurse = rootView.findViewById(id);
      if (editTextConfirmPasswordNurse == null) {
        break missingId;
      }

      id = R.id.edit_text_new_password_nurse;
      EditText editTextNewPasswordNurse = rootView.findViewById(id);
      if (editTextNewPasswordNurse == null) {
        break missingId;
      }

      id = R.id.progressbar_nurse;
      ProgressBar progressbarNurse = rootView.findViewById(id);
      if (progressbarNurse == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new FragmentNurseChangePasswordBinding((ConstraintLayout) rootView,
          buttonChangePasswordNurse, editTextConfirmPasswordNurse, editTextNewPasswordNurse,
          progressbarNurse);
    }
    // Example: if the button is found but edit_text_confirm_password_nurse is not, id still holds
    // that field's id. Its full resource name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
