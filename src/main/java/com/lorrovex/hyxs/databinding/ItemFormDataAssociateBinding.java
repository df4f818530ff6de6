/*
 * Inflates or wraps the item_form_data_associate layout and hands back typed references to its
 * LinearLayout root, one ImageView and two TextViews. The inflate overloads build the tree and
 * delegate to bind, so every binding has passed the same three required-view checks before
 * construction, however it was obtained.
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

public final class ItemFormDataAssociateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fivTextViewRightIcon;

  @NonNull
  public final TextView tvAssociateTitle;

  @NonNull
  public final TextView tvAssociateValue;

  /**
   * Private, so bind is the only way to create an instance, and each argument has been found
   * non-null before this runs.
   */
  private ItemFormDataAssociateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fivTextViewRightIcon, @NonNull TextView tvAssociateTitle,
      @NonNull TextView tvAssociateValue) {
    this.rootView = rootView;
    this.fivTextViewRightIcon = fivTextViewRightIcon;
    this.tvAssociateTitle = tvAssociateTitle;
    this.tvAssociateValue = tvAssociateValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormDataAssociateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormDataAssociateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the view. The attachToParent flag is honored by the explicit addView below.
    View root = inflater.inflate(R.layout.item_form_data_associate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormDataAssociateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fivTextViewRightIcon;
      ImageView fivTextViewRightIcon = ViewBindings.findChildViewById(rootView, id);
      // A missing first view stops the search at once, so the message reports fivTextViewRightIcon
      // even if the two TextViews are also absent.
      if (fivTextViewRightIcon == null) {
        break missingId;
      }

      id = R.id.tvAssociateTitle;
      TextView tvAssociateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssociateTitle == null) {
        break missingId;
      }

      id = R.id.tvAssociateValue;
      TextView tvAssociateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssociateValue == null) {
        break missingId;
      }

      return new ItemFormDataAssociateBinding((LinearLayout) rootView, fivTextViewRightIcon,
          tvAssociateTitle, tvAssociateValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
