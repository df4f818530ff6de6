/*
 * Gives typed access to the layout_bottom_sign layout: an ImageView, four TextViews and a
 * RelativeLayout under a root LinearLayout. The inflate overloads build the view tree and pass its
 * root to bind. bind finds each child by id and either constructs the binding with all six views
 * or throws an error naming the first id that was not found.
 */
package com.lorrovex.hyxs.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class LayoutBottomSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvSignTitle;

  @NonNull
  public final RelativeLayout vShowSign;

  private LayoutBottomSignBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSign,
      @NonNull TextView tvLine, @NonNull TextView tvSign, @NonNull TextView tvSignTime,
      @NonNull TextView tvSignTitle, @NonNull RelativeLayout vShowSign) {
    this.rootView = rootView;
    this.ivSign = ivSign;
    this.tvLine = tvLine;
    this.tvSign = tvSign;
    this.tvSignTime = tvSignTime;
    this.tvSignTitle = tvSignTitle;
    this.vShowSign = vShowSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it gets the parent's layout params.
    // It is added only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.layout_bottom_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSignBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view so the error can name it.
    int id;
    // Lookups run in the order ivSign, tvLine, tvSign, tvSignTime, tvSignTitle, vShowSign. id
    // always holds the current one, so the error names the earliest absent view in that sequence.
    missingId: {
      id = R.id.ivSign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvSignTime;
      TextView tvSignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tvSignTitle;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.vShowSign;
      RelativeLayout vShowSign = ViewBindings.findChildViewById(rootView, id);
      if (vShowSign == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; getRoot exposes it with that type.
      return new LayoutBottomSignBinding((LinearLayout) rootView, ivSign, tvLine, tvSign, tvSignTime,
          tvSignTitle, vShowSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
