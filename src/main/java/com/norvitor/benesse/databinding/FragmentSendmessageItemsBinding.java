/*
 * Maps the fragment_sendmessage_items row layout to typed fields: an image, its description text,
 * an image container, and name, description and time text views, all under a LinearLayout root.
 * Both inflate overloads pass the inflated root to bind, which checks six IDs in turn and builds
 * the instance only if all of them resolve. The root LinearLayout is exposed twice, through
 * getRoot and as linearItem, so both refer to the same view object.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;

public final class FragmentSendmessageItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewtext;

  @NonNull
  public final TextView imageviewDescription;

  @NonNull
  public final LinearLayout linearImageLayout;

  @NonNull
  public final LinearLayout linearItem;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewTime;

  private FragmentSendmessageItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewtext, @NonNull TextView imageviewDescription,
      @NonNull LinearLayout linearImageLayout, @NonNull LinearLayout linearItem,
      @NonNull TextView textViewDescription, @NonNull TextView textViewName,
      @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.imageViewtext = imageViewtext;
    this.imageviewDescription = imageviewDescription;
    this.linearImageLayout = linearImageLayout;
    this.linearItem = linearItem;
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
  public static FragmentSendmessageItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendmessageItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately below, so the
    // returned view is always this row's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_sendmessage_items, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendmessageItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if image_viewtext is
    // found but imageview_Description is not, id still holds R.id.imageview_Description at the
    // break, and the exception names that resource.
    missingId: {
      id = R.id.image_viewtext;
      ImageView imageViewtext = rootView.findViewById(id);
      if (imageViewtext == null) {
        break missingId;
      }

      id = R.id.imageview_Description;
      TextView imageviewDescription = rootView.findViewById(id);
      if (imageviewDescription == null) {
        break missingId;
      }

      id = R.id.linear_imageLayout;
      LinearLayout linearImageLayout = rootView.findViewById(id);
      if (linearImageLayout == null) {
        break missingId;
      }

      // linearItem is never searched for: it is the root itself cast to LinearLayout. It cannot be
      // missing, and it is the same object that getRoot returns.
      LinearLayout linearItem = (LinearLayout) rootView;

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

      return new FragmentSendmessageItemsBinding((LinearLayout) rootView, imageViewtext,
          imageviewDescription, linearImageLayout, linearItem, textViewDescription, textViewName,
          textViewTime);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
