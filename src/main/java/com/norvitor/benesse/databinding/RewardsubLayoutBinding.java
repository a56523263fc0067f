/*
 * Inflates or wraps the rewardsub_layout view tree and exposes its eight child views as typed,
 * non-null fields. Both inflate overloads end in the three-argument one. That overload inflates
 * without attaching, adds the root to the parent only on request, and passes the root to bind.
 * bind looks up each child by ID in a fixed order and builds an instance only when all of them are
 * found. Otherwise it throws, naming the first ID it could not find, so a caller never gets a
 * binding with null fields.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;

public final class RewardsubLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached only through getRoot; its static type is fixed by the cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonRedeem;

  @NonNull
  public final FrameLayout framelayoutforgift;

  @NonNull
  public final ImageView imageViewGiftcard;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recylerViewHistory;

  @NonNull
  public final RecyclerView recylerViewMyRewards;

  @NonNull
  public final TextView textVIewDollarview;

  @NonNull
  public final TextView textViewPlaceholder;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has already
   * succeeded.
   */
  private RewardsubLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonRedeem,
      @NonNull FrameLayout framelayoutforgift, @NonNull ImageView imageViewGiftcard,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recylerViewHistory,
      @NonNull RecyclerView recylerViewMyRewards, @NonNull TextView textVIewDollarview,
      @NonNull TextView textViewPlaceholder) {
    this.rootView = rootView;
    this.buttonRedeem = buttonRedeem;
    this.framelayoutforgift = framelayoutforgift;
    this.imageViewGiftcard = imageViewGiftcard;
    this.progressbar = progressbar;
    this.recylerViewHistory = recylerViewHistory;
    this.recylerViewMyRewards = recylerViewMyRewards;
    this.textVIewDollarview = textVIewDollarview;
    this.textViewPlaceholder = textViewPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes from the layout file get no parent to
    // resolve against, so it keeps default layout parameters until something adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, but attaching is
    // always left to the explicit addView below, which keeps the returned root the inflated view
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.rewardsub_layout, parent, false);
    if (attachToParent) {
      // The parent is nullable, but calling with attachToParent true and a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsubLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each null lookup breaks out of this labeled block, and id still holds the ID that failed. If
    // all eight lookups succeed, the return inside the block means the throw below is never
    // reached.
    missingId: {
      id = R.id.button_redeem;
      Button buttonRedeem = rootView.findViewById(R.id.button_redeem);
      if (buttonRedeem == null) {
        break missingId;
      }

      id = R.id.framelayoutforgift;
      FrameLayout framelayoutforgift = rootView.findViewById(R.id.framelayoutforgift);
      if (framelayoutforgift == null) {
        break missingId;
      }

      id = R.id.imageView_giftcard;
      ImageView imageViewGiftcard = rootView.findViewById(R.id.imageView_giftcard);
      if (imageViewGiftcard == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyler_view_History;
      RecyclerView recylerViewHistory = rootView.findViewById(R.id.recyler_view_History);
      if (recylerViewHistory == null) {
        break missingId;
      }

      id = R.id.recyler_view_MyRewards;
      RecyclerView recylerViewMyRewards = rootView.findViewById(R.id.recyler_view_MyRewards);
      if (recylerViewMyRewards == null) {
        break missingId;
      }

      id = R.id.textVIew_Dollarview;
      TextView textVIewDollarview = rootView.findViewById(R.id.textVIew_Dollarview);
      if (textVIewDollarview == null) {
        break missingId;
      }

      id = R.id.textViewPlaceholder;
      TextView textViewPlaceholder = rootView.findViewById(R.id.textViewPlaceholder);
      if (textViewPlaceholder == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException, even when
      // all eight children were found.
      return new RewardsubLayoutBinding((RelativeLayout) rootView, buttonRedeem,
          framelayoutforgift, imageViewGiftcard, progressbar, recylerViewHistory,
          recylerViewMyRewards, textVIewDollarview, textViewPlaceholder);
    }
    // Turns the numeric ID into its full resource name, ending in "id/progressbar" if, for
    // example, the progress bar was the first view missing, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
