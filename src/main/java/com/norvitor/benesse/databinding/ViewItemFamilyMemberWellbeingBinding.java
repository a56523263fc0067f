/*
 * Binds the view_item_family_member_wellbeing layout, whose LinearLayout root holds a card view,
 * an avatar image and a name text. The inflate overloads inflate the layout unattached, add it to
 * a parent on request, and delegate to bind. bind requires all three children and throws, naming
 * the first one it could not find by ID, when any is absent.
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

public final class ViewItemFamilyMemberWellbeingBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it to LinearLayout, so any other root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardviewWellbeing;

  @NonNull
  public final ImageView ivProfileAvatar;

  @NonNull
  public final TextView tvName;

  private ViewItemFamilyMemberWellbeingBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardviewWellbeing, @NonNull ImageView ivProfileAvatar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardviewWellbeing = cardviewWellbeing;
    this.ivProfileAvatar = ivProfileAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemFamilyMemberWellbeingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemFamilyMemberWellbeingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, so the inflater always returns the inflated root
    // itself.
    View root = inflater.inflate(R.layout.view_item_family_member_wellbeing, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFamilyMemberWellbeingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The card view is checked first, so when it is absent the error names cardview_wellbeing even
    // if the other views are missing too.
    missingId: {
      id = R.id.cardview_wellbeing;
      CardView cardviewWellbeing = rootView.findViewById(R.id.cardview_wellbeing);
      if (cardviewWellbeing == null) {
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

      // The constructor runs only after every lookup has passed, which is what makes the non-null
      // annotations on the fields hold.
      return new ViewItemFamilyMemberWellbeingBinding((LinearLayout) rootView, cardviewWellbeing,
          ivProfileAvatar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
