/*
 * Inflates or wraps the item_form_input_fill_form layout and exposes its LinearLayout root, one
 * ImageView and seven TextViews as final fields. Every path to an instance goes through bind,
 * since the constructor is private. inflate builds the view tree from the layout and passes its
 * root on, and bind checks the eight children in a fixed order before constructing. A failed check
 * ends the search and throws with the resource name of that child's id.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemFormInputFillFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCreateBy;

  @NonNull
  public final TextView tvCreateOn;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * All seven TextView parameters share one type, so the call in bind must keep this exact order.
   * Swapping two would still compile and bind the wrong views.
   */
  private ItemFormInputFillFormBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvCategory, @NonNull TextView tvCreateBy, @NonNull TextView tvCreateOn,
      @NonNull TextView tvDesc, @NonNull TextView tvEndDate, @NonNull TextView tvState,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvCategory = tvCategory;
    this.tvCreateBy = tvCreateBy;
    this.tvCreateOn = tvCreateOn;
    this.tvDesc = tvDesc;
    this.tvEndDate = tvEndDate;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormInputFillFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormInputFillFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_form_input_fill_form, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormInputFillFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCreateBy;
      TextView tvCreateBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateBy == null) {
        break missingId;
      }

      id = R.id.tvCreateOn;
      TextView tvCreateOn = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateOn == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemFormInputFillFormBinding((LinearLayout) rootView, ivLogo, tvCategory,
          tvCreateBy, tvCreateOn, tvDesc, tvEndDate, tvState, tvTitle);
    }
    // Lookups run in declaration order, so the id left here is the first missing one. A layout
    // lacking both tvDesc and tvTitle reports only tvDesc, the fifth of eight checks, and tvTitle
    // surfaces only after tvDesc is restored and bind runs again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
