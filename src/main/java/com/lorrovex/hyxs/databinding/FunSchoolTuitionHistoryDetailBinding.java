/*
 * Links the fun_school_tuition_history_detail layout to final fields: two ImageViews and nine
 * TextViews under a LinearLayout root. Callers get an instance from inflate or bind. bind looks up
 * each of the eleven ids in a fixed sequence and builds the binding only when all of them are
 * found. The field references then stay fixed for the life of the binding.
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

import com.lorrovex.hyxs.R;

/**
 * {@link  fun_school_tuition_history_detail} 缴费记录详情
 * */
public final class FunSchoolTuitionHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivSnapImage;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFeeName;

  @NonNull
  public final TextView tvFreeAmount;

  @NonNull
  public final TextView tvFreeDetail;

  @NonNull
  public final TextView tvFreeTitle;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvStudentGrade;

  @NonNull
  public final TextView tvStudentName;

  /**
   * Private, so bind is the only path that creates an instance, and every field it receives has
   * already been checked to be non-null.
   */
  private FunSchoolTuitionHistoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQrcode, @NonNull ImageView ivSnapImage, @NonNull TextView tvAmount,
      @NonNull TextView tvFeeName, @NonNull TextView tvFreeAmount, @NonNull TextView tvFreeDetail,
      @NonNull TextView tvFreeTitle, @NonNull TextView tvOrderNo, @NonNull TextView tvPayTime,
      @NonNull TextView tvStudentGrade, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.ivSnapImage = ivSnapImage;
    this.tvAmount = tvAmount;
    this.tvFeeName = tvFeeName;
    this.tvFreeAmount = tvFreeAmount;
    this.tvFreeDetail = tvFreeDetail;
    this.tvFreeTitle = tvFreeTitle;
    this.tvOrderNo = tvOrderNo;
    this.tvPayTime = tvPayTime;
    this.tvStudentGrade = tvStudentGrade;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunSchoolTuitionHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets parent supply layout parameters, and the view is
   * attached by hand only when asked. A null parent with attachToParent true makes addView throw a
   * NullPointerException.
   */
  @NonNull
  public static FunSchoolTuitionHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_school_tuition_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in alphabetical order of field name, and the first null result breaks out of
   * the labelled block, skipping the rest. Example: if tv_free_title is missing, the lookups from
   * iv_qrcode through tv_free_detail succeed. id is then set to tv_free_title, its lookup returns
   * null, and the message names that resource. findViewById searches the whole subtree, so the
   * views may sit at any depth.
   */
  @NonNull
  public static FunSchoolTuitionHistoryDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_snap_image;
      ImageView ivSnapImage = rootView.findViewById(id);
      if (ivSnapImage == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_fee_name;
      TextView tvFeeName = rootView.findViewById(id);
      if (tvFeeName == null) {
        break missingId;
      }

      id = R.id.tv_free_amount;
      TextView tvFreeAmount = rootView.findViewById(id);
      if (tvFreeAmount == null) {
        break missingId;
      }

      id = R.id.tv_free_detail;
      TextView tvFreeDetail = rootView.findViewById(id);
      if (tvFreeDetail == null) {
        break missingId;
      }

      id = R.id.tv_free_title;
      TextView tvFreeTitle = rootView.findViewById(id);
      if (tvFreeTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_student_grade;
      TextView tvStudentGrade = rootView.findViewById(id);
      if (tvStudentGrade == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root view is not a LinearLayout, even when all
      // eleven ids are present.
      return new FunSchoolTuitionHistoryDetailBinding((LinearLayout) rootView, ivQrcode,
          ivSnapImage, tvAmount, tvFeeName, tvFreeAmount, tvFreeDetail, tvFreeTitle, tvOrderNo,
          tvPayTime, tvStudentGrade, tvStudentName);
    }
    // id is assigned just before each findViewById, so here it is always the id whose lookup
    // returned null. getResourceName turns it into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
