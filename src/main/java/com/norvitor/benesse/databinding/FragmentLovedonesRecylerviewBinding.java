/*
 * Binds the loved-ones list layout: a progress bar, a RecyclerView, a SwipeRefreshLayout and a
 * heading TextView under a ConstraintLayout root. inflate inflates the layout and hands the root
 * to bind. bind looks the four children up by id in order and constructs the binding only when all
 * are found. A missing child ends the labeled block early and produces a NullPointerException
 * whose message carries that child's resource name.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;

/**
 * Because bind is the only path to the private constructor, every instance has all four child
 * views, and none of them is null.
 */
public final class FragmentLovedonesRecylerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvSelectLovedOnes;

  private FragmentLovedonesRecylerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvSelectLovedOnes) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.tvSelectLovedOnes = tvSelectLovedOnes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLovedonesRecylerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLovedonesRecylerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent is used for layout parameters only. A true
    // attachToParent then adds the view, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_lovedones_recylerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLovedonesRecylerviewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the failing one is known after a break. For example,
    // with swipe_container absent, progressbar and recycler_view pass, and id is left at
    // R.id.swipe_container.
    int id;
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_select_loved_ones;
      TextView tvSelectLovedOnes = rootView.findViewById(id);
      if (tvSelectLovedOnes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new FragmentLovedonesRecylerviewBinding((ConstraintLayout) rootView, progressbar,
          recyclerView, swipeContainer, tvSelectLovedOnes);
    }
    // Reports the missing view by resource name, e.g. "com.norvitor.benesse:id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
