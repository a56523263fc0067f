/*
 * Binds the app_bar_home layout, rooted in a CoordinatorLayout, exposing a toolbar, its title text
 * and an icon. bind looks up the three children by ID, casts the root, and throws naming the first
 * ID it cannot find.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;

public final class AppBarHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageViewIcon;

  /**
   * The androidx.appcompat Toolbar, not android.widget.Toolbar; the view at R.id.toolbar must be
   * the appcompat class or bind fails on the cast.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private AppBarHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imageViewIcon,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent supplies layout parameters during inflation but receives the root only when
   * attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A null from any lookup breaks here, keeping id on the view just tried.
    missingId: {
      id = R.id.imageView_icon;
      ImageView imageViewIcon = rootView.findViewById(id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root was never looked up, only cast, so a root that is not a CoordinatorLayout fails
      // here with ClassCastException.
      return new AppBarHomeBinding((CoordinatorLayout) rootView, imageViewIcon, toolbar,
          toolbarTitle);
    }
    // Converts that id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
