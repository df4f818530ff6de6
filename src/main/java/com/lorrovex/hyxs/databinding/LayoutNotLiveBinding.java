/*
 * Binds the layout_not_live resource, whose root LinearLayout is exposed both as rootView and as
 * xDontdata; inflate builds the tree from the resource, and bind wraps its root without looking up
 * any children.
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

public final class LayoutNotLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout xDontdata;

  private LayoutNotLiveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout xDontdata) {
    this.rootView = rootView;
    this.xDontdata = xDontdata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params because attachToRoot is false;
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.layout_not_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotLiveBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, so the two fields never differ.
    LinearLayout xDontdata = (LinearLayout) rootView;

    return new LayoutNotLiveBinding((LinearLayout) rootView, xDontdata);
  }
}
