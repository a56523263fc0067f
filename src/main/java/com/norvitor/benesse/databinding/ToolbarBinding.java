/*
 * Wraps the toolbar layout, whose RelativeLayout root holds an icon image and a title text. The
 * inflate overloads inflate that layout without attaching it, add it to the parent only on
 * request, and then delegate to bind. bind resolves both children by ID, or throws naming the
 * first one it could not find.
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

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageViewIcon,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never done by the inflater itself; the parent only supplies layout parameters
    // here, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The icon is checked before the title, so if both are missing, the error names the icon's ID.
    missingId: {
      id = R.id.imageView_icon;
      ImageView imageViewIcon = rootView.findViewById(R.id.imageView_icon);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws even after both lookups succeed.
      return new ToolbarBinding((RelativeLayout) rootView, imageViewIcon, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
