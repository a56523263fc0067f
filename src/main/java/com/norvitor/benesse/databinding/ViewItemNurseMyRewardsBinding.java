/*
 * Binds the view_item_nurse_my_rewards layout, which has a ConstraintLayout root holding an
 * avatar, four text fields and a bottom divider. The inflate methods inflate it without attaching,
 * add it to a parent only on request, and then call bind. bind looks up the six children in a
 * fixed order and builds the instance only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;

public final class ViewItemNurseMyRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProfileAvatar;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoints;

  /**
   * A plain View with no narrower type, so bind accepts whatever widget the layout declares under
   * v_bottom_divider.
   */
  @NonNull
  public final View vBottomDivider;

  /**
   * Private, so the only source of instances is bind, and the fields are final and never
   * reassigned.
   */
  private ViewItemNurseMyRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProfileAvatar, @NonNull TextView tvActivity, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvPoints, @NonNull View vBottomDivider) {
    this.rootView = rootView;
    this.ivProfileAvatar = ivProfileAvatar;
    this.tvActivity = tvActivity;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.vBottomDivider = vBottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemNurseMyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemNurseMyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout parameters suited to it, while the false
    // flag makes the inflater return the row rather than the parent.
    View root = inflater.inflate(R.layout.view_item_nurse_my_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemNurseMyRewardsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run avatar, activity, date, name, points, divider. With both tv_date and tv_points
    // absent, for example, the error names tv_date, because the first failing check breaks out.
    missingId: {
      id = R.id.iv_profile_avatar;
      ImageView ivProfileAvatar = rootView.findViewById(R.id.iv_profile_avatar);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = rootView.findViewById(R.id.tv_activity);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = rootView.findViewById(R.id.tv_points);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.v_bottom_divider;
      View vBottomDivider = rootView.findViewById(R.id.v_bottom_divider);
      if (vBottomDivider == null) {
        break missingId;
      }

      // Reached only when all six views exist; the cast then requires the root to be a
      // ConstraintLayout.
      return new ViewItemNurseMyRewardsBinding((ConstraintLayout) rootView, ivProfileAvatar,
          tvActivity, tvDate, tvName, tvPoints, vBottomDivider);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
