/*
 * Binds the view_item_chat_nurse layout and exposes its image, text and flexbox views for a left
 * and a right side, plus a checkbox and an action view. The inflate overloads inflate without
 * attaching, optionally add the root to a parent, and then call bind. bind finds all eight
 * children by ID in declaration order and returns an instance only if none is missing. Otherwise
 * it throws a NullPointerException that carries the resource name of the first missing ID.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewItemChatNurseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkboxRewards;

  @NonNull
  public final FlexboxLayout flexboxLeft;

  @NonNull
  public final FlexboxLayout flexboxRight;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  /**
   * Typed only as View, so any widget carrying this ID satisfies bind; callers must cast it
   * themselves if they need a narrower type.
   */
  @NonNull
  public final View messageAction;

  @NonNull
  public final TextView textMessageleft;

  @NonNull
  public final TextView textMessageright;

  /**
   * Private, so fields are assigned once, only from bind, and always with non-null views.
   */
  private ViewItemChatNurseBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkboxRewards, @NonNull FlexboxLayout flexboxLeft,
      @NonNull FlexboxLayout flexboxRight, @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
      @NonNull View messageAction, @NonNull TextView textMessageleft,
      @NonNull TextView textMessageright) {
    this.rootView = rootView;
    this.checkboxRewards = checkboxRewards;
    this.flexboxLeft = flexboxLeft;
    this.flexboxRight = flexboxRight;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.messageAction = messageAction;
    this.textMessageleft = textMessageleft;
    this.textMessageright = textMessageright;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemChatNurseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemChatNurseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout parameters suited to it, while attachToParent
    // false keeps the inflater from returning the parent instead of the row.
    View root = inflater.inflate(R.layout.view_item_chat_nurse, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but the parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemChatNurseBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The order of the checks decides which ID is reported: with both flexbox views absent, for
    // instance, the error names flexbox_left because it is checked first.
    missingId: {
      id = R.id.checkbox_rewards;
      CheckBox checkboxRewards = rootView.findViewById(R.id.checkbox_rewards);
      if (checkboxRewards == null) {
        break missingId;
      }

      id = R.id.flexbox_left;
      FlexboxLayout flexboxLeft = rootView.findViewById(R.id.flexbox_left);
      if (flexboxLeft == null) {
        break missingId;
      }

      id = R.id.flexbox_right;
      FlexboxLayout flexboxRight = rootView.findViewById(R.id.flexbox_right);
      if (flexboxRight == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = rootView.findViewById(R.id.img_left);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(R.id.img_right);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.message_action;
      View messageAction = rootView.findViewById(R.id.message_action);
      if (messageAction == null) {
        break missingId;
      }

      id = R.id.text_messageleft;
      TextView textMessageleft = rootView.findViewById(R.id.text_messageleft);
      if (textMessageleft == null) {
        break missingId;
      }

      id = R.id.text_messageright;
      TextView textMessageright = rootView.findViewById(R.id.text_messageright);
      if (textMessageright == null) {
        break missingId;
      }

      // All children were found. The cast then requires the root to be a RelativeLayout and throws
      // a ClassCastException for any other type.
      return new ViewItemChatNurseBinding((RelativeLayout) rootView, checkboxRewards, flexboxLeft,
          flexboxRight, imgLeft, imgRight, messageAction, textMessageleft, textMessageright);
    }
    // Only reached through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
