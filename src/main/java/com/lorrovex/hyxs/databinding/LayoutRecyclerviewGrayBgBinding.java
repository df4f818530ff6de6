/*
 * Binds the layout_recyclerview_gray_bg resource, exposing its LinearLayout root, a
 * SmartRefreshLayout and a RecyclerView. The inflate overloads build the tree and hand its root to
 * bind, which resolves baseSrlMain before rv_main and builds the instance only when both exist, so
 * its fields are never null.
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

public final class LayoutRecyclerviewGrayBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout baseSrlMain;

  @NonNull
  public final RecyclerView rvMain;

  private LayoutRecyclerviewGrayBgBinding(@NonNull LinearLayout rootView,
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
  public static LayoutRecyclerviewGrayBgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is built without parent layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewGrayBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; the explicit addView below does the attaching and
    // throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_recyclerview_gray_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewGrayBgBinding bind(@NonNull View rootView) {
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

      return new LayoutRecyclerviewGrayBgBinding((LinearLayout) rootView, baseSrlMain, rvMain);
    }
    // id is the first failed lookup: when the refresh layout is absent, the list is never searched
    // and the message names baseSrlMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
