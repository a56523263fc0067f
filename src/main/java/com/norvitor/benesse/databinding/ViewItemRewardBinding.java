/*
 * Holds direct references to the six child views of the reward row layout, found once by ID so
 * callers avoid repeated lookups. Either inflate overload creates the layout and hands it to bind,
 * which checks every required view and fails fast, naming the first one that is absent.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;

public final class ViewItemRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardviewWellbeing;

  @NonNull
  public final ImageView ivProfileAvatar;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoints;

  private ViewItemRewardBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardviewWellbeing, @NonNull ImageView ivProfileAvatar,
      @NonNull TextView textViewDate, @NonNull TextView textViewMessage, @NonNull TextView tvName,
      @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.cardviewWellbeing = cardviewWellbeing;
    this.ivProfileAvatar = ivProfileAvatar;
    this.textViewDate = textViewDate;
    this.textViewMessage = textViewMessage;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so parent can still supply layout parameters.
    // Attaching is done by hand only when asked, and a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.view_item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the missing
    // view. For example, if tv_name is absent, the first four views are found and discarded and
    // the error names tv_name.
    missingId: {
      id = R.id.cardview_wellbeing;
      CardView cardviewWellbeing = rootView.findViewById(id);
      if (cardviewWellbeing == null) {
        break missingId;
      }

      id = R.id.iv_profile_avatar;
      ImageView ivProfileAvatar = rootView.findViewById(id);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      id = R.id.textView_Date;
      TextView textViewDate = rootView.findViewById(id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textView_Message;
      TextView textViewMessage = rootView.findViewById(id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a layout with another root type throws
      // ClassCastException.
      return new ViewItemRewardBinding((LinearLayout) rootView, cardviewWellbeing, ivProfileAvatar,
          textViewDate, textViewMessage, tvName, tvPoints);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
