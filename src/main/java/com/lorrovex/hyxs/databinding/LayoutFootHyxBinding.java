/*
 * Gives typed access to the layout_foot_hyx layout and exposes only its root LinearLayout through
 * getRoot. inflate builds the tree, attaches it if asked, and passes it to bind, which just checks
 * and casts the root.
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

public final class LayoutFootHyxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutFootHyxBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFootHyxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFootHyxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_foot_hyx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFootHyxBinding bind(@NonNull View rootView) {
    // No child views are bound here, so the null check is the only validation apart from the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new LayoutFootHyxBinding((LinearLayout) rootView);
  }
}
