/*
 * Binds the layout_not_more_message resource, exposing only its root LinearLayout and no child
 * views; inflate builds the tree from the resource and hands the root to bind, which checks it and
 * wraps it.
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

public final class LayoutNotMoreMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutNotMoreMessageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotMoreMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotMoreMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_not_more_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotMoreMessageBinding bind(@NonNull View rootView) {
    // Needed because the cast below lets null through, so a null root would otherwise yield an
    // instance whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutNotMoreMessageBinding((LinearLayout) rootView);
  }
}
