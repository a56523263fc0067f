/*
 * Binds the help layout, a FrameLayout root holding a progress bar and a WebView. inflate inflates
 * the layout and passes the root to bind. bind looks up both children by id and builds the
 * binding, or throws a NullPointerException naming the first one absent; progressbar is checked
 * before webview_help.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final WebView webviewHelp;

  private FragmentHelpBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressbar,
      @NonNull WebView webviewHelp) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.webviewHelp = webviewHelp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only supplies layout parameters.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.webview_help;
      WebView webviewHelp = rootView.findViewById(id);
      if (webviewHelp == null) {
        break missingId;
      }

      // The cast succeeds only if the root of the layout is a FrameLayout.
      return new FragmentHelpBinding((FrameLayout) rootView, progressbar, webviewHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
