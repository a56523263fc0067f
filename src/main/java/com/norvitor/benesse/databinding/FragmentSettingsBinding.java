/*
 * Binds the fragment_settings layout to seventeen typed view fields under a FrameLayout root:
 * cards for profile, family setup and password change, a logout button, a circular avatar, text
 * for name, email, phone and version, layouts and a progress bar. inflate creates the view tree
 * without attaching it through the inflater, adds it to the parent only on request, and hands it
 * to bind. bind resolves every ID in a fixed order and either returns a fully populated instance
 * or throws for the first missing view. No instance ever has a null field.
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

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonLogout;

  @NonNull
  public final CardView cardViewChangePassword;

  @NonNull
  public final CardView cardViewFamily;

  @NonNull
  public final CardView cardViewProfile;

  @NonNull
  public final ImageView imageViewHome;

  @NonNull
  public final ImageView imageViewPassword;

  @NonNull
  public final CircleImageView ivProfileAvatar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout profileContainer;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView textViewChangePassword;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewPhoneNumber;

  @NonNull
  public final TextView textViewSetupYourFamily;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments are assigned by position, and several neighbouring parameters share a type (four
   * CardView or LinearLayout slots, six TextView slots). Reordering them at a call site would
   * still compile but would silently attach the wrong views to the fields.
   */
  private FragmentSettingsBinding(@NonNull FrameLayout rootView, @NonNull Button buttonLogout,
      @NonNull CardView cardViewChangePassword, @NonNull CardView cardViewFamily,
      @NonNull CardView cardViewProfile, @NonNull ImageView imageViewHome,
      @NonNull ImageView imageViewPassword, @NonNull CircleImageView ivProfileAvatar,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout profileContainer, @NonNull ProgressBar progressbar,
      @NonNull TextView textVersion, @NonNull TextView textViewChangePassword,
      @NonNull TextView textViewEmail, @NonNull TextView textViewPhoneNumber,
      @NonNull TextView textViewSetupYourFamily, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.buttonLogout = buttonLogout;
    this.cardViewChangePassword = cardViewChangePassword;
    this.cardViewFamily = cardViewFamily;
    this.cardViewProfile = cardViewProfile;
    this.imageViewHome = imageViewHome;
    this.imageViewPassword = imageViewPassword;
    this.ivProfileAvatar = ivProfileAvatar;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.profileContainer = profileContainer;
    this.progressbar = progressbar;
    this.textVersion = textVersion;
    this.textViewChangePassword = textViewChangePassword;
    this.textViewEmail = textViewEmail;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.textViewSetupYourFamily = textViewSetupYourFamily;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params, while false keeps the returned view as this
    // layout's root. That root is the view bind casts to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the ID before the lookup, so a break leaves id at the first absent view;
    // later views are not searched once one is missing.
    missingId: {
      id = R.id.button_logout;
      Button buttonLogout = rootView.findViewById(id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.cardView_change_password;
      CardView cardViewChangePassword = rootView.findViewById(id);
      if (cardViewChangePassword == null) {
        break missingId;
      }

      id = R.id.cardView_family;
      CardView cardViewFamily = rootView.findViewById(id);
      if (cardViewFamily == null) {
        break missingId;
      }

      id = R.id.cardView_Profile;
      CardView cardViewProfile = rootView.findViewById(id);
      if (cardViewProfile == null) {
        break missingId;
      }

      id = R.id.imageView_home;
      ImageView imageViewHome = rootView.findViewById(id);
      if (imageViewHome == null) {
        break missingId;
      }

      id = R.id.imageView_password;
      ImageView imageViewPassword = rootView.findViewById(id);
      if (imageViewPassword == null) {
        break missingId;
      }

      id = R.id.iv_profile_avatar;
      // The lookup result is cast to CircleImageView at this assignment, so a view with this ID of
      // any other type throws ClassCastException rather than returning null.
      CircleImageView ivProfileAvatar = rootView.findViewById(id);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      // findViewById searches this view and its descendants depth-first and returns the first
      // match, so if an ID appears twice in the layout, only the first occurrence is bound.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.profile_container;
      LinearLayout profileContainer = rootView.findViewById(id);
      if (profileContainer == null) {
        break missingId;
      }

      // The progressbar ID is shared with other layouts, but the search is scoped to this
      // rootView, so only this layout's copy is found.
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = rootView.findViewById(id);
      if (textVersion == null) {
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

      id = R.id.textView_setup_your_family;
      TextView textViewSetupYourFamily = rootView.findViewById(id);
      if (textViewSetupYourFamily == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reaching this point means all seventeen lookups succeeded; the root cast requires a
      // FrameLayout root and throws ClassCastException for any other type.
      return new FragmentSettingsBinding((FrameLayout) rootView, buttonLogout, cardViewChangePassword,
          cardViewFamily, cardViewProfile, imageViewHome, imageViewPassword, ivProfileAvatar,
          linearLayout, linearLayout1, profileContainer, progressbar, textVersion,
          textViewChangePassword, textViewEmail, textViewPhoneNumber, textViewSetupYourFamily,
          tvName);
    }
    // The full resource name of the missing ID goes into the message, for example the entry for
    // tv_name if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
