/*
 * Binds the fragmnet_invitation_item layout, a LinearLayout root holding two TextViews and a
 * RecyclerView, to typed final fields. The inflate overloads build the view tree, and bind checks
 * the three IDs in order before constructing the object. A lookup that returns null ends in a
 * NullPointerException carrying that view's resource name.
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

public final class FragmnetInvitationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final RecyclerView eventRecylerView;

  @NonNull
  public final TextView monthTextview;

  private FragmnetInvitationItemBinding(@NonNull LinearLayout rootView,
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
  public static FragmnetInvitationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetInvitationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for its layout params. It is then added
    // to parent only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragmnet_invitation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetInvitationItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks date_textView, then event_RecylerView, then month_textview. The first null result
    // breaks out with id still pointing at that view.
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

      // Casting the root requires it to be a LinearLayout, matching the getRoot return type.
      return new FragmnetInvitationItemBinding((LinearLayout) rootView, dateTextView,
          eventRecylerView, monthTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
