/*
 * Binds the popup query item layout: a LinearLayout root with a title label and two flag icons,
 * fields ivFLagRight and ivFlagLeft. Both inflate overloads end in bind, which checks ivFLagRight,
 * ivFlagLeft and tvTitle in that order and stops at the first missing one. Callers get direct view
 * references and do not need findViewById.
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

public final class ItemUniversityQueryByPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFLagRight;

  @NonNull
  public final ImageView ivFlagLeft;

  @NonNull
  public final TextView tvTitle;

  private ItemUniversityQueryByPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFLagRight, @NonNull ImageView ivFlagLeft, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFLagRight = ivFLagRight;
    this.ivFlagLeft = ivFlagLeft;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUniversityQueryByPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUniversityQueryByPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true the root is
    // added below, so parent must be non-null.
    View root = inflater.inflate(R.layout.item_university_query_by_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUniversityQueryByPopupBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing lookup, for example R.id.ivFlagLeft when ivFLagRight is
    // found but ivFlagLeft is not.
    missingId: {
      id = R.id.ivFLagRight;
      ImageView ivFLagRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFLagRight == null) {
        break missingId;
      }

      id = R.id.ivFlagLeft;
      ImageView ivFlagLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagLeft == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemUniversityQueryByPopupBinding((LinearLayout) rootView, ivFLagRight, ivFlagLeft,
          tvTitle);
    }
    // getResourceName gives the package:id/name form of the ID, so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
