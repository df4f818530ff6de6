/*
 * Binds the activity_university_match layout to typed fields for its title bar, report row, tab
 * indicator and ViewPager. inflate turns the layout resource into views and hands the root to
 * bind. bind finds eight child views in a fixed order and keeps them with the LinearLayout root in
 * a new instance. Nothing is stored unless all are present, because the first missing ID ends the
 * lookup with a NullPointerException naming it.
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
import androidx.viewpager.widget.ViewPager;

import com.lorrovex.hyxs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityUniversityMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPreferencesSetting;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final MagicIndicator miTab;

  @NonNull
  public final TextView tvToReport;

  @NonNull
  public final LinearLayout vReport;

  @NonNull
  public final LinearLayout vTitleContainer;

  @NonNull
  public final ViewPager vpPager;

  private ActivityUniversityMatchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPreferencesSetting, @NonNull ImageView ivVip,
      @NonNull MagicIndicator miTab, @NonNull TextView tvToReport, @NonNull LinearLayout vReport,
      @NonNull LinearLayout vTitleContainer, @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPreferencesSetting = ivPreferencesSetting;
    this.ivVip = ivVip;
    this.miTab = miTab;
    this.tvToReport = tvToReport;
    this.vReport = vReport;
    this.vTitleContainer = vTitleContainer;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniversityMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is detached and has no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniversityMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent, which may be null, only shapes the
    // layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_university_match, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent ends in NullPointerException here rather than in
      // the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniversityMatchBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one ends the block and is reported.
    int id;
    missingId: {
      // Storing each ID before its lookup lets a break carry the failed ID out of the block to the
      // error path.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_preferences_setting;
      ImageView ivPreferencesSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivPreferencesSetting == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.mi_tab;
      MagicIndicator miTab = ViewBindings.findChildViewById(rootView, id);
      if (miTab == null) {
        break missingId;
      }

      // Views are checked in the order the constructor takes them, so the error always names the
      // earliest missing view in that order.
      id = R.id.tv_to_report;
      TextView tvToReport = ViewBindings.findChildViewById(rootView, id);
      if (tvToReport == null) {
        break missingId;
      }

      id = R.id.v_report;
      LinearLayout vReport = ViewBindings.findChildViewById(rootView, id);
      if (vReport == null) {
        break missingId;
      }

      id = R.id.v_title_container;
      LinearLayout vTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (vTitleContainer == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups succeeded.
      return new ActivityUniversityMatchBinding((LinearLayout) rootView, ivBack,
          ivPreferencesSetting, ivVip, miTab, tvToReport, vReport, vTitleContainer, vpPager);
    }
    // Turns the leftover int ID into a readable name; a missing iv_vip, for example, yields a
    // message ending in id/iv_vip, and mi_tab onward go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
