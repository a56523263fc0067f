/*
 * Holds the six child views of the item_view_family_member_chat layout: two FlexboxLayouts, two
 * ImageViews and two TextViews, each under a ConstraintLayout root. Inflating goes through bind,
 * which looks the views up in field order. bind builds the binding only when all six are present,
 * and throws a NullPointerException naming the first missing ID otherwise.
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
import com.google.android.flexbox.FlexboxLayout;

public final class ItemViewFamilyMemberChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxLeft;

  @NonNull
  public final FlexboxLayout flexboxRight;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView textMessageleft;

  @NonNull
  public final TextView textMessageright;

  /**
   * Receives views that bind has already found and null-checked. It performs no lookups of its
   * own.
   */
  private ItemViewFamilyMemberChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexboxLeft, @NonNull FlexboxLayout flexboxRight,
      @NonNull ImageView imgLeft, @NonNull ImageView imgRight, @NonNull TextView textMessageleft,
      @NonNull TextView textMessageright) {
    this.rootView = rootView;
    this.flexboxLeft = flexboxLeft;
    this.flexboxRight = flexboxRight;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.textMessageleft = textMessageleft;
    this.textMessageright = textMessageright;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFamilyMemberChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFamilyMemberChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params; the view joins it only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_family_member_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFamilyMemberChatBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is flexbox_left, flexbox_right, img_left, img_right, text_messageleft,
    // text_messageright. For example, if only text_messageright is absent, the first five succeed
    // and id ends as R.id.text_messageright.
    missingId: {
      id = R.id.flexbox_left;
      FlexboxLayout flexboxLeft = rootView.findViewById(id);
      if (flexboxLeft == null) {
        break missingId;
      }

      id = R.id.flexbox_right;
      FlexboxLayout flexboxRight = rootView.findViewById(id);
      if (flexboxRight == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.text_messageleft;
      TextView textMessageleft = rootView.findViewById(id);
      if (textMessageleft == null) {
        break missingId;
      }

      id = R.id.text_messageright;
      TextView textMessageright = rootView.findViewById(id);
      if (textMessageright == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all lookups succeed.
      return new ItemViewFamilyMemberChatBinding((ConstraintLayout) rootView, flexboxLeft,
          flexboxRight, imgLeft, imgRight, textMessageleft, textMessageright);
    }
    // Resolves id, the last ID assigned before the break, to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
