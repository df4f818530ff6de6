/*
 * Wraps the foot_online_service_details_not_comment layout, which has a LinearLayout root and no
 * child views kept as fields.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovex.hyxs.R;

public final class FootOnlineServiceDetailsNotCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FootOnlineServiceDetailsNotCommentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootOnlineServiceDetailsNotCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootOnlineServiceDetailsNotCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards; with attachToParent true, a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.foot_online_service_details_not_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootOnlineServiceDetailsNotCommentBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is for a null root, which throws with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new FootOnlineServiceDetailsNotCommentBinding((LinearLayout) rootView);
  }
}
