/*
 * Ties the dynamic-list layout to typed fields under a RelativeLayout root: a refresh container, a
 * RecyclerView, two image views, and a title row with its text. Either inflate overload builds
 * R.layout.fragment_dynamic and passes the new root to bind. bind looks up all six children in
 * declaration order and throws on the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDynamicBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind; getRoot returns this narrower type, so
   * callers need no cast of their own.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout baseSrlMain;

  @NonNull
  public final ImageView ivAddDynamic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final TextView tvDynamicTitle;

  @NonNull
  public final LinearLayout vDynamicTitle;

  /**
   * Private and called only from bind once every lookup has returned a view. ivAddDynamic and
   * ivBack share a type, so their position in this list is what keeps them apart.
   */
  private FragmentDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout baseSrlMain, @NonNull ImageView ivAddDynamic,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvDynamic,
      @NonNull TextView tvDynamicTitle, @NonNull LinearLayout vDynamicTitle) {
    this.rootView = rootView;
    this.baseSrlMain = baseSrlMain;
    this.ivAddDynamic = ivAddDynamic;
    this.ivBack = ivBack;
    this.rvDynamic = rvDynamic;
    this.tvDynamicTitle = tvDynamicTitle;
    this.vDynamicTitle = vDynamicTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the new root even when a parent
    // is given; the parent is used only for LayoutParams.
    View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
    // A true flag needs a non-null parent, because the view is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block; id still holds the failing view's id for the
    // message below.
    missingId: {
      id = R.id.baseSrlMain;
      SmartRefreshLayout baseSrlMain = ViewBindings.findChildViewById(rootView, id);
      if (baseSrlMain == null) {
        break missingId;
      }

      id = R.id.ivAddDynamic;
      ImageView ivAddDynamic = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDynamic == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvDynamic;
      RecyclerView rvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamic == null) {
        break missingId;
      }

      id = R.id.tvDynamicTitle;
      TextView tvDynamicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicTitle == null) {
        break missingId;
      }

      id = R.id.vDynamicTitle;
      LinearLayout vDynamicTitle = ViewBindings.findChildViewById(rootView, id);
      if (vDynamicTitle == null) {
        break missingId;
      }

      // The layout's top element must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentDynamicBinding((RelativeLayout) rootView, baseSrlMain, ivAddDynamic,
          ivBack, rvDynamic, tvDynamicTitle, vDynamicTitle);
    }
    // For example, if vDynamicTitle is the only child missing, the first five lookups pass and the
    // message names R.id.vDynamicTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
