/*
 * Binds one notification item layout whose root is a LinearLayout. It holds two image views, a
 * RelativeLayout, and name, description and time text views. inflate inflates the layout and
 * passes the root to bind. bind looks up the children by id in a fixed order and builds the
 * binding, or throws a NullPointerException naming the first id it could not find. linearItem is
 * not looked up: bind assigns the root itself to it.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;

public final class FragmentNotificationItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewtext;

  /**
   * Holds the same LinearLayout object as rootView, so getRoot and linearItem return one view, and
   * layout changes through either affect the whole item.
   */
  @NonNull
  public final LinearLayout linearItem;

  @NonNull
  public final ImageView notificationImageVIew;

  @NonNull
  public final RelativeLayout relativeTime;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewTime;

  private FragmentNotificationItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewtext, @NonNull LinearLayout linearItem,
      @NonNull ImageView notificationImageVIew, @NonNull RelativeLayout relativeTime,
      @NonNull TextView textViewDescription, @NonNull TextView textViewName,
      @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.imageViewtext = imageViewtext;
    this.linearItem = linearItem;
    this.notificationImageVIew = notificationImageVIew;
    this.relativeTime = relativeTime;
    this.textViewDescription = textViewDescription;
    this.textViewName = textViewName;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the parent supplies layout parameters. If attachToParent
    // is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.fragment_notification_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationItemsBinding bind(@NonNull View rootView) {
    // Lookups run in this order: image_viewtext, notification_ImageVIew, relative_time,
    // textView_Description, textView_Name, textView_time. For example, if relative_time and
    // textView_time are both absent, the break happens at relative_time and only that name is
    // reported.
    int id;
    missingId: {
      id = R.id.image_viewtext;
      ImageView imageViewtext = rootView.findViewById(id);
      if (imageViewtext == null) {
        break missingId;
      }

      // No lookup or null check is needed here, because the root view is used directly; the cast
      // requires the root to be a LinearLayout.
      LinearLayout linearItem = (LinearLayout) rootView;

      id = R.id.notification_ImageVIew;
      ImageView notificationImageVIew = rootView.findViewById(id);
      if (notificationImageVIew == null) {
        break missingId;
      }

      id = R.id.relative_time;
      // findViewById returns the view with the matching type, so the element at R.id.relative_time
      // must be a RelativeLayout, or the assignment throws ClassCastException.
      RelativeLayout relativeTime = rootView.findViewById(id);
      if (relativeTime == null) {
        break missingId;
      }

      id = R.id.textView_Description;
      TextView textViewDescription = rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textView_Name;
      TextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textView_time;
      TextView textViewTime = rootView.findViewById(id);
      if (textViewTime == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and linearItem are the same
      // object.
      return new FragmentNotificationItemsBinding((LinearLayout) rootView, imageViewtext, linearItem,
          notificationImageVIew, relativeTime, textViewDescription, textViewName, textViewTime);
    }
    // id holds the first view not found, e.g. "com.norvitor.benesse:id/textView_time" after
    // getResourceName. It is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
