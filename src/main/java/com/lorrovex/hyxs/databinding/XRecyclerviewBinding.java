/*
 * Binds the x_recyclerview layout, whose root is the RecyclerView itself, so getRoot and
 * xRecyclerview return the same object. Inflation follows the usual path into bind, which needs no
 * child lookup and only casts the root.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovex.hyxs.R;

/**
 * A view binding class for the view {@code x_recyclerview.xml}.
 */
public final class XRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView xRecyclerview;

  private XRecyclerviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView xRecyclerview) {
    this.rootView = rootView;
    this.xRecyclerview = xRecyclerview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static XRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XRecyclerviewBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is the only thing that keeps a null root
    // out of the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the named view; a root of any other type throws ClassCastException.
    RecyclerView xRecyclerview = (RecyclerView) rootView;

    return new XRecyclerviewBinding((RecyclerView) rootView, xRecyclerview);
  }
}
