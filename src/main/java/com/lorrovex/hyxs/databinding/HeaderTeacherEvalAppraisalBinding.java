/*
 * Gives typed access to the image view and the title text view of the
 * header_teacher_eval_appraisal layout, whose top element is a RelativeLayout. The inflate
 * overloads build the layout and call bind, which finds both children by id and either returns a
 * holder with every field set or throws.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class HeaderTeacherEvalAppraisalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHaveEvaluation;

  @NonNull
  public final TextView tvTitle;

  private HeaderTeacherEvalAppraisalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHaveEvaluation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHaveEvaluation = ivHaveEvaluation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTeacherEvalAppraisalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTeacherEvalAppraisalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.header_teacher_eval_appraisal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTeacherEvalAppraisalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_have_evaluation is checked before tv_title, so if both are missing only
    // iv_have_evaluation is reported.
    missingId: {
      id = R.id.iv_have_evaluation;
      ImageView ivHaveEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (ivHaveEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is to RelativeLayout, matching the return type of getRoot; any other root type
      // throws ClassCastException.
      return new HeaderTeacherEvalAppraisalBinding((RelativeLayout) rootView, ivHaveEvaluation,
          tvTitle);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
