/*
 * Declares the data-binding form of the view_item_nurse_wellbeing_nurse layout: a form row with
 * spinners, a checkbox, a save button, images, a status layout and a name text. It also holds one
 * bindable NurseWellBeingUpdateModel variable. The class is abstract, so setModel and the actual
 * binding work come from a concrete subclass, while getModel reads the shared mModel field. Every
 * inflate and bind overload ends in the ViewDataBinding helpers with a binding component, which is
 * the default component unless the caller passes its own.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitor.benesse.R;
import com.norvitor.benesse.model.nurse.NurseWellBeingUpdateModel;

/**
 * Abstract, so the fields are populated through the protected constructor by a subclass that the
 * data-binding helpers create from the layout.
 */
public abstract class ViewItemNurseWellbeingNurseBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSave;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imageViewCalendar;

  @NonNull
  public final ImageView imageViewPlaceholder;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final Spinner spinnerActivity;

  @NonNull
  public final Spinner spinnerActivityType;

  @NonNull
  public final Spinner spinnerComment;

  @NonNull
  public final Spinner spinnerMood;

  @NonNull
  public final Spinner spinnerMoodType;

  @NonNull
  public final TextView textViewName;

  /**
   * A plain View taken from the layout under the ID view; it has no narrower type.
   */
  @NonNull
  public final View view;

  /**
   * The bindable model variable, read by getModel; it is null until something assigns it.
   */
  @Bindable
  protected NurseWellBeingUpdateModel mModel;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to the ViewDataBinding constructor,
   * and the remaining arguments become the public view fields.
   */
  protected ViewItemNurseWellbeingNurseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonSave, CheckBox checkbox, ImageView imageViewCalendar,
      ImageView imageViewPlaceholder, LinearLayout layoutStatus, Spinner spinnerActivity,
      Spinner spinnerActivityType, Spinner spinnerComment, Spinner spinnerMood,
      Spinner spinnerMoodType, TextView textViewName, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.checkbox = checkbox;
    this.imageViewCalendar = imageViewCalendar;
    this.imageViewPlaceholder = imageViewPlaceholder;
    this.layoutStatus = layoutStatus;
    this.spinnerActivity = spinnerActivity;
    this.spinnerActivityType = spinnerActivityType;
    this.spinnerComment = spinnerComment;
    this.spinnerMood = spinnerMood;
    this.spinnerMoodType = spinnerMoodType;
    this.textViewName = textViewName;
    this.view = view;
  }

  /**
   * The concrete subclass implements this to store the model and refresh the bound views.
   */
  public abstract void setModel(@Nullable NurseWellBeingUpdateModel model);

  @Nullable
  public NurseWellBeingUpdateModel getModel() {
    // Returns the stored field as it is, so the result is null if no model has been set.
    return mModel;
  }

  @NonNull
  public static ViewItemNurseWellbeingNurseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemNurseWellbeingNurseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding subclass; with
    // attachToRoot true, the row is added to root by the inflater itself.
    return ViewDataBinding.<ViewItemNurseWellbeingNurseBinding>inflateInternal(inflater, R.layout.view_item_nurse_wellbeing_nurse, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemNurseWellbeingNurseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemNurseWellbeingNurseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the parent-taking overload with a null parent and attachToRoot false.
    return ViewDataBinding.<ViewItemNurseWellbeingNurseBinding>inflateInternal(inflater, R.layout.view_item_nurse_wellbeing_nurse, null, false, component);
  }

  @NonNull
  public static ViewItemNurseWellbeingNurseBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemNurseWellbeingNurseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The ViewDataBinding bind helper needs the layout ID to pick the binding class, and its
    // result is cast to this type.
    return (ViewItemNurseWellbeingNurseBinding)bind(component, view, R.layout.view_item_nurse_wellbeing_nurse);
  }
}
