/*
 * Binds the item_teacher_eval_teacher layout to an ImageView and two TextViews inside a
 * LinearLayout root. Inflation goes through the inflate overloads into bind, which checks the
 * three views in order and builds the binding only when all are present.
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

public final class ItemTeacherEvalTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTeacherName;

  private ItemTeacherEvalTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTeacher, @NonNull TextView tvState, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.ivTeacher = ivTeacher;
    this.tvState = tvState;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherEvalTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherEvalTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the layout root itself, with layout params
    // suited to parent; the optional addView follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_teacher_eval_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherEvalTeacherBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check leaves id on the missing view: with iv_teacher present but tv_state
    // absent, the exception names tv_state and tv_teacher_name is never looked up.
    missingId: {
      id = R.id.iv_teacher;
      ImageView ivTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      return new ItemTeacherEvalTeacherBinding((LinearLayout) rootView, ivTeacher, tvState,
          tvTeacherName);
    }
    // getResourceName gives the id in package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
