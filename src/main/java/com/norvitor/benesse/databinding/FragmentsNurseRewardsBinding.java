/*
 * Gives typed access to the nine child views of the fragments_nurse_rewards layout, so callers
 * never look them up by ID themselves. Both inflate overloads build the tree and pass it to bind.
 * bind finds each child in a fixed order and hands them all to the private constructor. A binding
 * therefore exists only when every view was found; otherwise bind throws, naming the first ID it
 * could not find.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentsNurseRewardsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. Its type is CoordinatorLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout htabAppbar;

  @NonNull
  public final CollapsingToolbarLayout htabCollapseToolbar;

  @NonNull
  public final Toolbar htabToolbar;

  @NonNull
  public final CircleImageView imageViewProfile;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textViewRedeemPoints;

  @NonNull
  public final TextView textViewRewardPoints;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   * The constructor only stores the references.
   */
  private FragmentsNurseRewardsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout htabAppbar, @NonNull CollapsingToolbarLayout htabCollapseToolbar,
      @NonNull Toolbar htabToolbar, @NonNull CircleImageView imageViewProfile,
      @NonNull SeekBar seekBar, @NonNull TabLayout tabs, @NonNull TextView textViewRedeemPoints,
      @NonNull TextView textViewRewardPoints, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.htabAppbar = htabAppbar;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.htabToolbar = htabToolbar;
    this.imageViewProfile = imageViewProfile;
    this.seekBar = seekBar;
    this.tabs = tabs;
    this.textViewRedeemPoints = textViewRedeemPoints;
    this.textViewRewardPoints = textViewRewardPoints;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentsNurseRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentsNurseRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below lets parent supply layout params for the root while
    // attaching stays under the attachToParent flag. If attachToParent is true, parent must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragments_nurse_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentsNurseRewardsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // A failed lookup breaks out of this labeled block to the error path; reaching the return
    // means all nine views exist. If the app bar is found but htab_collapse_toolbar is not, the
    // block exits with id equal to R.id.htab_collapse_toolbar, and the later lookups never run.
    missingId: {
      id = R.id.htab_appbar;
      AppBarLayout htabAppbar = rootView.findViewById(id);
      if (htabAppbar == null) {
        break missingId;
      }

      id = R.id.htab_collapse_toolbar;
      CollapsingToolbarLayout htabCollapseToolbar = rootView.findViewById(id);
      if (htabCollapseToolbar == null) {
        break missingId;
      }

      id = R.id.htab_toolbar;
      Toolbar htabToolbar = rootView.findViewById(id);
      if (htabToolbar == null) {
        break missingId;
      }

      id = R.id.imageView_profile;
      CircleImageView imageViewProfile = rootView.findViewById(id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView_RedeemPoints;
      TextView textViewRedeemPoints = rootView.findViewById(id);
      if (textViewRedeemPoints == null) {
        break missingId;
      }

      id = R.id.textView_RewardPoints;
      TextView textViewRewardPoints = rootView.findViewById(id);
      if (textViewRewardPoints == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root given to bind must be a CoordinatorLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new FragmentsNurseRewardsBinding((CoordinatorLayout) rootView, htabAppbar,
          htabCollapseToolbar, htabToolbar, imageViewProfile, seekBar, tabs, textViewRedeemPoints,
          textViewRewardPoints, tvName);
    }
    // Turns the numeric ID into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
