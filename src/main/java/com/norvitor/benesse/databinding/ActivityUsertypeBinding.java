/*
 * Binds the activity_usertype layout, whose root and two of its three looked-up children are
 * LinearLayouts, plus one ImageView. bind finds the three children by ID and casts the root; a
 * missing child stops it with an exception naming that ID.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;

public final class ActivityUsertypeBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, not a ConstraintLayout; bind's cast fails if the layout root
   * is anything else.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so bind requires a LinearLayout or a subclass at button_family; the
   * same holds for button_nurse.
   */
  @NonNull
  public final LinearLayout buttonFamily;

  @NonNull
  public final LinearLayout buttonNurse;

  @NonNull
  public final ImageView imageViewOtherIcon;

  private ActivityUsertypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonFamily, @NonNull LinearLayout buttonNurse,
      @NonNull ImageView imageViewOtherIcon) {
    this.rootView = rootView;
    this.buttonFamily = buttonFamily;
    this.buttonNurse = buttonNurse;
    this.imageViewOtherIcon = imageViewOtherIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsertypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout parameters only, then adds the root itself when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityUsertypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_usertype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsertypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Every null lookup breaks here with id still set to the ID just tried.
    missingId: {
      id = R.id.button_family;
      LinearLayout buttonFamily = rootView.findViewById(id);
      if (buttonFamily == null) {
        break missingId;
      }

      id = R.id.button_nurse;
      LinearLayout buttonNurse = rootView.findViewById(id);
      if (buttonNurse == null) {
        break missingId;
      }

      id = R.id.imageView_otherIcon;
      ImageView imageViewOtherIcon = rootView.findViewById(id);
      if (imageViewOtherIcon == null) {
        break missingId;
      }

      return new ActivityUsertypeBinding((LinearLayout) rootView, buttonFamily, buttonNurse,
          imageViewOtherIcon);
    }
    // The resource name of the missing ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
