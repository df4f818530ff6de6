/*
 * Binds the activity_hyx_function_cost layout. inflate builds the view tree, bind finds seven
 * child views by id, and the private constructor stores them beside the root LinearLayout in final
 * fields. bind stops at the first id it cannot find and throws with that id's resource name, so
 * any returned binding has every field filled.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityHyxFunctionCostBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivModifyDate;

  /**
   * Only located here; this class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rvHyxPackage;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSubmitPay;

  @NonNull
  public final LinearLayout vToOrder;

  /**
   * Private, so the only route to an instance is bind. The constructor assigns its arguments
   * without checking them.
   */
  private ActivityHyxFunctionCostBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivModifyDate, @NonNull RecyclerView rvHyxPackage,
      @NonNull TextView tvMemo, @NonNull TextView tvMoney, @NonNull TextView tvStartTime,
      @NonNull TextView tvSubmitPay, @NonNull LinearLayout vToOrder) {
    this.rootView = rootView;
    this.ivModifyDate = ivModifyDate;
    this.rvHyxPackage = rvHyxPackage;
    this.tvMemo = tvMemo;
    this.tvMoney = tvMoney;
    this.tvStartTime = tvStartTime;
    this.tvSubmitPay = tvSubmitPay;
    this.vToOrder = vToOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHyxFunctionCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHyxFunctionCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params match its type, but attach is always false;
    // attaching is the job of the addView call below.
    View root = inflater.inflate(R.layout.activity_hyx_function_cost, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHyxFunctionCostBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run from ivModifyDate to vToOrder. If only tvMoney is missing, the first three
    // lookups succeed, id is R.id.tvMoney at the break, and the message names it; tvStartTime and
    // the lookups after it are never tried.
    missingId: {
      id = R.id.ivModifyDate;
      ImageView ivModifyDate = ViewBindings.findChildViewById(rootView, id);
      if (ivModifyDate == null) {
        break missingId;
      }

      id = R.id.rvHyxPackage;
      RecyclerView rvHyxPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvHyxPackage == null) {
        break missingId;
      }

      id = R.id.tvMemo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvSubmitPay;
      TextView tvSubmitPay = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitPay == null) {
        break missingId;
      }

      id = R.id.vToOrder;
      LinearLayout vToOrder = ViewBindings.findChildViewById(rootView, id);
      if (vToOrder == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout, or a ClassCastException is thrown
      // here.
      return new ActivityHyxFunctionCostBinding((LinearLayout) rootView, ivModifyDate, rvHyxPackage,
          tvMemo, tvMoney, tvStartTime, tvSubmitPay, vToOrder);
    }
    // Converts the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
