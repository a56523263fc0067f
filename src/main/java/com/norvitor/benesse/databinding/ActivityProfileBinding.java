/*
 * Gives typed, non-null references to the seventeen child views of the activity_profile layout
 * plus its root. Either inflate overload builds the tree from R.layout.activity_profile and passes
 * the root to bind. bind looks up each child by ID in declaration order, then either returns a
 * fully populated binding or throws naming the first ID it could not find. Nothing is cached or
 * shared between instances; each call yields a new binding over its own tree.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final Button buttonUpdate;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView idNurseRole;

  @NonNull
  public final ImageView imageViewEdit;

  /**
   * Typed as CircleImageView, so bind also fails with ClassCastException if the view under this ID
   * is of some other class.
   */
  @NonNull
  public final CircleImageView imageViewProfile;

  @NonNull
  public final ImageView imageViewProfileChange;

  @NonNull
  public final LinearLayout linearNursePosition;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView textNursePosition;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vHeader;

  private ActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonBack,
      @NonNull Button buttonUpdate, @NonNull View divider1, @NonNull View divider2,
      @NonNull EditText editTextEmail, @NonNull EditText editTextPhone,
      @NonNull TextView emailTextView, @NonNull TextView idNurseRole,
      @NonNull ImageView imageViewEdit, @NonNull CircleImageView imageViewProfile,
      @NonNull ImageView imageViewProfileChange, @NonNull LinearLayout linearNursePosition,
      @NonNull TextView phoneTextView, @NonNull ProgressBar progressbar,
      @NonNull TextView textNursePosition, @NonNull TextView tvName, @NonNull View vHeader) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonUpdate = buttonUpdate;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.editTextEmail = editTextEmail;
    this.editTextPhone = editTextPhone;
    this.emailTextView = emailTextView;
    this.idNurseRole = idNurseRole;
    this.imageViewEdit = imageViewEdit;
    this.imageViewProfile = imageViewProfile;
    this.imageViewProfileChange = imageViewProfileChange;
    this.linearNursePosition = linearNursePosition;
    this.phoneTextView = phoneTextView;
    this.progressbar = progressbar;
    this.textNursePosition = textNursePosition;
    this.tvName = tvName;
    this.vHeader = vHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes get no
   * parent-specific parameters until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater build layout parameters suited to
    // that parent without adding the view; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; findViewById searches rootView and all its
   * descendants, so how deeply the children are nested does not matter.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this block and skips the return; control reaches the code
    // after the block only when some view was missing.
    missingId: {
      // id is assigned before each lookup so a break leaves it on the absent view: with
      // button_back present but button_update missing, the second check breaks and id equals
      // R.id.button_update.
      id = R.id.button_back;
      ImageView buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_update;
      Button buttonUpdate = rootView.findViewById(id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.editText_email;
      EditText editTextEmail = rootView.findViewById(id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editText_phone;
      EditText editTextPhone = rootView.findViewById(id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.email_textView;
      TextView emailTextView = rootView.findViewById(id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.id_nurse_role;
      TextView idNurseRole = rootView.findViewById(id);
      if (idNurseRole == null) {
        break missingId;
      }

      id = R.id.imageView_edit;
      ImageView imageViewEdit = rootView.findViewById(id);
      if (imageViewEdit == null) {
        break missingId;
      }

      id = R.id.imageView_profile;
      CircleImageView imageViewProfile = rootView.findViewById(id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.imageView_ProfileChange;
      ImageView imageViewProfileChange = rootView.findViewById(id);
      if (imageViewProfileChange == null) {
        break missingId;
      }

      id = R.id.linear_nurse_position;
      LinearLayout linearNursePosition = rootView.findViewById(id);
      if (linearNursePosition == null) {
        break missingId;
      }

      id = R.id.phone_textView;
      TextView phoneTextView = rootView.findViewById(id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.text_nurse_position;
      TextView textNursePosition = rootView.findViewById(id);
      if (textNursePosition == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_header;
      View vHeader = rootView.findViewById(id);
      if (vHeader == null) {
        break missingId;
      }

      return new ActivityProfileBinding((ConstraintLayout) rootView, buttonBack, buttonUpdate,
          divider1, divider2, editTextEmail, editTextPhone, emailTextView, idNurseRole,
          imageViewEdit, imageViewProfile, imageViewProfileChange, linearNursePosition,
          phoneTextView, progressbar, textNursePosition, tvName, vHeader);
    }
    // Converts the numeric ID to its resource name, in package:type/entry form, so the exception
    // names the layout ID instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means a mismatched layout is reported at once rather than when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
