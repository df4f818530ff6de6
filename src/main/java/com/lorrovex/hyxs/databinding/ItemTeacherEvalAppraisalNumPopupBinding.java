/*
 * Binds the item_teacher_eval_appraisal_num_popup layout, a FrameLayout root holding one TextView,
 * and offers the same inflate-then-bind path as the other bindings here.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemTeacherEvalAppraisalNumPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvNum;

  private ItemTeacherEvalAppraisalNumPopupBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherEvalAppraisalNumPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherEvalAppraisalNumPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind; a true
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_teacher_eval_appraisal_num_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherEvalAppraisalNumPopupBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block: a missing tv_num throws straight
    // away, and a root that is not a FrameLayout fails on the cast below.
    TextView tvNum = ViewBindings.findChildViewById(rootView, R.id.tv_num);
    if (tvNum == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_num);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemTeacherEvalAppraisalNumPopupBinding((FrameLayout) rootView, tvNum);
  }
}
