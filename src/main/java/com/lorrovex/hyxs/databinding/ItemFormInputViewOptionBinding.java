/*
 * Inflates or wraps the item_form_input_view_option layout and exposes its LinearLayout root,
 * three ImageViews and one TextView, plus the root a second time as vContainer. bind looks up the
 * four children in order and throws naming the first absent id. vContainer needs no lookup, so it
 * can never be the view reported as missing.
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

public final class ItemFormInputViewOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckLeft;

  @NonNull
  public final ImageView ivCheckRight;

  @NonNull
  public final ImageView ivFromData;

  @NonNull
  public final TextView tvFormData;

  /**
   * Changes made through this field act on the same view that getRoot returns.
   */
  @NonNull
  public final LinearLayout vContainer;

  private ItemFormInputViewOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckLeft, @NonNull ImageView ivCheckRight,
      @NonNull ImageView ivFromData, @NonNull TextView tvFormData,
      @NonNull LinearLayout vContainer) {
    this.rootView = rootView;
    this.ivCheckLeft = ivCheckLeft;
    this.ivCheckRight = ivCheckRight;
    this.ivFromData = ivFromData;
    this.tvFormData = tvFormData;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormInputViewOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormInputViewOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params, and adding the view happens below. With
    // attachToParent true, that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_form_input_view_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormInputViewOptionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCheckLeft;
      ImageView ivCheckLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckLeft == null) {
        break missingId;
      }

      id = R.id.ivCheckRight;
      ImageView ivCheckRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckRight == null) {
        break missingId;
      }

      id = R.id.ivFromData;
      ImageView ivFromData = ViewBindings.findChildViewById(rootView, id);
      if (ivFromData == null) {
        break missingId;
      }

      id = R.id.tvFormData;
      TextView tvFormData = ViewBindings.findChildViewById(rootView, id);
      if (tvFormData == null) {
        break missingId;
      }

      // The root itself serves as vContainer, so this step cannot fail and comes after the four
      // checks that can.
      LinearLayout vContainer = (LinearLayout) rootView;

      return new ItemFormInputViewOptionBinding((LinearLayout) rootView, ivCheckLeft, ivCheckRight,
          ivFromData, tvFormData, vContainer);
    }
    // Example: if ivCheckLeft and ivCheckRight exist but ivFromData does not, id holds the
    // ivFromData id and tvFormData is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
