/*
 * Binds activity_call_history, a LinearLayout root holding a BottomBar and a ViewPager2. bind
 * resolves top_nav and then vp_call_history and returns the binding only when both are present;
 * otherwise it throws NullPointerException with the missing id's resource name. inflate creates
 * the tree first and then calls bind.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrovex.hyxs.R;
import com.roughike.bottombar.BottomBar;

public final class ActivityCallHistoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BottomBar topNav;

  public final ViewPager2 vpCallHistory;

  private ActivityCallHistoryBinding(LinearLayout rootView, BottomBar topNav,
      ViewPager2 vpCallHistory) {
    this.rootView = rootView;
    this.topNav = topNav;
    this.vpCallHistory = vpCallHistory;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCallHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCallHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false means the returned view is the layout's own root, whatever
    // parent is.
    View root = inflater.inflate(R.layout.activity_call_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCallHistoryBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // If top_nav is missing, vp_call_history is never looked up, so each call reports only one
      // missing id.
      id = R.id.top_nav;
      BottomBar topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.vp_call_history;
      ViewPager2 vpCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (vpCallHistory == null) {
        break missingId;
      }

      return new ActivityCallHistoryBinding((LinearLayout) rootView, topNav, vpCallHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
