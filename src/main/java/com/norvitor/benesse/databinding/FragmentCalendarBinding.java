/*
 * Looks up the calendar layout's two child views by id and holds them together with the root.
 * inflate always inflates detached and then adds the root itself when asked. bind throws with the
 * resource name of the first id it cannot find.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;

/**
 * Binding for fragment_calendar: the calendar web view and the text shown when there is none.
 */
public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final WebView webCalendar;

  private FragmentCalendarBinding(@NonNull FrameLayout rootView, @NonNull TextView textEmpty,
      @NonNull WebView webCalendar) {
    this.rootView = rootView;
    this.textEmpty = textEmpty;
    this.webCalendar = webCalendar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends each failed lookup to one shared error path, and id holds the id
    // that was missing.
    missingId: {
      id = R.id.text_empty;
      TextView textEmpty = rootView.findViewById(id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.web_calendar;
      WebView webCalendar = rootView.findViewById(id);
      if (webCalendar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new FragmentCalendarBinding((FrameLayout) rootView, textEmpty, webCalendar);
    }
    // The name includes the package, for example "com.norvitor.benesse:id/web_calendar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
