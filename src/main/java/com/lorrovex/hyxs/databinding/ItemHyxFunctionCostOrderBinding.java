/*
 * Binds the item_hyx_function_cost_order layout, whose LinearLayout root holds nine required child
 * views: seven TextViews and two ImageViews. inflate turns the layout into views and passes the
 * root to bind. bind resolves the children one id at a time and either returns a binding holding
 * all nine or throws. Code that fills an order row reads the public fields after one of these
 * calls and shows getRoot.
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

import com.lorrovex.hyxs.R;

public final class ItemHyxFunctionCostOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStudent;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderPay;

  @NonNull
  public final TextView tvOrderServiceTime;

  /**
   * Declared as ImageView despite its tv prefix, so setText is not available on it and callers
   * must give it an image.
   */
  @NonNull
  public final ImageView tvOrderState;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvStudentGrade;

  @NonNull
  public final TextView tvStudentName;

  private ItemHyxFunctionCostOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStudent, @NonNull TextView tvOrderId, @NonNull TextView tvOrderMoney,
      @NonNull TextView tvOrderPay, @NonNull TextView tvOrderServiceTime,
      @NonNull ImageView tvOrderState, @NonNull TextView tvOrderTime,
      @NonNull TextView tvStudentGrade, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.ivStudent = ivStudent;
    this.tvOrderId = tvOrderId;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderPay = tvOrderPay;
    this.tvOrderServiceTime = tvOrderServiceTime;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvStudentGrade = tvStudentGrade;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHyxFunctionCostOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root keeps no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHyxFunctionCostOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater never attaches. The parent, if given, only supplies layout
    // params, and addView below attaches when asked.
    View root = inflater.inflate(R.layout.item_hyx_function_cost_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHyxFunctionCostOrderBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    // The nine lookups run in constructor-argument order. If both tvOrderPay and tvStudentName are
    // absent, the block breaks at tvOrderPay and the exception names only that id; once tvOrderPay
    // is added to the layout, the next run reports tvStudentName.
    missingId: {
      id = R.id.ivStudent;
      ImageView ivStudent = ViewBindings.findChildViewById(rootView, id);
      if (ivStudent == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderMoney;
      TextView tvOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tvOrderPay;
      TextView tvOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPay == null) {
        break missingId;
      }

      id = R.id.tvOrderServiceTime;
      TextView tvOrderServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderServiceTime == null) {
        break missingId;
      }

      id = R.id.tvOrderState;
      ImageView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvStudentGrade;
      TextView tvStudentGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentGrade == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast to LinearLayout throws
      // ClassCastException if the layout's root is another type.
      return new ItemHyxFunctionCostOrderBinding((LinearLayout) rootView, ivStudent, tvOrderId,
          tvOrderMoney, tvOrderPay, tvOrderServiceTime, tvOrderState, tvOrderTime, tvStudentGrade,
          tvStudentName);
    }
    // Resolves the last id set above to its full resource name, so the error says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
