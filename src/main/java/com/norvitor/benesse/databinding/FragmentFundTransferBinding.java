/*
 * Binds the fund-transfer layout, whose root is a FrameLayout. It exposes the next button, four
 * divider views, the memo and amount input fields, the progress bar, and the label and value text
 * views as final fields. inflate inflates the layout and passes its root to bind. bind looks up
 * all fourteen children in a fixed order and constructs the binding only when every one is
 * present. If any lookup returns null, the labeled block is left early and a NullPointerException
 * names the missing id, so a partly filled binding is never returned.
 */
package com.norvitor.benesse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvitor.benesse.R;

public final class FragmentFundTransferBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonNext;

  /**
   * The four dividers are typed as plain View, so only View methods are reachable without a cast;
   * bind still requires each of them to exist.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final EditText editTextMemo;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Typed as EditText, unlike the other tv-prefixed fields, which are TextViews, so its text is
   * editable.
   */
  @NonNull
  public final EditText tvAmountValue;

  @NonNull
  public final TextView tvFromValue;

  @NonNull
  public final TextView tvLabelAmount;

  @NonNull
  public final TextView tvLabelFrom;

  @NonNull
  public final TextView tvLabelMemo;

  @NonNull
  public final TextView tvLabelResident;

  @NonNull
  public final TextView tvResidentValue;

  private FragmentFundTransferBinding(@NonNull FrameLayout rootView, @NonNull Button buttonNext,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull EditText editTextMemo, @NonNull ProgressBar progressbar,
      @NonNull EditText tvAmountValue, @NonNull TextView tvFromValue,
      @NonNull TextView tvLabelAmount, @NonNull TextView tvLabelFrom,
      @NonNull TextView tvLabelMemo, @NonNull TextView tvLabelResident,
      @NonNull TextView tvResidentValue) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.editTextMemo = editTextMemo;
    this.progressbar = progressbar;
    this.tvAmountValue = tvAmountValue;
    this.tvFromValue = tvFromValue;
    this.tvLabelAmount = tvLabelAmount;
    this.tvLabelFrom = tvLabelFrom;
    this.tvLabelMemo = tvLabelMemo;
    this.tvLabelResident = tvLabelResident;
    this.tvResidentValue = tvResidentValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false so the parent only provides layout parameters.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_fund_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundTransferBinding bind(@NonNull View rootView) {
    // The single id variable records which lookup is in progress. For example, if divider3 is
    // missing, button_next, divider1 and divider2 are found, and the break leaves id equal to
    // R.id.divider3, which is the id reported.
    int id;
    missingId: {
      id = R.id.button_next;
      Button buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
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

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.edit_text_memo;
      EditText editTextMemo = rootView.findViewById(id);
      if (editTextMemo == null) {
        break missingId;
      }

      // progressbar is looked up between the memo field and the amount field, so if views from
      // both sides of it are absent, the one found first in this order decides which id appears in
      // the message.
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_amount_value;
      EditText tvAmountValue = rootView.findViewById(id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_from_value;
      TextView tvFromValue = rootView.findViewById(id);
      if (tvFromValue == null) {
        break missingId;
      }

      id = R.id.tv_label_amount;
      TextView tvLabelAmount = rootView.findViewById(id);
      if (tvLabelAmount == null) {
        break missingId;
      }

      id = R.id.tv_label_from;
      TextView tvLabelFrom = rootView.findViewById(id);
      if (tvLabelFrom == null) {
        break missingId;
      }

      id = R.id.tv_label_memo;
      TextView tvLabelMemo = rootView.findViewById(id);
      if (tvLabelMemo == null) {
        break missingId;
      }

      id = R.id.tv_label_resident;
      TextView tvLabelResident = rootView.findViewById(id);
      if (tvLabelResident == null) {
        break missingId;
      }

      id = R.id.tv_resident_value;
      TextView tvResidentValue = rootView.findViewById(id);
      if (tvResidentValue == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups returned views. The cast needs the layout
      // root to be a FrameLayout, or a ClassCastException is thrown instead.
      return new FragmentFundTransferBinding((FrameLayout) rootView, buttonNext, divider1, divider2,
          divider3, divider4, editTextMemo, progressbar, tvAmountValue, tvFromValue, tvLabelAmount,
          tvLabelFrom, tvLabelMemo, tvLabelResident, tvResidentValue);
    }
    // Builds the message from the resource name, e.g. "com.norvitor.benesse:id/button_next", so
    // the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
