/*
 * Gives typed access to the nine required child views of the item_student_punishment layout, whose
 * root is a FrameLayout. Both inflate overloads create the tree, optionally add it to a parent,
 * and finish in bind. bind resolves the children by id in declaration order and builds the binding
 * only when every lookup succeeds. Otherwise it stops at the first absent child and throws a
 * NullPointerException that carries that child's resource name.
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
import com.lorrovex.hyxs.widget.TagsView;
import com.lihang.ShadowLayout;

/**
 * The binding holds the view references and nothing else; it keeps no data or listeners of its
 * own.
 */
public final class ItemStudentPunishmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvApproveDate;

  @NonNull
  public final TextView tvApproveMemo;

  @NonNull
  public final TextView tvExecute;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvReson;

  @NonNull
  public final TagsView tvState;

  @NonNull
  public final TextView tvStudentCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ShadowLayout vShadow;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument against null.
   */
  private ItemStudentPunishmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvApproveDate, @NonNull TextView tvApproveMemo, @NonNull TextView tvExecute,
      @NonNull TextView tvMemo, @NonNull TextView tvReson, @NonNull TagsView tvState,
      @NonNull TextView tvStudentCount, @NonNull TextView tvTime, @NonNull ShadowLayout vShadow) {
    this.rootView = rootView;
    this.tvApproveDate = tvApproveDate;
    this.tvApproveMemo = tvApproveMemo;
    this.tvExecute = tvExecute;
    this.tvMemo = tvMemo;
    this.tvReson = tvReson;
    this.tvState = tvState;
    this.tvStudentCount = tvStudentCount;
    this.tvTime = tvTime;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentPunishmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root's layout_ attributes are not applied, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentPunishmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is passed so that LayoutParams for the root can be made from the
    // XML, but attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_student_punishment, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentPunishmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only the first absent view is reported. For example, if tvApproveDate and tvApproveMemo are
    // found but tvExecute is missing, the break leaves id at R.id.tvExecute and the remaining six
    // lookups are skipped.
    missingId: {
      id = R.id.tvApproveDate;
      TextView tvApproveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveDate == null) {
        break missingId;
      }

      id = R.id.tvApproveMemo;
      TextView tvApproveMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveMemo == null) {
        break missingId;
      }

      id = R.id.tvExecute;
      TextView tvExecute = ViewBindings.findChildViewById(rootView, id);
      if (tvExecute == null) {
        break missingId;
      }

      id = R.id.tvMemo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tvReson;
      TextView tvReson = ViewBindings.findChildViewById(rootView, id);
      if (tvReson == null) {
        break missingId;
      }

      id = R.id.tvState;
      // The lookup is generic, so the cast to TagsView happens at this assignment. A view with
      // this id of another type throws ClassCastException here instead of taking the break.
      TagsView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvStudentCount;
      TextView tvStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentCount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vShadow;
      ShadowLayout vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemStudentPunishmentBinding((FrameLayout) rootView, tvApproveDate, tvApproveMemo,
          tvExecute, tvMemo, tvReson, tvState, tvStudentCount, tvTime, vShadow);
    }
    // getResourceName returns the full package:type/entry name of the missing id for the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
