/*
 * Binds the view_item_family_member_loved_ones layout, whose ConstraintLayout root holds a
 * selection checkbox, an avatar image and a name text. The inflate methods inflate it unattached,
 * optionally add it to a parent, and pass it to bind. bind looks up the three children in order
 * and either builds the instance or throws with the resource name of the first missing ID.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;

public final class ViewItemFamilyMemberLovedOnesBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type; getRoot returns it without
   * any further checks.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxSelected;

  @NonNull
  public final ImageView ivProfileAvatar;

  @NonNull
  public final TextView tvName;

  private ViewItemFamilyMemberLovedOnesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxSelected, @NonNull ImageView ivProfileAvatar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkboxSelected = checkboxSelected;
    this.ivProfileAvatar = ivProfileAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemFamilyMemberLovedOnesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemFamilyMemberLovedOnesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for its layout parameters but never attached by
    // the inflater; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.view_item_family_member_loved_ones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFamilyMemberLovedOnesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The lookups are scoped to rootView, so IDs such as iv_profile_avatar and tv_name only match
    // views inside this tree, even though other layouts use the same IDs.
    missingId: {
      id = R.id.checkbox_selected;
      CheckBox checkboxSelected = rootView.findViewById(R.id.checkbox_selected);
      if (checkboxSelected == null) {
        break missingId;
      }

      id = R.id.iv_profile_avatar;
      ImageView ivProfileAvatar = rootView.findViewById(R.id.iv_profile_avatar);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // This point is reached only when all three lookups return non-null views. A root that is
      // not a ConstraintLayout makes the cast throw.
      return new ViewItemFamilyMemberLovedOnesBinding((ConstraintLayout) rootView, checkboxSelected,
          ivProfileAvatar, tvName);
    }
    // The message gives the full resource name of the ID held when the break happened, not just
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
