/*
 * Holds the three child views of the reward history row, under a ConstraintLayout root, found by
 * ID in bind. The inflate overloads build the layout and pass it to bind, which returns a binding
 * only when all three views exist.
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

public final class ViewItemRewardHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewRedeemAmount;

  @NonNull
  public final TextView textViewRedeemedDate;

  @NonNull
  public final TextView textViewRedeemedPoints;

  private ViewItemRewardHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewRedeemAmount, @NonNull TextView textViewRedeemedDate,
      @NonNull TextView textViewRedeemedPoints) {
    this.rootView = rootView;
    this.imageViewRedeemAmount = imageViewRedeemAmount;
    this.textViewRedeemedDate = textViewRedeemedDate;
    this.textViewRedeemedPoints = textViewRedeemedPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemRewardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemRewardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand when attachToParent is true, and that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_reward_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemRewardHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in a fixed order, and the first null breaks out with id still holding
    // that view's ID. For example, a missing textView_redeemedPoints after two successful lookups
    // yields an error naming it.
    missingId: {
      id = R.id.imageView_redeemAmount;
      ImageView imageViewRedeemAmount = rootView.findViewById(id);
      if (imageViewRedeemAmount == null) {
        break missingId;
      }

      id = R.id.textView_redeemedDate;
      TextView textViewRedeemedDate = rootView.findViewById(id);
      if (textViewRedeemedDate == null) {
        break missingId;
      }

      id = R.id.textView_redeemedPoints;
      TextView textViewRedeemedPoints = rootView.findViewById(id);
      if (textViewRedeemedPoints == null) {
        break missingId;
      }

      return new ViewItemRewardHistoryBinding((ConstraintLayout) rootView, imageViewRedeemAmount,
          textViewRedeemedDate, textViewRedeemedPoints);
    }
    // The failure is reported as a NullPointerException carrying the resource name rather than as
    // a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
