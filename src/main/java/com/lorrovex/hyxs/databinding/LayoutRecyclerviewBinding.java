/*
 * Binds the layout_recyclerview resource to a SmartRefreshLayout and a RecyclerView under a
 * LinearLayout root. Inflate builds the tree from the resource and passes its root to bind, which
 * looks up the refresh layout and then the list by id, reporting the first one missing by its
 * resource name; only when both are found does it build the instance.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout baseSrlMain;

  @NonNull
  public final RecyclerView rvMain;

  private LayoutRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout baseSrlMain, @NonNull RecyclerView rvMain) {
    this.rootView = rootView;
    this.baseSrlMain = baseSrlMain;
    this.rvMain = rvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if given, only supplies layout params; attaching is
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.baseSrlMain;
      SmartRefreshLayout baseSrlMain = ViewBindings.findChildViewById(rootView, id);
      if (baseSrlMain == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      return new LayoutRecyclerviewBinding((LinearLayout) rootView, baseSrlMain, rvMain);
    }
    // If baseSrlMain exists but rv_main does not, id still holds R.id.rv_main, so the message
    // names rv_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
