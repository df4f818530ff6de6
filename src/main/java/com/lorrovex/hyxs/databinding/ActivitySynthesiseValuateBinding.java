/*
 * Binds the activity_synthesise_valuate layout, a LinearLayout root holding a back ImageView, a
 * MagicIndicator, a title TextView, a title container and a ViewPager2. The inflate overloads
 * inflate the layout and delegate to bind, which resolves the five children by id one after
 * another and builds the instance only when all of them exist. The first absent id ends the lookup
 * with a NullPointerException that carries that id's resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lorrovex.hyxs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySynthesiseValuateBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, so a caller that inflated the layout
   * itself gets back that same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator miTab;

  @NonNull
  public final TextView tvCacheTitle;

  @NonNull
  public final LinearLayout vTitleContainer;

  @NonNull
  public final ViewPager2 vpPager;

  private ActivitySynthesiseValuateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull MagicIndicator miTab, @NonNull TextView tvCacheTitle,
      @NonNull LinearLayout vTitleContainer, @NonNull ViewPager2 vpPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.miTab = miTab;
    this.tvCacheTitle = tvCacheTitle;
    this.vTitleContainer = vTitleContainer;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySynthesiseValuateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySynthesiseValuateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and then added manually only when asked, so the
    // returned root is always the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_synthesise_valuate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySynthesiseValuateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block lands on the throw below, with id left at the view that could not be
    // found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Lookups run in field order, so if both mi_tab and vp_pager are missing, only mi_tab
      // appears in the exception message.
      id = R.id.mi_tab;
      MagicIndicator miTab = ViewBindings.findChildViewById(rootView, id);
      if (miTab == null) {
        break missingId;
      }

      id = R.id.tv_cache_title;
      TextView tvCacheTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheTitle == null) {
        break missingId;
      }

      id = R.id.v_title_container;
      LinearLayout vTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (vTitleContainer == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      ViewPager2 vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivitySynthesiseValuateBinding((LinearLayout) rootView, ivBack, miTab,
          tvCacheTitle, vTitleContainer, vpPager);
    }
    // Reached only through a break; getResourceName resolves the numeric id to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
