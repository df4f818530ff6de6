/*
 * Gives typed access to the four required child views of the item_student_punishment_execution
 * layout, whose root is a LinearLayout. Both inflate overloads build the tree and pass its root to
 * bind. bind finds each child by id, one after another, and builds the binding only if all four
 * are present. If any is absent, bind throws a NullPointerException naming the first missing id.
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

public final class ItemStudentPunishmentExecutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageGridView igvImage;

  @NonNull
  public final TextView tvMarginTop;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private, so the only route to an instance is through bind, after all four
   * lookups have passed.
   */
  private ItemStudentPunishmentExecutionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageGridView igvImage, @NonNull TextView tvMarginTop, @NonNull TextView tvMemo,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.igvImage = igvImage;
    this.tvMarginTop = tvMarginTop;
    this.tvMemo = tvMemo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentPunishmentExecutionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentPunishmentExecutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce LayoutParams here; attaching is done by addView below,
    // and only when requested.
    View root = inflater.inflate(R.layout.item_student_punishment_execution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentPunishmentExecutionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if igvImage is present but tvMarginTop is absent, the break happens with id
    // equal to R.id.tvMarginTop, so tvMemo and tvTime are never looked up.
    missingId: {
      id = R.id.igvImage;
      ImageGridView igvImage = ViewBindings.findChildViewById(rootView, id);
      if (igvImage == null) {
        break missingId;
      }

      id = R.id.tvMarginTop;
      TextView tvMarginTop = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginTop == null) {
        break missingId;
      }

      id = R.id.tvMemo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemStudentPunishmentExecutionBinding((LinearLayout) rootView, igvImage,
          tvMarginTop, tvMemo, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name obtained from id, so it points to the exact view
    // that is missing from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
