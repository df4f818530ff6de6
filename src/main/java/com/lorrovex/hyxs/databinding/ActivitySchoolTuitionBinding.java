/*
 * Wraps an inflated activity_school_tuition layout, whose root is a LinearLayout, and resolves 43
 * child views once into public final fields for the code that uses it. Control runs from either
 * inflate overload into bind. bind looks up each id in a fixed order, stops at the first one with
 * no view and throws using that id's resource name. When every view is found, bind passes them all
 * by position to the private constructor. The child at rv_reduction_empty is kept as a nested
 * LayoutTuitionReductionEmptyBinding rather than as a View, and every field is final and set only
 * in the constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.lorrovex.hyxs.R;

public final class ActivitySchoolTuitionBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts whatever view it receives to LinearLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is non-null once an instance exists, because bind throws before it
   * reaches the constructor if any lookup comes back null.
   */
  @NonNull
  public final ImageView ivMixPaySuccess;

  @NonNull
  public final ImageView ivNowImage;

  @NonNull
  public final ImageView ivPlanMultiple;

  @NonNull
  public final ImageView ivStudentImage;

  @NonNull
  public final ImageView ivTuitionPayType;

  @NonNull
  public final RecyclerView rvCost;

  @NonNull
  public final RecyclerView rvMixPay;

  @NonNull
  public final RecyclerView rvReduction;

  /**
   * Holds the binding built by LayoutTuitionReductionEmptyBinding.bind over the view found at
   * rv_reduction_empty, not that view itself.
   */
  @NonNull
  public final LayoutTuitionReductionEmptyBinding rvReductionEmpty;

  @NonNull
  public final SpinKitView skvPaying;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvCostInfo;

  @NonNull
  public final TextView tvCostTotal;

  /**
   * This field and tvVersion are declared among the other text fields, but they are the last two
   * constructor parameters and the last two lookups in bind, so the order of declarations here
   * does not match the argument order.
   */
  @NonNull
  public final TextView tvCostCommission;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvLiveNo;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvLiveYes;

  @NonNull
  public final TextView tvMessageInfo;

  @NonNull
  public final TextView tvPaying;

  @NonNull
  public final TextView tvPlanMultiple;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanRemark;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvSchoolTuitionHistory;

  @NonNull
  public final TextView tvStudentGrade;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSupplementaryInfo;

  @NonNull
  public final TextView tvToTuitionHistory;

  @NonNull
  public final NestedScrollView vContainer;

  @NonNull
  public final LinearLayout vCostEntryContainer;

  @NonNull
  public final LinearLayout vMixPay;

  @NonNull
  public final LinearLayout vNowImage;

  @NonNull
  public final LinearLayout vPayWayAlipay;

  @NonNull
  public final LinearLayout vPayWayBankCard;

  @NonNull
  public final LinearLayout vPayWayLoading;

  @NonNull
  public final LinearLayout vPayWayWeixin;

  @NonNull
  public final LinearLayout vPlanContainer;

  @NonNull
  public final ConstraintLayout vPlanName;

  @NonNull
  public final LinearLayout vPlanTypeNormal;

  @NonNull
  public final LinearLayout vPlanTypeSupplementary;

  @NonNull
  public final LinearLayout vSubmitContainer;

  /**
   * Arguments are matched by position only, so the call in bind must list them in exactly this
   * order. Many share the TextView or LinearLayout type, so two swapped arguments would still
   * compile and would wire each field to the other's view.
   */
  private ActivitySchoolTuitionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMixPaySuccess, @NonNull ImageView ivNowImage,
      @NonNull ImageView ivPlanMultiple, @NonNull ImageView ivStudentImage,
      @NonNull ImageView ivTuitionPayType, @NonNull RecyclerView rvCost,
      @NonNull RecyclerView rvMixPay, @NonNull RecyclerView rvReduction,
      @NonNull LayoutTuitionReductionEmptyBinding rvReductionEmpty,
      @NonNull SpinKitView skvPaying, @NonNull TextView tvBankCard, @NonNull TextView tvCostInfo,
      @NonNull TextView tvCostTotal, @NonNull TextView tvLiveNo, @NonNull TextView tvLiveTitle,
      @NonNull TextView tvLiveYes, @NonNull TextView tvMessageInfo, @NonNull TextView tvPaying,
      @NonNull TextView tvPlanMultiple, @NonNull TextView tvPlanName, @NonNull TextView tvPlanRemark,
      @NonNull TextView tvPlanTime, @NonNull TextView tvSchoolTuitionHistory,
      @NonNull TextView tvStudentGrade, @NonNull TextView tvStudentName, @NonNull TextView tvSubmit,
      @NonNull TextView tvSupplementaryInfo, @NonNull TextView tvToTuitionHistory,
      @NonNull NestedScrollView vContainer, @NonNull LinearLayout vCostEntryContainer,
      @NonNull LinearLayout vMixPay, @NonNull LinearLayout vNowImage,
      @NonNull LinearLayout vPayWayAlipay, @NonNull LinearLayout vPayWayBankCard,
      @NonNull LinearLayout vPayWayLoading, @NonNull LinearLayout vPayWayWeixin,
      @NonNull LinearLayout vPlanContainer, @NonNull ConstraintLayout vPlanName,
      @NonNull LinearLayout vPlanTypeNormal, @NonNull LinearLayout vPlanTypeSupplementary,
      @NonNull LinearLayout vSubmitContainer, @NonNull TextView tvCostCommission,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivMixPaySuccess = ivMixPaySuccess;
    this.ivNowImage = ivNowImage;
    this.ivPlanMultiple = ivPlanMultiple;
    this.ivStudentImage = ivStudentImage;
    this.ivTuitionPayType = ivTuitionPayType;
    this.rvCost = rvCost;
    this.rvMixPay = rvMixPay;
    this.rvReduction = rvReduction;
    this.rvReductionEmpty = rvReductionEmpty;
    this.skvPaying = skvPaying;
    this.tvBankCard = tvBankCard;
    this.tvCostInfo = tvCostInfo;
    this.tvCostTotal = tvCostTotal;
    this.tvLiveNo = tvLiveNo;
    this.tvLiveTitle = tvLiveTitle;
    this.tvLiveYes = tvLiveYes;
    this.tvMessageInfo = tvMessageInfo;
    this.tvPaying = tvPaying;
    this.tvPlanMultiple = tvPlanMultiple;
    this.tvPlanName = tvPlanName;
    this.tvPlanRemark = tvPlanRemark;
    this.tvPlanTime = tvPlanTime;
    this.tvSchoolTuitionHistory = tvSchoolTuitionHistory;
    this.tvStudentGrade = tvStudentGrade;
    this.tvStudentName = tvStudentName;
    this.tvSubmit = tvSubmit;
    this.tvSupplementaryInfo = tvSupplementaryInfo;
    this.tvToTuitionHistory = tvToTuitionHistory;
    this.vContainer = vContainer;
    this.vCostEntryContainer = vCostEntryContainer;
    this.vMixPay = vMixPay;
    this.vNowImage = vNowImage;
    this.vPayWayAlipay = vPayWayAlipay;
    this.vPayWayBankCard = vPayWayBankCard;
    this.vPayWayLoading = vPayWayLoading;
    this.vPayWayWeixin = vPayWayWeixin;
    this.vPlanContainer = vPlanContainer;
    this.vPlanName = vPlanName;
    this.vPlanTypeNormal = vPlanTypeNormal;
    this.vPlanTypeSupplementary = vPlanTypeSupplementary;
    this.vSubmitContainer = vSubmitContainer;
    this.tvCostCommission = tvCostCommission;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the root as its concrete LinearLayout type, narrowing the View return type that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached and gets no LayoutParams from a container; the
   * caller must place getRoot() itself.
   */
  @NonNull
  public static ActivitySchoolTuitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand, so the object returned
   * wraps the layout root rather than the parent. A non-null parent still supplies LayoutParams
   * for the root during inflation.
   */
  @NonNull
  public static ActivitySchoolTuitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_school_tuition, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind leaves this method as well. When attachToParent is true, the root
    // has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Looks up the ids in the same order as the constructor parameters. findChildViewById is
   * generic, so each result is cast to the declared local type: a view of another class under a
   * known id throws ClassCastException rather than taking the missing-id path.
   */
  @NonNull
  public static ActivitySchoolTuitionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break exits this labeled block at the first null lookup and skips the return, leaving id
    // set to the id that failed. Example: if rv_mix_pay is absent, the five image lookups and
    // rv_cost succeed, the seventh check breaks, and the exception names rv_mix_pay.
    missingId: {
      id = R.id.iv_mix_pay_success;
      ImageView ivMixPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivMixPaySuccess == null) {
        break missingId;
      }

      id = R.id.ivNowImage;
      ImageView ivNowImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNowImage == null) {
        break missingId;
      }

      id = R.id.iv_plan_multiple;
      ImageView ivPlanMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanMultiple == null) {
        break missingId;
      }

      id = R.id.ivStudentImage;
      ImageView ivStudentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentImage == null) {
        break missingId;
      }

      id = R.id.iv_tuition_pay_type;
      ImageView ivTuitionPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivTuitionPayType == null) {
        break missingId;
      }

      id = R.id.rv_cost;
      RecyclerView rvCost = ViewBindings.findChildViewById(rootView, id);
      if (rvCost == null) {
        break missingId;
      }

      id = R.id.rv_mix_pay;
      RecyclerView rvMixPay = ViewBindings.findChildViewById(rootView, id);
      if (rvMixPay == null) {
        break missingId;
      }

      id = R.id.rv_reduction;
      RecyclerView rvReduction = ViewBindings.findChildViewById(rootView, id);
      if (rvReduction == null) {
        break missingId;
      }

      id = R.id.rv_reduction_empty;
      // This id is fetched as a plain View, because the constructor takes the binding built from
      // it rather than a typed view.
      View rvReductionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rvReductionEmpty == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it always receives a found view.
      // The binding it returns is what goes to the constructor.
      LayoutTuitionReductionEmptyBinding binding_rvReductionEmpty = LayoutTuitionReductionEmptyBinding.bind(rvReductionEmpty);

      id = R.id.skv_paying;
      SpinKitView skvPaying = ViewBindings.findChildViewById(rootView, id);
      if (skvPaying == null) {
        break missingId;
      }

      id = R.id.tv_bank_card;
      TextView tvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tv_cost_info;
      TextView tvCostInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCostInfo == null) {
        break missingId;
      }

      id = R.id.tv_cost_total;
      TextView tvCostTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCostTotal == null) {
        break missingId;
      }

      id = R.id.tv_live_no;
      TextView tvLiveNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNo == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_yes;
      TextView tvLiveYes = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveYes == null) {
        break missingId;
      }

      id = R.id.tv_message_info;
      TextView tvMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageInfo == null) {
        break missingId;
      }

      id = R.id.tv_paying;
      TextView tvPaying = ViewBindings.findChildViewById(rootView, id);
      if (tvPaying == null) {
        break missingId;
      }

      id = R.id.tv_plan_multiple;
      TextView tvPlanMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanMultiple == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_plan_remark;
      TextView tvPlanRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanRemark == null) {
        break missingId;
      }

      id = R.id.tv_plan_time;
      TextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tvSchoolTuitionHistory;
      TextView tvSchoolTuitionHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolTuitionHistory == null) {
        break missingId;
      }

      id = R.id.tv_student_grade;
      TextView tvStudentGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentGrade == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_supplementary_info;
      TextView tvSupplementaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplementaryInfo == null) {
        break missingId;
      }

      id = R.id.tv_to_tuition_history;
      TextView tvToTuitionHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvToTuitionHistory == null) {
        break missingId;
      }

      id = R.id.v_container;
      NestedScrollView vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      id = R.id.v_cost_entry_container;
      LinearLayout vCostEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (vCostEntryContainer == null) {
        break missingId;
      }

      id = R.id.v_mix_pay;
      LinearLayout vMixPay = ViewBindings.findChildViewById(rootView, id);
      if (vMixPay == null) {
        break missingId;
      }

      id = R.id.vNowImage;
      LinearLayout vNowImage = ViewBindings.findChildViewById(rootView, id);
      if (vNowImage == null) {
        break missingId;
      }

      id = R.id.v_pay_way_alipay;
      LinearLayout vPayWayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (vPayWayAlipay == null) {
        break missingId;
      }

      id = R.id.v_pay_way_bank_card;
      LinearLayout vPayWayBankCard = ViewBindings.findChildViewById(rootView, id);
      if (vPayWayBankCard == null) {
        break missingId;
      }

      id = R.id.v_pay_way_loading;
      LinearLayout vPayWayLoading = ViewBindings.findChildViewById(rootView, id);
      if (vPayWayLoading == null) {
        break missingId;
      }

      id = R.id.v_pay_way_weixin;
      LinearLayout vPayWayWeixin = ViewBindings.findChildViewById(rootView, id);
      if (vPayWayWeixin == null) {
        break missingId;
      }

      id = R.id.v_plan_container;
      LinearLayout vPlanContainer = ViewBindings.findChildViewById(rootView, id);
      if (vPlanContainer == null) {
        break missingId;
      }

      id = R.id.v_plan_name;
      ConstraintLayout vPlanName = ViewBindings.findChildViewById(rootView, id);
      if (vPlanName == null) {
        break missingId;
      }

      id = R.id.v_plan_type_normal;
      LinearLayout vPlanTypeNormal = ViewBindings.findChildViewById(rootView, id);
      if (vPlanTypeNormal == null) {
        break missingId;
      }

      id = R.id.v_plan_type_supplementary;
      LinearLayout vPlanTypeSupplementary = ViewBindings.findChildViewById(rootView, id);
      if (vPlanTypeSupplementary == null) {
        break missingId;
      }

      id = R.id.v_submit_container;
      LinearLayout vSubmitContainer = ViewBindings.findChildViewById(rootView, id);
      if (vSubmitContainer == null) {
        break missingId;
      }

      // These last two lookups feed the two trailing constructor parameters, matching their
      // position in the argument list rather than their place among the fields.
      id = R.id.tvCostCommission;
      TextView tvCostCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCostCommission == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all 43 lookups succeed, so a root of another type
      // throws ClassCastException here rather than a missing-view error.
      return new ActivitySchoolTuitionBinding((LinearLayout) rootView, ivMixPaySuccess, ivNowImage,
          ivPlanMultiple, ivStudentImage, ivTuitionPayType, rvCost, rvMixPay, rvReduction,
          binding_rvReductionEmpty, skvPaying, tvBankCard, tvCostInfo, tvCostTotal, tvLiveNo,
          tvLiveTitle, tvLiveYes, tvMessageInfo, tvPaying, tvPlanMultiple, tvPlanName, tvPlanRemark,
          tvPlanTime, tvSchoolTuitionHistory, tvStudentGrade, tvStudentName, tvSubmit,
          tvSupplementaryInfo, tvToTuitionHistory, vContainer, vCostEntryContainer, vMixPay,
          vNowImage, vPayWayAlipay, vPayWayBankCard, vPayWayLoading, vPayWayWeixin, vPlanContainer,
          vPlanName, vPlanTypeNormal, vPlanTypeSupplementary, vSubmitContainer, tvCostCommission,
          tvVersion);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and both inflate overloads, so no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
