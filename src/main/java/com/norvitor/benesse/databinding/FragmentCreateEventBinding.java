/*
 * Binds the create-event layout: an add button, a back image, a description field, an included
 * repeat section, a progress bar, three text views, and a week day view and a week header view
 * from an external library. inflate inflates the layout and passes its root to bind. bind resolves
 * each child by id in a fixed order and builds the binding through the private constructor, or
 * throws a NullPointerException naming the first id it could not find. The repeat section is
 * exposed as its own LayoutRepeatBinding rather than as a plain View.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;
import com.mileren.library.WeekDayView;
import com.mileren.library.WeekHeaderView;

public final class FragmentCreateEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addEvent;

  @NonNull
  public final ImageView backImageView;

  /**
   * Holds the same ConstraintLayout object as rootView, because bind assigns the root itself
   * instead of looking up a child, so any change made through it applies to the whole layout.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final EditText etDescription;

  /**
   * Built from the view found at R.id.layout_repeat, so callers reach that section's views through
   * the nested binding's fields.
   */
  @NonNull
  public final LayoutRepeatBinding layoutRepeat;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView textSelectResidents;

  @NonNull
  public final TextView tvAddDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final WeekDayView weekdayview;

  @NonNull
  public final WeekHeaderView weekheaderview;

  private FragmentCreateEventBinding(@NonNull ConstraintLayout rootView, @NonNull Button addEvent,
      @NonNull ImageView backImageView, @NonNull ConstraintLayout bottomSheet,
      @NonNull EditText etDescription, @NonNull LayoutRepeatBinding layoutRepeat,
      @NonNull ProgressBar progressbar, @NonNull TextView textSelectResidents,
      @NonNull TextView tvAddDate, @NonNull TextView tvDate, @NonNull WeekDayView weekdayview,
      @NonNull WeekHeaderView weekheaderview) {
    this.rootView = rootView;
    this.addEvent = addEvent;
    this.backImageView = backImageView;
    this.bottomSheet = bottomSheet;
    this.etDescription = etDescription;
    this.layoutRepeat = layoutRepeat;
    this.progressbar = progressbar;
    this.textSelectResidents = textSelectResidents;
    this.tvAddDate = tvAddDate;
    this.tvDate = tvDate;
    this.weekdayview = weekdayview;
    this.weekheaderview = weekheaderview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view itself. When attachToParent is true the view is added
    // afterwards, and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_create_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateEventBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so a break leaves it holding the id that failed. For
    // example, if only tv_add_date is absent, the six lookups before it succeed and the message
    // names tv_add_date.
    int id;
    missingId: {
      id = R.id.add_event;
      Button addEvent = rootView.findViewById(id);
      if (addEvent == null) {
        break missingId;
      }

      id = R.id.backImageView;
      ImageView backImageView = rootView.findViewById(id);
      if (backImageView == null) {
        break missingId;
      }

      // The bottom sheet is not looked up: the root view itself is used, so it has no missing-id
      // check, and the cast needs the root to be a ConstraintLayout.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.et_description;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.layout_repeat;
      View layoutRepeat = rootView.findViewById(id);
      if (layoutRepeat == null) {
        break missingId;
      }
      // This runs only after the included view has been found, so the nested bind never receives
      // null. That call then resolves the views inside the repeat section.
      LayoutRepeatBinding binding_layoutRepeat = LayoutRepeatBinding.bind(layoutRepeat);

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.text_select_residents;
      TextView textSelectResidents = rootView.findViewById(id);
      if (textSelectResidents == null) {
        break missingId;
      }

      id = R.id.tv_add_date;
      TextView tvAddDate = rootView.findViewById(id);
      if (tvAddDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.weekdayview;
      WeekDayView weekdayview = rootView.findViewById(id);
      if (weekdayview == null) {
        break missingId;
      }

      id = R.id.weekheaderview;
      WeekHeaderView weekheaderview = rootView.findViewById(id);
      if (weekheaderview == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field, so rootView and bottomSheet
      // end up as the same object.
      return new FragmentCreateEventBinding((ConstraintLayout) rootView, addEvent, backImageView,
          bottomSheet, etDescription, binding_layoutRepeat, progressbar, textSelectResidents,
          tvAddDate, tvDate, weekdayview, weekheaderview);
    }
    // Turns the numeric id into a readable name for the message, e.g.
    // "com.norvitor.benesse:id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
