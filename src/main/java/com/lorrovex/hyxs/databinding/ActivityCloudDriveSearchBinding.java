/*
 * Inflates the activity_cloud_drive_search layout and binds five views: an EditText under
 * et_search, ImageViews under iv_back and iv_search, a FrameLayout under v_fragment and a Space
 * under v_title_bar. inflate hands the inflated root to bind, which looks up each id and stops at
 * the first one missing. Otherwise bind wraps the five views and the root LinearLayout in a holder
 * whose fields are final.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityCloudDriveSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final FrameLayout vFragment;

  @NonNull
  public final Space vTitleBar;

  private ActivityCloudDriveSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull FrameLayout vFragment, @NonNull Space vTitleBar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.vFragment = vFragment;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudDriveSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudDriveSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cloud_drive_search, parent, false);
    // With attachToParent true, the parent must be non-null. The root is added as the parent's
    // last child, using the layout params created during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudDriveSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order et_search, iv_back, iv_search, v_fragment, v_title_bar. id is
    // overwritten before each one, so it always holds the id of the lookup just tried.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.v_fragment;
      FrameLayout vFragment = ViewBindings.findChildViewById(rootView, id);
      if (vFragment == null) {
        break missingId;
      }

      id = R.id.v_title_bar;
      Space vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      // This line is reached only when all five lookups returned non-null, which is what lets the
      // constructor's parameters be marked NonNull.
      return new ActivityCloudDriveSearchBinding((LinearLayout) rootView, etSearch, ivBack,
          ivSearch, vFragment, vTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
