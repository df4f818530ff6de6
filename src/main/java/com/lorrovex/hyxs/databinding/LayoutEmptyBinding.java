/*
 * Gives typed access to the layout_empty layout, whose root LinearLayout is also exposed as
 * xDontdata. No children are looked up, so bind can fail only on a null or non-LinearLayout root.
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

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout xDontdata;

  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout xDontdata) {
    this.rootView = rootView;
    this.xDontdata = xDontdata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is what reports a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // xDontdata is the root itself, so it and getRoot() are the same view.
    LinearLayout xDontdata = (LinearLayout) rootView;

    return new LayoutEmptyBinding((LinearLayout) rootView, xDontdata);
  }
}
