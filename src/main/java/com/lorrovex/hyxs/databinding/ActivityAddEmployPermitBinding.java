/*
 * Gives typed access to the five required children of activity_add_employ_permit, two EditTexts
 * and three TextViews under a LinearLayout root. An instance is only made in bind, reached
 * directly or from either inflate overload. bind checks each id in turn and throws
 * NullPointerException with the resource name of the first one not found. Field types follow what
 * bind assigns, so etEmployStartTime and etEmployEndTime are TextView, not EditText.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityAddEmployPermitBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView etEmployEndTime;

  public final EditText etEmployEnterprise;

  public final EditText etEmployMemo;

  public final TextView etEmployStartTime;

  public final TextView tvEmploySubmit;

  /**
   * Private so that an instance only exists after bind has found every view.
   */
  private ActivityAddEmployPermitBinding(LinearLayout rootView, TextView etEmployEndTime,
      EditText etEmployEnterprise, EditText etEmployMemo, TextView etEmployStartTime,
      TextView tvEmploySubmit) {
    this.rootView = rootView;
    this.etEmployEndTime = etEmployEndTime;
    this.etEmployEnterprise = etEmployEnterprise;
    this.etEmployMemo = etEmployMemo;
    this.etEmployStartTime = etEmployStartTime;
    this.tvEmploySubmit = tvEmploySubmit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAddEmployPermitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddEmployPermitBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_employ_permit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddEmployPermitBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // Lookups run end time, enterprise, memo, start time, submit; if memo and submit were both
    // absent, the message would name et_employ_memo, since the break happens at the first null.
    missingId: {
      id = R.id.et_employ_end_time;
      // findChildViewById infers its return type from the variable, so a view with this id that is
      // not a TextView fails here with a ClassCastException rather than a null.
      TextView etEmployEndTime = ViewBindings.findChildViewById(rootView, id);
      if (etEmployEndTime == null) {
        break missingId;
      }

      id = R.id.et_employ_enterprise;
      EditText etEmployEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (etEmployEnterprise == null) {
        break missingId;
      }

      id = R.id.et_employ_memo;
      EditText etEmployMemo = ViewBindings.findChildViewById(rootView, id);
      if (etEmployMemo == null) {
        break missingId;
      }

      id = R.id.et_employ_start_time;
      TextView etEmployStartTime = ViewBindings.findChildViewById(rootView, id);
      if (etEmployStartTime == null) {
        break missingId;
      }

      id = R.id.tv_employ_submit;
      TextView tvEmploySubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvEmploySubmit == null) {
        break missingId;
      }

      return new ActivityAddEmployPermitBinding((LinearLayout) rootView, etEmployEndTime,
          etEmployEnterprise, etEmployMemo, etEmployStartTime, tvEmploySubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
