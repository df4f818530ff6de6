/*
 * Binds the item_value_s_v_header layout by inflating it, finding two ImageViews and two TextViews
 * among the CardView root's children, and returning them as public final fields. Both inflate
 * overloads end in bind. A layout that lacks one of those ids therefore fails the same way from
 * any entry point: a NullPointerException naming the missing id.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemValueSVHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTerm;

  @NonNull
  public final ImageView ivYear;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvYear;

  private ItemValueSVHeaderBinding(@NonNull CardView rootView, @NonNull ImageView ivTerm,
      @NonNull ImageView ivYear, @NonNull TextView tvTerm, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivTerm = ivTerm;
    this.ivYear = ivYear;
    this.tvTerm = tvTerm;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValueSVHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValueSVHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for that parent's type.
    // Attaching is left to the next step, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_value_s_v_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValueSVHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_term;
      ImageView ivTerm = ViewBindings.findChildViewById(rootView, id);
      if (ivTerm == null) {
        break missingId;
      }

      id = R.id.iv_year;
      ImageView ivYear = ViewBindings.findChildViewById(rootView, id);
      if (ivYear == null) {
        break missingId;
      }

      id = R.id.tv_term;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type raises
      // ClassCastException here.
      return new ItemValueSVHeaderBinding((CardView) rootView, ivTerm, ivYear, tvTerm, tvYear);
    }
    // Reached only through a break, while id still holds the lookup that came back null. For
    // example, if iv_term exists but iv_year does not, id is R.id.iv_year and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
