/*
 * Gives typed access to the six required child views of the item_student_punishment_appeal_history
 * layout, so callers read fields instead of searching the view tree again. Both inflate overloads
 * build the tree and then pass its root to bind. bind looks up each child by id in a fixed order
 * and calls the private constructor only once all six are found. If a child is absent, the lookups
 * stop and a NullPointerException naming that id is thrown.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.recycler.ImageGridView;
import com.lihang.ShadowLayout;

/**
 * Every field is final and set once, so the references stay fixed for the life of the binding.
 */
public final class ItemStudentPunishmentAppealHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageGridView igvAppeal;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvShowSign;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ShadowLayout vShadow;

  private ItemStudentPunishmentAppealHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageGridView igvAppeal, @NonNull TextView tvMemo, @NonNull TextView tvShowSign,
      @NonNull TextView tvState, @NonNull TextView tvTime, @NonNull ShadowLayout vShadow) {
    this.rootView = rootView;
    this.igvAppeal = igvAppeal;
    this.tvMemo = tvMemo;
    this.tvShowSign = tvShowSign;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentPunishmentAppealHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // returned view is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentPunishmentAppealHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the parent supply LayoutParams for the
    // root, while the attach itself waits for the addView call below.
    View root = inflater.inflate(R.layout.item_student_punishment_appeal_history, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentPunishmentAppealHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom. For example, if igvAppeal is found but tvMemo is not, id still
    // holds R.id.tvMemo at the break, so the message names tvMemo and the four later lookups never
    // run.
    missingId: {
      id = R.id.igvAppeal;
      ImageGridView igvAppeal = ViewBindings.findChildViewById(rootView, id);
      if (igvAppeal == null) {
        break missingId;
      }

      id = R.id.tvMemo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tvShowSign;
      TextView tvShowSign = ViewBindings.findChildViewById(rootView, id);
      if (tvShowSign == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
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

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemStudentPunishmentAppealHistoryBinding((LinearLayout) rootView, igvAppeal,
          tvMemo, tvShowSign, tvState, tvTime, vShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
