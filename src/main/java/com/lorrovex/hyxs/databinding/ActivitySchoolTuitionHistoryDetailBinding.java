/*
 * Binds activity_school_tuition_history_detail, resolving two ImageViews and nine TextViews under
 * a LinearLayout root into public final fields. Both inflate overloads end in bind. bind looks up
 * the eleven ids in constructor order and leaves its labeled block at the first id that has no
 * view, then throws a NullPointerException naming it. Otherwise it builds the binding in one
 * positional constructor call.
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

/**
 * Every field is final and, once construction succeeds, refers to a view that was found; none is
 * looked up again later.
 */
public final class ActivitySchoolTuitionHistoryDetailBinding implements ViewBinding {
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
   * Arguments are matched by position, and nine of them share the TextView type. A reordering in
   * bind would still compile while wiring each field to the wrong view.
   */
  private ActivitySchoolTuitionHistoryDetailBinding(@NonNull LinearLayout rootView,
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

  /**
   * Passes no parent, so the root is neither attached nor given LayoutParams from a container.
   */
  @NonNull
  public static ActivitySchoolTuitionHistoryDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolTuitionHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens below, so that the returned binding
    // wraps the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_school_tuition_history_detail, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolTuitionHistoryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if tv_order_no is missing, the first seven lookups succeed, the eighth breaks out
    // with id set to tv_order_no, and that name ends up in the exception message.
    missingId: {
      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_snap_image;
      ImageView ivSnapImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapImage == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_fee_name;
      TextView tvFeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeName == null) {
        break missingId;
      }

      id = R.id.tv_free_amount;
      TextView tvFreeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeAmount == null) {
        break missingId;
      }

      id = R.id.tv_free_detail;
      TextView tvFreeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDetail == null) {
        break missingId;
      }

      id = R.id.tv_free_title;
      TextView tvFreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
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

      // The LinearLayout cast runs only after all eleven lookups succeed; a root of another type
      // throws ClassCastException here.
      return new ActivitySchoolTuitionHistoryDetailBinding((LinearLayout) rootView, ivQrcode,
          ivSnapImage, tvAmount, tvFeeName, tvFreeAmount, tvFreeDetail, tvFreeTitle, tvOrderNo,
          tvPayTime, tvStudentGrade, tvStudentName);
    }
    // Reached only through a break, with id still holding the first lookup that failed.
    // getResourceName gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
