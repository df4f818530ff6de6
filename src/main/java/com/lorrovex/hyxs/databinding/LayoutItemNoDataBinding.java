/*
 * Binds the layout_item_no_data resource, whose root LinearLayout is its only bound view: bind
 * checks for null, casts the root, and stores that same object as both rootView and vNoData.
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

public final class LayoutItemNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vNoData;

  private LayoutItemNoDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout vNoData) {
    this.rootView = rootView;
    this.vNoData = vNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; use the three-argument form to let a parent
    // supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemNoDataBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts and be stored, because casting null
    // succeeds in Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout vNoData = (LinearLayout) rootView;

    return new LayoutItemNoDataBinding((LinearLayout) rootView, vNoData);
  }
}
