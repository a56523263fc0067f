/*
 * Binds the fragment_sub_invitation layout, a CardView holding event title, description, time and
 * link text views, to typed fields. inflate creates the card, optionally adds it to a parent, and
 * passes it to bind. bind requires four text views and builds the instance only when all four
 * resolve. The card itself is exposed both through getRoot and as cardviewInvitation.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;

public final class FragmentSubInvitationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardviewInvitation;

  @NonNull
  public final TextView eventDescriptionTextView;

  @NonNull
  public final TextView eventTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView zoomlinkTextView;

  private FragmentSubInvitationBinding(@NonNull CardView rootView,
      @NonNull CardView cardviewInvitation, @NonNull TextView eventDescriptionTextView,
      @NonNull TextView eventTextView, @NonNull TextView timeTextView,
      @NonNull TextView zoomlinkTextView) {
    this.rootView = rootView;
    this.cardviewInvitation = cardviewInvitation;
    this.eventDescriptionTextView = eventDescriptionTextView;
    this.eventTextView = eventTextView;
    this.timeTextView = timeTextView;
    this.zoomlinkTextView = zoomlinkTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so the view passed to
    // bind is always the card root.
    View root = inflater.inflate(R.layout.fragment_sub_invitation, parent, false);
    // If attachToParent is true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubInvitationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // cardviewInvitation is the root cast to CardView, not a lookup, so it can never be missing
      // and is the same object getRoot returns; a non-CardView root throws ClassCastException
      // here.
      CardView cardviewInvitation = (CardView) rootView;

      // From here on, id is set before each lookup, so a break leaves it at the first text view
      // not found.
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

      return new FragmentSubInvitationBinding((CardView) rootView, cardviewInvitation,
          eventDescriptionTextView, eventTextView, timeTextView, zoomlinkTextView);
    }
    // The numeric ID is converted to its resource name so the exception states which of the four
    // views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
