/*
 * Binds the activity_select layout, whose ConstraintLayout root holds a progress bar, a searchable
 * spinner and a text label. inflate builds the tree and defers to bind, which looks up the three
 * children by ID and throws naming the first one it cannot find.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public final class ActivitySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressFacilities;

  /**
   * Typed as the imported SearchableSpinner, so bind requires the view under spinner_activity to
   * be of that class.
   */
  @NonNull
  public final SearchableSpinner spinnerActivity;

  @NonNull
  public final TextView textViewSelectTheFacility;

  private ActivitySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressFacilities, @NonNull SearchableSpinner spinnerActivity,
      @NonNull TextView textViewSelectTheFacility) {
    this.rootView = rootView;
    this.progressFacilities = progressFacilities;
    this.spinnerActivity = spinnerActivity;
    this.textViewSelectTheFacility = textViewSelectTheFacility;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout parameters; it receives the root through addView only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A null result from any lookup breaks here, leaving id on the view that was just tried.
    missingId: {
      id = R.id.progress_facilities;
      ProgressBar progressFacilities = rootView.findViewById(id);
      if (progressFacilities == null) {
        break missingId;
      }

      id = R.id.spinner_activity;
      SearchableSpinner spinnerActivity = rootView.findViewById(id);
      if (spinnerActivity == null) {
        break missingId;
      }

      id = R.id.textView_SelectTheFacility;
      TextView textViewSelectTheFacility = rootView.findViewById(id);
      if (textViewSelectTheFacility == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new ActivitySelectBinding((ConstraintLayout) rootView, progressFacilities,
          spinnerActivity, textViewSelectTheFacility);
    }
    // Builds the exception message from the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
