/*
 * Binds the nav_header_home layout: a RelativeLayout root with two ImageViews and one TextView
 * found by ID. Either inflate overload ends in bind. bind checks close_button, imageView_header
 * and textClose in turn and throws a NullPointerException naming the first one absent.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;

public final class NavHeaderHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView imageViewHeader;

  @NonNull
  public final TextView textClose;

  private NavHeaderHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView imageViewHeader, @NonNull TextView textClose) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imageViewHeader = imageViewHeader;
    this.textClose = textClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent container, so it gets no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the break always reports the view that was not
    // found.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageView_header;
      ImageView imageViewHeader = rootView.findViewById(id);
      if (imageViewHeader == null) {
        break missingId;
      }

      id = R.id.textClose;
      TextView textClose = rootView.findViewById(id);
      if (textClose == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a RelativeLayout.
      return new NavHeaderHomeBinding((RelativeLayout) rootView, closeButton, imageViewHeader,
          textClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
