/*
 * Exposes the activity_growth_details layout's SmartRefreshLayout and two RecyclerViews as final
 * fields beside the private LinearLayout root. Both inflate overloads end in bind. bind looks the
 * three children up by id in order and passes them to the private constructor, or throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityGrowthDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout baseSrlMain;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvMain;

  /**
   * Only bind constructs instances, after all three lookups succeeded.
   */
  private ActivityGrowthDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout baseSrlMain, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvMain) {
    this.rootView = rootView;
    this.baseSrlMain = baseSrlMain;
    this.rvCategory = rvCategory;
    this.rvMain = rvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrowthDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrowthDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params while the returned view stays
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_growth_details, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrowthDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This id is spelled baseSrlMain in camel case, unlike the snake-case ids that follow, and
      // the layout must use that exact spelling. If it is missing, the message names baseSrlMain
      // even when the other two ids are also absent.
      id = R.id.baseSrlMain;
      SmartRefreshLayout baseSrlMain = ViewBindings.findChildViewById(rootView, id);
      if (baseSrlMain == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityGrowthDetailsBinding((LinearLayout) rootView, baseSrlMain, rvCategory,
          rvMain);
    }
    // The failing id is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
