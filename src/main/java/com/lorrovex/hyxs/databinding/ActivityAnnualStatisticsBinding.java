/*
 * Exposes the five required children of activity_annual_statistics through final fields on a
 * LinearLayout-rooted binding: a RecyclerView, a VerticalTabLayout from the app's widget package,
 * two TextViews and a nested LinearLayout. bind is the single place they are resolved. It tries
 * the ids in declaration order and stops at the first absent one, turning its id into a resource
 * name for the NullPointerException message. The inflate overloads only create the view tree and
 * hand it to bind.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.verticaltablayout.VerticalTabLayout;

public final class ActivityAnnualStatisticsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvMain;

  public final VerticalTabLayout tabLayout;

  public final TextView tvInfo;

  public final TextView tvYear;

  /**
   * A LinearLayout child distinct from rootView; both share a type, but the root comes from the
   * caller and this one from an id lookup.
   */
  public final LinearLayout vSwitchYear;

  private ActivityAnnualStatisticsBinding(LinearLayout rootView, RecyclerView rvMain,
      VerticalTabLayout tabLayout, TextView tvInfo, TextView tvYear, LinearLayout vSwitchYear) {
    this.rootView = rootView;
    this.rvMain = rvMain;
    this.tabLayout = tabLayout;
    this.tvInfo = tvInfo;
    this.tvYear = tvYear;
    this.vSwitchYear = vSwitchYear;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAnnualStatisticsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAnnualStatisticsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false here and addView below does it, which keeps the return value the layout
    // root.
    View root = inflater.inflate(R.layout.activity_annual_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAnnualStatisticsBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      VerticalTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.vSwitchYear;
      LinearLayout vSwitchYear = ViewBindings.findChildViewById(rootView, id);
      if (vSwitchYear == null) {
        break missingId;
      }

      return new ActivityAnnualStatisticsBinding((LinearLayout) rootView, rvMain, tabLayout, tvInfo,
          tvYear, vSwitchYear);
    }
    // getResourceName turns the int id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
