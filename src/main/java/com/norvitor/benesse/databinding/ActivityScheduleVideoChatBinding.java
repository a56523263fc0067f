/*
 * Binds the activity_schedule_video_chat layout: inflation produces the view tree, and bind pulls
 * out eight children by ID, checking each for null in order and throwing on the first gap. The
 * root also fills one of the public fields, so the binding exposes nine views plus getRoot, and
 * two of those are the same object.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mileren.library.WeekDayView;
import com.mileren.library.WeekHeaderView;

public final class ActivityScheduleVideoChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingButtonEvent;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout sampleContent;

  /**
   * Holds the same object as rootView, not a separate child; changes made through either reference
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout sampleContentAll;

  /**
   * Declared as TextView, so whatever view sits under this ID must be a TextView or a subclass.
   */
  @NonNull
  public final TextView spinnerSelectResidents;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWarning;

  /**
   * WeekDayView and WeekHeaderView come from an imported library; the views at these IDs must be
   * instances of those classes.
   */
  @NonNull
  public final WeekDayView weekdayview;

  @NonNull
  public final WeekHeaderView weekheaderview;

  private ActivityScheduleVideoChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingButtonEvent, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout sampleContent, @NonNull ConstraintLayout sampleContentAll,
      @NonNull TextView spinnerSelectResidents, @NonNull TextView tvDate, @NonNull TextView tvWarning,
      @NonNull WeekDayView weekdayview, @NonNull WeekHeaderView weekheaderview) {
    this.rootView = rootView;
    this.floatingButtonEvent = floatingButtonEvent;
    this.progressbar = progressbar;
    this.sampleContent = sampleContent;
    this.sampleContentAll = sampleContentAll;
    this.spinnerSelectResidents = spinnerSelectResidents;
    this.tvDate = tvDate;
    this.tvWarning = tvWarning;
    this.weekdayview = weekdayview;
    this.weekheaderview = weekheaderview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets layout parameters match that parent;
    // addView below attaches only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_schedule_video_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleVideoChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Any null lookup breaks out of this block with id naming the view tried last, which the code
    // after the block reports.
    missingId: {
      id = R.id.floatingButton_event;
      FloatingActionButton floatingButtonEvent = rootView.findViewById(id);
      if (floatingButtonEvent == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.sample_content;
      RelativeLayout sampleContent = rootView.findViewById(id);
      if (sampleContent == null) {
        break missingId;
      }

      // No lookup here: this field is the root itself, cast directly, so id is not changed and
      // this step can never take the missing-view path. The cast still fails if the root is not a
      // ConstraintLayout.
      ConstraintLayout sampleContentAll = (ConstraintLayout) rootView;

      id = R.id.spinner_select_residents;
      TextView spinnerSelectResidents = rootView.findViewById(id);
      if (spinnerSelectResidents == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = rootView.findViewById(id);
      if (tvWarning == null) {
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

      // rootView is cast again and passed twice, once as the private root and once as
      // sampleContentAll.
      return new ActivityScheduleVideoChatBinding((ConstraintLayout) rootView,
          floatingButtonEvent, progressbar, sampleContent, sampleContentAll, spinnerSelectResidents,
          tvDate, tvWarning, weekdayview, weekheaderview);
    }
    // getResourceName turns the last assigned id into a readable name, so the message points at
    // the absent layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
