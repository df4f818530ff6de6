/*
 * Binds the layout_indicator_table_view_pager resource to typed references for its title-bar
 * images, tab indicator, title row and pager. The inflate methods build the tree and pass its root
 * to bind, which resolves each child by id in declaration order and builds the instance only when
 * all of them are found; the root itself must be a LinearLayout.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorrovex.hyxs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutIndicatorTableViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightFunction;

  @NonNull
  public final MagicIndicator miTab;

  @NonNull
  public final LinearLayout vTitle;

  @NonNull
  public final ViewPager vpPager;

  private LayoutIndicatorTableViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivRightFunction, @NonNull MagicIndicator miTab,
      @NonNull LinearLayout vTitle, @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRightFunction = ivRightFunction;
    this.miTab = miTab;
    this.vTitle = vTitle;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndicatorTableViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is created without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndicatorTableViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the explicit addView
    // attaches the view, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_indicator_table_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndicatorTableViewPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right_function;
      ImageView ivRightFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivRightFunction == null) {
        break missingId;
      }

      id = R.id.mi_tab;
      MagicIndicator miTab = ViewBindings.findChildViewById(rootView, id);
      if (miTab == null) {
        break missingId;
      }

      id = R.id.vTitle;
      LinearLayout vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // Built only after all five lookups succeed, so no field of the instance is ever null; the
      // root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutIndicatorTableViewPagerBinding((LinearLayout) rootView, ivBack,
          ivRightFunction, miTab, vTitle, vpPager);
    }
    // id holds the first failing lookup: with the back and right images present but the tab strip
    // absent, the message names mi_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
