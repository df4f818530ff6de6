/*
 * Gives typed access to the three required TextViews of the item_student_register_approval layout,
 * whose root is a LinearLayout. Both inflate overloads create the tree and pass its root to bind.
 * bind looks up the three children by id in order and builds the binding only if all are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemStudentRegisterApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvResultText;

  /**
   * The constructor is private, so instances exist only after bind has found all three views.
   */
  private ItemStudentRegisterApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMemo, @NonNull TextView tvReason, @NonNull TextView tvResultText) {
    this.rootView = rootView;
    this.tvMemo = tvMemo;
    this.tvReason = tvReason;
    this.tvResultText = tvResultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentRegisterApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentRegisterApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams here, but attaching waits for the addView call, which runs
    // only when attachToParent is true and so needs a non-null parent.
    View root = inflater.inflate(R.layout.item_student_register_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentRegisterApprovalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if tvMemo is found and tvReason is not, id holds R.id.tvReason at the break and
    // tvResultText is never searched.
    missingId: {
      id = R.id.tvMemo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvResultText;
      TextView tvResultText = ViewBindings.findChildViewById(rootView, id);
      if (tvResultText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemStudentRegisterApprovalBinding((LinearLayout) rootView, tvMemo, tvReason,
          tvResultText);
    }
    // getResourceName converts the id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
