/*
 * Binds the activity_university_order layout to typed fields for its title bar, two RecyclerViews,
 * several text views and a ConstraintLayout. inflate builds the views from the layout resource and
 * always finishes by calling bind on the resulting root. bind looks up the eleven children one
 * after another and only then wraps them with the LinearLayout root in a new instance. The first
 * child that cannot be found stops the work, and bind throws a NullPointerException naming that
 * view's resource ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityUniversityOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOrderHistory;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOldMoney;

  @NonNull
  public final TextView tvSelectOrder;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVipEndTime;

  @NonNull
  public final ConstraintLayout vSubmit;

  @NonNull
  public final LinearLayout vTitle;

  private ActivityUniversityOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivOrderHistory, @NonNull RecyclerView rvInfo,
      @NonNull RecyclerView rvPackage, @NonNull TextView tvDesc, @NonNull TextView tvOldMoney,
      @NonNull TextView tvSelectOrder, @NonNull TextView tvUserId, @NonNull TextView tvVipEndTime,
      @NonNull ConstraintLayout vSubmit, @NonNull LinearLayout vTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivOrderHistory = ivOrderHistory;
    this.rvInfo = rvInfo;
    this.rvPackage = rvPackage;
    this.tvDesc = tvDesc;
    this.tvOldMoney = tvOldMoney;
    this.tvSelectOrder = tvSelectOrder;
    this.tvUserId = tvUserId;
    this.tvVipEndTime = tvVipEndTime;
    this.vSubmit = vSubmit;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniversityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniversityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent still determines the root's layout
    // params, and any attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_university_order, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniversityOrderBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one ends the block and is reported.
    int id;
    missingId: {
      // Eleven lookups follow, each setting id first so a break carries the failed ID to the error
      // path after the block.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_order_history;
      ImageView ivOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderHistory == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.rv_package;
      RecyclerView rvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPackage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only if iv_back through tv_desc were all found; a missing tv_old_money, for
      // example, stops here and tv_select_order onward are never checked.
      id = R.id.tv_old_money;
      TextView tvOldMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOldMoney == null) {
        break missingId;
      }

      id = R.id.tv_select_order;
      TextView tvSelectOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOrder == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_vip_end_time;
      TextView tvVipEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipEndTime == null) {
        break missingId;
      }

      // vSubmit is looked up as a ConstraintLayout, the type its constructor parameter and field
      // require.
      id = R.id.v_submit;
      ConstraintLayout vSubmit = ViewBindings.findChildViewById(rootView, id);
      if (vSubmit == null) {
        break missingId;
      }

      id = R.id.v_title;
      LinearLayout vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // Built only once all eleven lookups succeed; the LinearLayout cast throws
      // ClassCastException if the layout's top element has another type.
      return new ActivityUniversityOrderBinding((LinearLayout) rootView, ivBack, ivOrderHistory,
          rvInfo, rvPackage, tvDesc, tvOldMoney, tvSelectOrder, tvUserId, tvVipEndTime, vSubmit,
          vTitle);
    }
    // getResourceName gives the failed ID in package:id/name form; for a missing v_title the
    // message ends in id/v_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
