/*
 * Binds activity_leave_in_school_record: a LinearLayout root with five EditText, five TextView and
 * three LinearLayout children, thirteen in all, each held in a public final field. inflate creates
 * the tree and calls bind, and bind can also wrap a tree inflated elsewhere. Lookups run in a
 * fixed order, and the first one that returns null ends the search with an exception naming that
 * id, so a binding is never built with a missing view.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityLeaveInSchoolRecordBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDormitory;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etParentPhone;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvInTime;

  @NonNull
  public final TextView tvOutTime;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final LinearLayout vAreaIn;

  @NonNull
  public final LinearLayout vAreaOut;

  @NonNull
  public final LinearLayout vHistory;

  /**
   * Private, so instances come only from bind. The constructor stores each argument in the field
   * of the same name without checking it.
   */
  private ActivityLeaveInSchoolRecordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDormitory, @NonNull EditText etName, @NonNull EditText etParentPhone,
      @NonNull EditText etPhone, @NonNull EditText etRemark, @NonNull TextView tvInTime,
      @NonNull TextView tvOutTime, @NonNull TextView tvSubmit, @NonNull TextView tvType,
      @NonNull TextView tvTypeName, @NonNull LinearLayout vAreaIn, @NonNull LinearLayout vAreaOut,
      @NonNull LinearLayout vHistory) {
    this.rootView = rootView;
    this.etDormitory = etDormitory;
    this.etName = etName;
    this.etParentPhone = etParentPhone;
    this.etPhone = etPhone;
    this.etRemark = etRemark;
    this.tvInTime = tvInTime;
    this.tvOutTime = tvOutTime;
    this.tvSubmit = tvSubmit;
    this.tvType = tvType;
    this.tvTypeName = tvTypeName;
    this.vAreaIn = vAreaIn;
    this.vAreaOut = vAreaOut;
    this.vHistory = vHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveInSchoolRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its layout attributes have no parent to
    // produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveInSchoolRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params of parent's type, while
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_leave_in_school_record, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveInSchoolRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids here are snake_case and are stored in camelCase fields. A failure reports the resource
      // name, for example et_dormitory rather than etDormitory.
      id = R.id.et_dormitory;
      EditText etDormitory = ViewBindings.findChildViewById(rootView, id);
      if (etDormitory == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_parent_phone;
      EditText etParentPhone = ViewBindings.findChildViewById(rootView, id);
      if (etParentPhone == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.tv_in_time;
      TextView tvInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInTime == null) {
        break missingId;
      }

      id = R.id.tv_out_time;
      TextView tvOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTime == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.v_area_in;
      LinearLayout vAreaIn = ViewBindings.findChildViewById(rootView, id);
      if (vAreaIn == null) {
        break missingId;
      }

      id = R.id.v_area_out;
      LinearLayout vAreaOut = ViewBindings.findChildViewById(rootView, id);
      if (vAreaOut == null) {
        break missingId;
      }

      // The last of the thirteen lookups. If only vHistory is absent, all twelve earlier lookups
      // run first and then id equals R.id.v_history at the break.
      id = R.id.v_history;
      LinearLayout vHistory = ViewBindings.findChildViewById(rootView, id);
      if (vHistory == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout, or it throws a ClassCastException
      // instead of the missing-view error.
      return new ActivityLeaveInSchoolRecordBinding((LinearLayout) rootView, etDormitory, etName,
          etParentPhone, etPhone, etRemark, tvInTime, tvOutTime, tvSubmit, tvType, tvTypeName,
          vAreaIn, vAreaOut, vHistory);
    }
    // Turns the id that failed into its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
