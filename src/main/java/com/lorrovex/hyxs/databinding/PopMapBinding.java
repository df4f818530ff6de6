/*
 * Binds the pop_map layout: a RelativeLayout root containing a Baidu MapView, an EditText, two
 * ImageViews, a RecyclerView, a TextView and three container layouts, two RelativeLayout and one
 * LinearLayout, all required. inflate builds the tree and bind resolves the nine children one by
 * one in field order. A single missing child aborts the whole bind with a NullPointerException
 * naming it; otherwise the root is cast and every view is passed to the private constructor.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.lorrovex.hyxs.R;

public final class PopMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapView bdMap;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rvPoi;

  @NonNull
  public final TextView tvSelection;

  @NonNull
  public final RelativeLayout vLoading;

  @NonNull
  public final LinearLayout vPoi;

  @NonNull
  public final RelativeLayout vTitle;

  /**
   * Only bind calls this, after all nine lookups returned non-null, so callers never get a binding
   * with some of these fields absent.
   */
  private PopMapBinding(@NonNull RelativeLayout rootView, @NonNull MapView bdMap,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull RecyclerView rvPoi, @NonNull TextView tvSelection, @NonNull RelativeLayout vLoading,
      @NonNull LinearLayout vPoi, @NonNull RelativeLayout vTitle) {
    this.rootView = rootView;
    this.bdMap = bdMap;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.rvPoi = rvPoi;
    this.tvSelection = tvSelection;
    this.vLoading = vLoading;
    this.vPoi = vPoi;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params to the inflater here; the view is attached by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The nine lookups run in the order bdMap, etSearch, ivBack, ivMore, rvPoi, tvSelection,
    // vLoading, vPoi, vTitle; if for example ivMore and vTitle are both missing, the break at
    // ivMore skips the rest and the message names only ivMore.
    missingId: {
      id = R.id.bdMap;
      MapView bdMap = ViewBindings.findChildViewById(rootView, id);
      if (bdMap == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rvPoi;
      RecyclerView rvPoi = ViewBindings.findChildViewById(rootView, id);
      if (rvPoi == null) {
        break missingId;
      }

      id = R.id.tvSelection;
      TextView tvSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvSelection == null) {
        break missingId;
      }

      id = R.id.vLoading;
      RelativeLayout vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      id = R.id.vPoi;
      LinearLayout vPoi = ViewBindings.findChildViewById(rootView, id);
      if (vPoi == null) {
        break missingId;
      }

      id = R.id.vTitle;
      RelativeLayout vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // The cast of the root comes after all nine lookups, so a root that is not a RelativeLayout
      // shows up as ClassCastException only when every child was found.
      return new PopMapBinding((RelativeLayout) rootView, bdMap, etSearch, ivBack, ivMore, rvPoi,
          tvSelection, vLoading, vPoi, vTitle);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null, and
    // getResourceName gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
