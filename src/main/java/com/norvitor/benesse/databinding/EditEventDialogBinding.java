/*
 * Declares the two buttons and the event variable of the edit-event dialog layout;
 * EditEventDialogBindingImpl writes the texts. inflate builds it with no parent, so the root stays
 * unattached until the caller places it.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitor.benesse.R;
import com.mileren.library.WeekViewEvent;

/**
 * Data binding class for R.layout.edit_event_dialog: the event's date, time and details, and the
 * two buttons the caller configures.
 */
public abstract class EditEventDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonPositive;

  /**
   * getEvent reads this field. Only setEvent in the subclass writes it, and that also schedules a
   * rebind.
   */
  @Bindable
  protected WeekViewEvent mEvent;

  protected EditEventDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCancel, Button buttonPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonPositive = buttonPositive;
  }

  public abstract void setEvent(@Nullable WeekViewEvent event);

  @Nullable
  public WeekViewEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static EditEventDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The false argument means the root is never attached to a parent here.
    return ViewDataBinding.<EditEventDialogBinding>inflateInternal(inflater, R.layout.edit_event_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }
}
