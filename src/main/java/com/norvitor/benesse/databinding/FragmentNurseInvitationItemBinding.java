/*
 * Wraps one invitation list item: date and month text views beside a nested RecyclerView named
 * eventRecylerView, under a LinearLayout root. The inflate overloads build the tree from
 * R.layout.fragment_nurse_invitation_item, and bind then resolves the three views by id. Each
 * finished binding holds final references, so per-item code can set text or attach an adapter
 * without repeated lookups.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;

public final class FragmentNurseInvitationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextView;

  /**
   * A list nested inside the item. It needs its own adapter and layout manager, which this class
   * does not set.
   */
  @NonNull
  public final RecyclerView eventRecylerView;

  @NonNull
  public final TextView monthTextview;

  private FragmentNurseInvitationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTextView, @NonNull RecyclerView eventRecylerView,
      @NonNull TextView monthTextview) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.eventRecylerView = eventRecylerView;
    this.monthTextview = monthTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNurseInvitationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, item layout parameters from a list container are not applied; inside a list,
    // the three-argument form with the list as parent is the one that keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNurseInvitationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment is done below only when asked,
    // and asking with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_nurse_invitation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNurseInvitationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.date_textView;
      TextView dateTextView = rootView.findViewById(id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.event_RecylerView;
      RecyclerView eventRecylerView = rootView.findViewById(id);
      if (eventRecylerView == null) {
        break missingId;
      }

      id = R.id.month_textview;
      TextView monthTextview = rootView.findViewById(id);
      if (monthTextview == null) {
        break missingId;
      }

      // All three lookups succeeded to get here. The cast requires the layout's root to be a
      // LinearLayout, or ClassCastException is thrown.
      return new FragmentNurseInvitationItemBinding((LinearLayout) rootView, dateTextView,
          eventRecylerView, monthTextview);
    }
    // Example: if date_textView and event_RecylerView resolve but month_textview does not, id
    // holds R.id.month_textview, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
