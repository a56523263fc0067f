/*
 * Binds the layout_repeat tree: four MaterialButtons, a MaterialButtonToggleGroup and a
 * NumberPicker from the numberpicker library, all under a LinearLayout root. The inflate overloads
 * create the views, and bind resolves each required ID before the private constructor stores them.
 * Any absent view stops binding with a NullPointerException, so callers never receive a binding
 * with empty fields.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.travijuu.numberpicker.library.NumberPicker;

public final class LayoutRepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonDaily;

  @NonNull
  public final MaterialButton buttonMonthly;

  @NonNull
  public final MaterialButton buttonNever;

  @NonNull
  public final MaterialButton buttonWeekly;

  @NonNull
  public final NumberPicker recurringPicker;

  @NonNull
  public final MaterialButtonToggleGroup toggleRepeat;

  private LayoutRepeatBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonDaily,
      @NonNull MaterialButton buttonMonthly, @NonNull MaterialButton buttonNever,
      @NonNull MaterialButton buttonWeekly, @NonNull NumberPicker recurringPicker,
      @NonNull MaterialButtonToggleGroup toggleRepeat) {
    this.rootView = rootView;
    this.buttonDaily = buttonDaily;
    this.buttonMonthly = buttonMonthly;
    this.buttonNever = buttonNever;
    this.buttonWeekly = buttonWeekly;
    this.recurringPicker = recurringPicker;
    this.toggleRepeat = toggleRepeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the root detached while parent still supplies its
    // layout params. Passing true adds it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRepeatBinding bind(@NonNull View rootView) {
    int id;
    // Buttons are checked as daily, monthly, never, weekly, then recurring_picker and
    // toggle_repeat. A missing button_never, for instance, breaks out after two successful lookups
    // with id set to R.id.button_never.
    missingId: {
      id = R.id.button_daily;
      MaterialButton buttonDaily = rootView.findViewById(id);
      if (buttonDaily == null) {
        break missingId;
      }

      id = R.id.button_monthly;
      MaterialButton buttonMonthly = rootView.findViewById(id);
      if (buttonMonthly == null) {
        break missingId;
      }

      id = R.id.button_never;
      MaterialButton buttonNever = rootView.findViewById(id);
      if (buttonNever == null) {
        break missingId;
      }

      id = R.id.button_weekly;
      MaterialButton buttonWeekly = rootView.findViewById(id);
      if (buttonWeekly == null) {
        break missingId;
      }

      id = R.id.recurring_picker;
      NumberPicker recurringPicker = rootView.findViewById(id);
      if (recurringPicker == null) {
        break missingId;
      }

      id = R.id.toggle_repeat;
      MaterialButtonToggleGroup toggleRepeat = rootView.findViewById(id);
      if (toggleRepeat == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root handed to bind is a LinearLayout.
      return new LayoutRepeatBinding((LinearLayout) rootView, buttonDaily, buttonMonthly,
          buttonNever, buttonWeekly, recurringPicker, toggleRepeat);
    }
    // Error path reached only by a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
