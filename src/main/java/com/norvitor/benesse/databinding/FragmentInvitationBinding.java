/*
 * Binds the invitation layout: a floating action button, a progress bar, a RecyclerView and a
 * SwipeRefreshLayout under a ConstraintLayout root. inflate inflates the layout and passes the
 * root to bind. bind finds the four children by id in a fixed order and returns the binding only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing id,
 * resolved through the view's Resources.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentInvitationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingButtonEvent;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingButtonEvent, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.floatingButtonEvent = floatingButtonEvent;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent supplies only layout parameters. Attaching happens next,
    // and only when asked; it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. For example, if recycler_view is missing,
    // floatingButtonEvent and progressbar are found first, and the break leaves id equal to
    // R.id.recycler_view for the message.
    missingId: {
      id = R.id.floatingButtonEvent;
      FloatingActionButton floatingButtonEvent = rootView.findViewById(id);
      if (floatingButtonEvent == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout for this cast to succeed; otherwise a
      // ClassCastException is thrown rather than the missing-view message.
      return new FragmentInvitationBinding((ConstraintLayout) rootView, floatingButtonEvent,
          progressbar, recyclerView, swipeContainer);
    }
    // getResourceName turns the integer id into its package-qualified name, so the message shows
    // which view is missing instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
