/*
 * Binds the activity_e_card_manage layout, exposing a BottomBar and a ViewPager2 under a
 * LinearLayout root. inflate creates the view tree, and bind looks up the two children, returning
 * a holder or throwing with the ID of the first one missing.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrovex.hyxs.R;
import com.roughike.bottombar.BottomBar;

public final class ActivityECardManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final ViewPager2 vpMain;

  private ActivityECardManageBinding(@NonNull LinearLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityECardManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityECardManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and a non-null parent only shapes the root's layout
    // params. addView attaches the view, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_e_card_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityECardManageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast requires the layout root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivityECardManageBinding((LinearLayout) rootView, bottomBar, vpMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
