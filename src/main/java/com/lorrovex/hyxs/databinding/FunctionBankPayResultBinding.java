/*
 * Binds function_bank_pay_result, a LinearLayout root with three ImageViews and seven TextViews.
 * inflate builds the tree and hands the root to bind. bind resolves the ten children by id in a
 * fixed order: iv_step2 to iv_step4, then tv_now_step, tv_ok, and tv_step2_1 through tv_step4. It
 * stops at the first absent child, so the binding is created only when all ten exist and every
 * public field is non-null.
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

public final class FunctionBankPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final ImageView ivStep4;

  @NonNull
  public final TextView tvNowStep;

  @NonNull
  public final TextView tvOk;

  /**
   * Field names drop the underscore of their ids: tvStep21 holds the view with id tv_step2_1, and
   * tvStep22, tvStep31 and tvStep32 follow the same pattern.
   */
  @NonNull
  public final TextView tvStep21;

  @NonNull
  public final TextView tvStep22;

  @NonNull
  public final TextView tvStep31;

  @NonNull
  public final TextView tvStep32;

  @NonNull
  public final TextView tvStep4;

  private FunctionBankPayResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStep2,
      @NonNull ImageView ivStep3, @NonNull ImageView ivStep4, @NonNull TextView tvNowStep,
      @NonNull TextView tvOk, @NonNull TextView tvStep21, @NonNull TextView tvStep22,
      @NonNull TextView tvStep31, @NonNull TextView tvStep32, @NonNull TextView tvStep4) {
    this.rootView = rootView;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.ivStep4 = ivStep4;
    this.tvNowStep = tvNowStep;
    this.tvOk = tvOk;
    this.tvStep21 = tvStep21;
    this.tvStep22 = tvStep22;
    this.tvStep31 = tvStep31;
    this.tvStep32 = tvStep32;
    this.tvStep4 = tvStep4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionBankPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionBankPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; it joins the parent only through the addView below, after
    // the root and its children already exist.
    View root = inflater.inflate(R.layout.function_bank_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionBankPayResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so at the break id names exactly the child that
    // failed. For example, with tv_ok absent the message names tv_ok, and the five TextViews after
    // it are never searched, even if some are also missing.
    missingId: {
      id = R.id.iv_step2;
      ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.iv_step3;
      ImageView ivStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.iv_step4;
      ImageView ivStep4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep4 == null) {
        break missingId;
      }

      id = R.id.tv_now_step;
      TextView tvNowStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNowStep == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_step2_1;
      TextView tvStep21 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep21 == null) {
        break missingId;
      }

      id = R.id.tv_step2_2;
      TextView tvStep22 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep22 == null) {
        break missingId;
      }

      id = R.id.tv_step3_1;
      TextView tvStep31 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep31 == null) {
        break missingId;
      }

      id = R.id.tv_step3_2;
      TextView tvStep32 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep32 == null) {
        break missingId;
      }

      id = R.id.tv_step4;
      TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Views of the same type are passed
      // by position, so swapping two TextViews would still compile but bind the wrong views to the
      // fields.
      return new FunctionBankPayResultBinding((LinearLayout) rootView, ivStep2, ivStep3, ivStep4,
          tvNowStep, tvOk, tvStep21, tvStep22, tvStep31, tvStep32, tvStep4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
