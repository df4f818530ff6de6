/*
 * Gives typed access to the five required child views of the item_student_punishment_supplement
 * layout, whose root is a FrameLayout. Among them are an ImageGridView and a MaterialTimelineView
 * from a timeline library. Both inflate overloads create the tree and hand its root to bind. bind
 * resolves the children by id in a fixed order and calls the private constructor only when all
 * five are found. Otherwise it throws a NullPointerException naming the first missing id.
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
import com.lorrovex.hyxs.widget.recycler.ImageGridView;

import pl.hypeapp.materialtimelineview.MaterialTimelineView;

/**
 * Every field is final, so each reference stays fixed once bind has built the binding.
 */
public final class ItemStudentPunishmentSupplementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageGridView igvSupplement;

  @NonNull
  public final MaterialTimelineView mtvMain;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRepState;

  @NonNull
  public final TextView tvTime;

  private ItemStudentPunishmentSupplementBinding(@NonNull FrameLayout rootView,
      @NonNull ImageGridView igvSupplement, @NonNull MaterialTimelineView mtvMain,
      @NonNull TextView tvContent, @NonNull TextView tvRepState, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.igvSupplement = igvSupplement;
    this.mtvMain = mtvMain;
    this.tvContent = tvContent;
    this.tvRepState = tvRepState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentPunishmentSupplementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentPunishmentSupplementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root LayoutParams from its layout_ attributes, while the false
    // argument leaves the attach decision to the code below.
    View root = inflater.inflate(R.layout.item_student_punishment_supplement, parent, false);
    // Setting attachToParent to true with a null parent makes addView throw NullPointerException,
    // so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentPunishmentSupplementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if igvSupplement and mtvMain are found but
    // tvContent is absent, id is left at R.id.tvContent, and tvRepState and tvTime are not
    // searched.
    missingId: {
      id = R.id.igvSupplement;
      ImageGridView igvSupplement = ViewBindings.findChildViewById(rootView, id);
      if (igvSupplement == null) {
        break missingId;
      }

      id = R.id.mtvMain;
      // The cast to MaterialTimelineView happens at this assignment. A view with this id of
      // another type throws ClassCastException instead of reaching the break.
      MaterialTimelineView mtvMain = ViewBindings.findChildViewById(rootView, id);
      if (mtvMain == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvRepState;
      TextView tvRepState = ViewBindings.findChildViewById(rootView, id);
      if (tvRepState == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemStudentPunishmentSupplementBinding((FrameLayout) rootView, igvSupplement,
          mtvMain, tvContent, tvRepState, tvTime);
    }
    // getResourceName turns the numeric id left by the break into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
