/*
 * Wraps the nurse settings layout under a FrameLayout root. It holds a logout button, two cards, a
 * password icon, a round profile image from the de.hdodenhof circleimageview library, a linear
 * layout, a progress bar, and text views for change-password, email, phone number and name. The
 * inflate overloads build the tree from R.layout.fragment_nurse_settings and hand the root to
 * bind. bind looks up all eleven views in a fixed order, stops at the first absent one, and
 * otherwise fills final fields. A binding therefore only exists when the whole layout matches.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentNurseSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonLogout;

  @NonNull
  public final CardView cardViewChangePasswordNurse;

  @NonNull
  public final CardView cardViewProfile;

  @NonNull
  public final ImageView imageViewPassword;

  /**
   * This field's type is the library's CircleImageView, not ImageView. The view with id
   * iv_profile_avatar must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView ivProfileAvatar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView textViewChangePassword;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewPhoneNumber;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so the eleven arguments come only from bind, after each has been checked for null.
   * The argument order must match the field order used there.
   */
  private FragmentNurseSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonLogout, @NonNull CardView cardViewChangePasswordNurse,
      @NonNull CardView cardViewProfile, @NonNull ImageView imageViewPassword,
      @NonNull CircleImageView ivProfileAvatar, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar progressbar, @NonNull TextView textViewChangePassword,
      @NonNull TextView textViewEmail, @NonNull TextView textViewPhoneNumber,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.buttonLogout = buttonLogout;
    this.cardViewChangePasswordNurse = cardViewChangePasswordNurse;
    this.cardViewProfile = cardViewProfile;
    this.imageViewPassword = imageViewPassword;
    this.ivProfileAvatar = ivProfileAvatar;
    this.linearLayout = linearLayout;
    this.progressbar = progressbar;
    this.textViewChangePassword = textViewChangePassword;
    this.textViewEmail = textViewEmail;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNurseSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root keeps none of a container's layout parameters
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done by hand below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_nurse_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run in the order written. If several views are missing, only the first in this
    // order is reported; fixing it lets the next failure show on a later run.
    missingId: {
      id = R.id.button_logout;
      Button buttonLogout = rootView.findViewById(id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.cardView_change_password_nurse;
      CardView cardViewChangePasswordNurse = rootView.findViewById(id);
      if (cardViewChangePasswordNurse == null) {
        break missingId;
      }

      id = R.id.cardView_Profile;
      CardView cardViewProfile = rootView.findViewById(id);
      if (cardViewProfile == null) {
        break missingId;
      }

      id = R.id.imageView_password;
      ImageView imageViewPassword = rootView.findViewById(id);
      if (imageViewPassword == null) {
        break missingId;
      }

      id = R.id.iv_profile_avatar;
      // findViewById is generic, so the found view is cast to CircleImageView on assignment. A
      // view of another type under this id throws ClassCastException before the null check runs.
      CircleImageView ivProfileAvatar = rootView.findViewById(id);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // Same id as the progress bar in the notification and message bindings. Ids are per layout,
      // so each binding finds its own view.
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.textView_change_password;
      TextView textViewChangePassword = rootView.findViewById(id);
      if (textViewChangePassword == null) {
        break missingId;
      }

      id = R.id.textView_email;
      TextView textViewEmail = rootView.findViewById(id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.textView_phoneNumber;
      TextView textViewPhoneNumber = rootView.findViewById(id);
      if (textViewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass. The root must be a FrameLayout, or the cast
      // throws.
      return new FragmentNurseSettingsBinding((FrameLayout) rootView, buttonLogout,
          cardViewChangePasswordNurse, cardViewProfile, imageViewPassword, ivProfileAvatar,
          linearLayout, progressbar, textViewChangePassword, textViewEmail, textViewPhoneNumber,
          tvName);
    }
    // Example: if button_logout and both cards resolve but imageView_password does not, id holds
    // R.id.imageView_password. Its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
