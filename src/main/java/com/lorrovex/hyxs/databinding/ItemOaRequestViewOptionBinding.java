/*
 * Binds one option row of an OA request view: two check images and a text view inside a
 * LinearLayout root, which is also exposed as vContainer. bind resolves the three children by id
 * and reuses the root for the fourth field, so only three lookups can fail. inflate builds the
 * layout and delegates to bind.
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

public final class ItemOaRequestViewOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckLeft;

  @NonNull
  public final ImageView ivCheckRight;

  @NonNull
  public final TextView tvFormData;

  /**
   * Refers to the same LinearLayout object as rootView, not to a child; changes made through it
   * apply to the whole row.
   */
  @NonNull
  public final LinearLayout vContainer;

  private ItemOaRequestViewOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckLeft, @NonNull ImageView ivCheckRight,
      @NonNull TextView tvFormData, @NonNull LinearLayout vContainer) {
    this.rootView = rootView;
    this.ivCheckLeft = ivCheckLeft;
    this.ivCheckRight = ivCheckRight;
    this.tvFormData = tvFormData;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOaRequestViewOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOaRequestViewOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent, when given, only determines the root's layout params.
    View root = inflater.inflate(R.layout.item_oa_request_view_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOaRequestViewOptionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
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

      // The last lookup that can fail: if ivCheckLeft and ivCheckRight are found but tvFormData is
      // not, the message names tvFormData.
      id = R.id.tvFormData;
      TextView tvFormData = ViewBindings.findChildViewById(rootView, id);
      if (tvFormData == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it cannot be missing; a root that is
      // not a LinearLayout fails here with ClassCastException.
      LinearLayout vContainer = (LinearLayout) rootView;

      return new ItemOaRequestViewOptionBinding((LinearLayout) rootView, ivCheckLeft, ivCheckRight,
          tvFormData, vContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
