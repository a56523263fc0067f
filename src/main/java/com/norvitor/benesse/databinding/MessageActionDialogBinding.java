/*
 * Wraps the message_action_dialog layout, exposing three MaterialButtons under a LinearLayout
 * root. inflate builds the tree and delegates to bind. bind looks up button_accept, button_cancel
 * and button_reject in that order and constructs the binding only if all three are found.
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

public final class MessageActionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonAccept;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonReject;

  private MessageActionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonAccept, @NonNull MaterialButton buttonCancel,
      @NonNull MaterialButton buttonReject) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonCancel = buttonCancel;
    this.buttonReject = buttonReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply the root's layout params. Adding the root to parent
    // is left to the attachToParent check below.
    View root = inflater.inflate(R.layout.message_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActionDialogBinding bind(@NonNull View rootView) {
    int id;
    // The first null result exits the block, leaving id on that button's resource ID for the
    // exception below.
    missingId: {
      id = R.id.button_accept;
      MaterialButton buttonAccept = rootView.findViewById(id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      MaterialButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_reject;
      MaterialButton buttonReject = rootView.findViewById(id);
      if (buttonReject == null) {
        break missingId;
      }

      // The bound root must be a LinearLayout, or this cast throws.
      return new MessageActionDialogBinding((LinearLayout) rootView, buttonAccept, buttonCancel,
          buttonReject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
