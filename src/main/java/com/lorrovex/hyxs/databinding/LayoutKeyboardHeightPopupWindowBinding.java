/*
 * Binds the layout_keyboard_height_popup_window resource, whose root LinearLayout is the only view
 * exposed: bind rejects null, casts the root, and the instance holds that same object as both
 * rootView and vKeyboardHeight.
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

public final class LayoutKeyboardHeightPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vKeyboardHeight;

  private LayoutKeyboardHeightPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vKeyboardHeight) {
    this.rootView = rootView;
    this.vKeyboardHeight = vKeyboardHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardHeightPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardHeightPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attaching happens through the addView below, which throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_keyboard_height_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardHeightPopupWindowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout fails here with a ClassCastException, before an instance
    // is built.
    LinearLayout vKeyboardHeight = (LinearLayout) rootView;

    return new LayoutKeyboardHeightPopupWindowBinding((LinearLayout) rootView, vKeyboardHeight);
  }
}
