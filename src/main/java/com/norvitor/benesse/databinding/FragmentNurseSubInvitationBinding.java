/*
 * Wraps one invitation entry layout: a card, an approve check box, text views for event name,
 * description, time and a link, and a layout named lineraLayoutCard, all under a RelativeLayout
 * root. The inflate overloads build the tree from R.layout.fragment_nurse_sub_invitation and pass
 * its root to bind. bind resolves all seven views by id, in a fixed order, and constructs the
 * binding only when none is missing. Holding the references in final fields lets per-entry code
 * fill text and read the check box without searching the tree again.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;

public final class FragmentNurseSubInvitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardviewInvitation;

  /**
   * Only the reference is held. The check box's checked state lives in the view itself, so reusing
   * the view for another entry keeps the old state until code resets it.
   */
  @NonNull
  public final CheckBox checkBoxApprove;

  @NonNull
  public final TextView eventDescriptionTextView;

  @NonNull
  public final TextView eventTextView;

  @NonNull
  public final LinearLayout lineraLayoutCard;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView zoomlinkTextView;

  /**
   * Private, so instances come only from bind, once all seven lookups have returned non-null
   * views.
   */
  private FragmentNurseSubInvitationBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardviewInvitation, @NonNull CheckBox checkBoxApprove,
      @NonNull TextView eventDescriptionTextView, @NonNull TextView eventTextView,
      @NonNull LinearLayout lineraLayoutCard, @NonNull TextView timeTextView,
      @NonNull TextView zoomlinkTextView) {
    this.rootView = rootView;
    this.cardviewInvitation = cardviewInvitation;
    this.checkBoxApprove = checkBoxApprove;
    this.eventDescriptionTextView = eventDescriptionTextView;
    this.eventTextView = eventTextView;
    this.lineraLayoutCard = lineraLayoutCard;
    this.timeTextView = timeTextView;
    this.zoomlinkTextView = zoomlinkTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNurseSubInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters that a list container would supply are not applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseSubInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done by hand below, and a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_nurse_sub_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseSubInvitationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cardview_invitation;
      CardView cardviewInvitation = rootView.findViewById(id);
      if (cardviewInvitation == null) {
        break missingId;
      }

      id = R.id.checkBox_approve;
      // The view under this id must be a CheckBox or subclass. Any other type fails the cast on
      // assignment, before the null check.
      CheckBox checkBoxApprove = rootView.findViewById(id);
      if (checkBoxApprove == null) {
        break missingId;
      }

      id = R.id.eventDescription_textView;
      TextView eventDescriptionTextView = rootView.findViewById(id);
      if (eventDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.event_textView;
      TextView eventTextView = rootView.findViewById(id);
      if (eventTextView == null) {
        break missingId;
      }

      id = R.id.lineraLayout_card;
      LinearLayout lineraLayoutCard = rootView.findViewById(id);
      if (lineraLayoutCard == null) {
        break missingId;
      }

      id = R.id.time_textView;
      TextView timeTextView = rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.zoomlink_textView;
      TextView zoomlinkTextView = rootView.findViewById(id);
      if (zoomlinkTextView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Reaching this line means all seven views were
      // found.
      return new FragmentNurseSubInvitationBinding((RelativeLayout) rootView, cardviewInvitation,
          checkBoxApprove, eventDescriptionTextView, eventTextView, lineraLayoutCard, timeTextView,
          zoomlinkTextView);
    }
    // Example: if the card and check box are found but eventDescription_textView is not, id holds
    // that id, and the exception names it even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
