/*
 * Holds the fifteen child views of the wellbeing update row, one ImageView and fourteen TextViews
 * under a LinearLayout root, so callers can fill the row without searching the tree. The inflate
 * overloads create the layout and pass it to bind. bind looks up each view in a fixed order and
 * either builds the binding with all of them or throws, naming the first view it could not find.
 * Every field is final and non-null once construction succeeds.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;

public final class ViewItemWellbeingUpdatesBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProfileAvatar;

  @NonNull
  public final TextView textViewCommentHolder;

  @NonNull
  public final TextView textViewCommentdescription;

  @NonNull
  public final TextView textViewDateHolder;

  @NonNull
  public final TextView textViewMood;

  @NonNull
  public final TextView textViewMoodHolder;

  @NonNull
  public final TextView textViewMoodtype;

  @NonNull
  public final TextView textViewMoodtypeHolder;

  @NonNull
  public final TextView textViewNameHolder;

  @NonNull
  public final TextView textViewNurseHolder;

  @NonNull
  public final TextView textViewNurseValue;

  @NonNull
  public final TextView textViewType;

  @NonNull
  public final TextView textViewTypeHolder;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvDate;

  /**
   * The constructor is private, so the only way in is bind, which has already checked that each
   * argument is non-null. The parameter order must match the call at the end of bind.
   */
  private ViewItemWellbeingUpdatesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProfileAvatar, @NonNull TextView textViewCommentHolder,
      @NonNull TextView textViewCommentdescription, @NonNull TextView textViewDateHolder,
      @NonNull TextView textViewMood, @NonNull TextView textViewMoodHolder,
      @NonNull TextView textViewMoodtype, @NonNull TextView textViewMoodtypeHolder,
      @NonNull TextView textViewNameHolder, @NonNull TextView textViewNurseHolder,
      @NonNull TextView textViewNurseValue, @NonNull TextView textViewType,
      @NonNull TextView textViewTypeHolder, @NonNull TextView tvActivity,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivProfileAvatar = ivProfileAvatar;
    this.textViewCommentHolder = textViewCommentHolder;
    this.textViewCommentdescription = textViewCommentdescription;
    this.textViewDateHolder = textViewDateHolder;
    this.textViewMood = textViewMood;
    this.textViewMoodHolder = textViewMoodHolder;
    this.textViewMoodtype = textViewMoodtype;
    this.textViewMoodtypeHolder = textViewMoodtypeHolder;
    this.textViewNameHolder = textViewNameHolder;
    this.textViewNurseHolder = textViewNurseHolder;
    this.textViewNurseValue = textViewNurseValue;
    this.textViewType = textViewType;
    this.textViewTypeHolder = textViewTypeHolder;
    this.tvActivity = tvActivity;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemWellbeingUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemWellbeingUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so parent is used here only for layout
    // parameters. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_wellbeing_updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemWellbeingUpdatesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any lookup jump straight to the error path. id is set before each
    // search, so when the break happens it names the view being sought.
    missingId: {
      id = R.id.iv_profile_avatar;
      ImageView ivProfileAvatar = rootView.findViewById(id);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      id = R.id.textView_commentHolder;
      TextView textViewCommentHolder = rootView.findViewById(id);
      if (textViewCommentHolder == null) {
        break missingId;
      }

      id = R.id.textView_commentdescription;
      TextView textViewCommentdescription = rootView.findViewById(id);
      if (textViewCommentdescription == null) {
        break missingId;
      }

      id = R.id.textView_dateHolder;
      TextView textViewDateHolder = rootView.findViewById(id);
      if (textViewDateHolder == null) {
        break missingId;
      }

      // For example, if textView_mood is missing, the four views before it are found and dropped,
      // the break fires here, and the message names textView_mood.
      id = R.id.textView_mood;
      TextView textViewMood = rootView.findViewById(id);
      if (textViewMood == null) {
        break missingId;
      }

      id = R.id.textView_moodHolder;
      TextView textViewMoodHolder = rootView.findViewById(id);
      if (textViewMoodHolder == null) {
        break missingId;
      }

      id = R.id.textView_moodtype;
      TextView textViewMoodtype = rootView.findViewById(id);
      if (textViewMoodtype == null) {
        break missingId;
      }

      id = R.id.textView_moodtypeHolder;
      TextView textViewMoodtypeHolder = rootView.findViewById(id);
      if (textViewMoodtypeHolder == null) {
        break missingId;
      }

      id = R.id.textView_nameHolder;
      TextView textViewNameHolder = rootView.findViewById(id);
      if (textViewNameHolder == null) {
        break missingId;
      }

      id = R.id.textView_nurseHolder;
      TextView textViewNurseHolder = rootView.findViewById(id);
      if (textViewNurseHolder == null) {
        break missingId;
      }

      // Lookups continue down to tv_date. A view later in the list is reported only after all
      // earlier ones exist, so one exception reveals one missing ID at a time.
      id = R.id.textView_nurse_value;
      TextView textViewNurseValue = rootView.findViewById(id);
      if (textViewNurseValue == null) {
        break missingId;
      }

      id = R.id.textView_type;
      TextView textViewType = rootView.findViewById(id);
      if (textViewType == null) {
        break missingId;
      }

      id = R.id.textView_typeHolder;
      TextView textViewTypeHolder = rootView.findViewById(id);
      if (textViewTypeHolder == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = rootView.findViewById(id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups succeed. The root is cast to LinearLayout,
      // which throws ClassCastException for any other root type.
      return new ViewItemWellbeingUpdatesBinding((LinearLayout) rootView, ivProfileAvatar,
          textViewCommentHolder, textViewCommentdescription, textViewDateHolder, textViewMood,
          textViewMoodHolder, textViewMoodtype, textViewMoodtypeHolder, textViewNameHolder,
          textViewNurseHolder, textViewNurseValue, textViewType, textViewTypeHolder, tvActivity,
          tvDate);
    }
    // The numeric ID is turned into its resource name so the exception message identifies the
    // view, and a NullPointerException is thrown rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
