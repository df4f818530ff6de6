/*
 * Binds the popup_dynamic_comment_menu layout, which has one TextView and two LinearLayout
 * children under a LinearLayout root. Both inflate overloads hand the new tree to bind. bind
 * checks each child in turn and either returns a filled holder or throws at the first one that is
 * missing.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * All fields are final and set in a constructor that only bind reaches, so a holder always has all
 * three children.
 */
public final class PopupDynamicCommentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final LinearLayout vComment;

  @NonNull
  public final LinearLayout vGood;

  private PopupDynamicCommentMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGood,
      @NonNull LinearLayout vComment, @NonNull LinearLayout vGood) {
    this.rootView = rootView;
    this.tvGood = tvGood;
    this.vComment = vComment;
    this.vGood = vGood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDynamicCommentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDynamicCommentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params for the root, but attaching is left to the explicit
    // addView. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_dynamic_comment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDynamicCommentMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The ids mix styles: tv_good is snake_case, while vComment and vGood are camelCase, and each
    // is used exactly as declared. If vComment is missing, tv_good resolves first, then the break
    // leaves id at R.id.vComment.
    missingId: {
      id = R.id.tv_good;
      TextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.vComment;
      LinearLayout vComment = ViewBindings.findChildViewById(rootView, id);
      if (vComment == null) {
        break missingId;
      }

      id = R.id.vGood;
      LinearLayout vGood = ViewBindings.findChildViewById(rootView, id);
      if (vGood == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's root is any other view
      // type.
      return new PopupDynamicCommentMenuBinding((LinearLayout) rootView, tvGood, vComment, vGood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
