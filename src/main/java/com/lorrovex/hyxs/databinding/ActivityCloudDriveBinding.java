/*
 * Inflates the activity_cloud_drive layout and binds eight views from it: a BottomBar, a
 * ViewPager2 under vp_main, three ImageViews, a TextView under tv_title, a Space under v_title_bar
 * and the RelativeLayout under v_title_container. inflate creates the tree, bind resolves each id
 * in a fixed order, and the private constructor stores the results with the root LinearLayout.
 * Every public field is final and non-null once an instance exists, so callers can use the fields
 * without checks.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrovex.hyxs.R;
import com.roughike.bottombar.BottomBar;

public final class ActivityCloudDriveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Space vTitleBar;

  @NonNull
  public final RelativeLayout vTitleContainer;

  @NonNull
  public final ViewPager2 vpMain;

  private ActivityCloudDriveBinding(@NonNull LinearLayout rootView, @NonNull BottomBar bottomBar,
      @NonNull ImageView ivBack, @NonNull ImageView ivDownload, @NonNull ImageView ivSearch,
      @NonNull TextView tvTitle, @NonNull Space vTitleBar,
      @NonNull RelativeLayout vTitleContainer, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.ivSearch = ivSearch;
    this.tvTitle = tvTitle;
    this.vTitleBar = vTitleBar;
    this.vTitleContainer = vTitleContainer;
    this.vpMain = vpMain;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, whether or not inflate attached it to
   * a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment. Because there is no parent to create layout params
   * from, the layout_ attributes on the root element are not applied at inflation.
   */
  @NonNull
  public static ActivityCloudDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cloud_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudDriveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below. A run that finds
    // all eight views returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.bottom_bar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_title_bar;
      Space vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      id = R.id.v_title_container;
      RelativeLayout vTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (vTitleContainer == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      return new ActivityCloudDriveBinding((LinearLayout) rootView, bottomBar, ivBack, ivDownload,
          ivSearch, tvTitle, vTitleBar, vTitleContainer, vpMain);
    }
    // Example: if bottom_bar is present but iv_back is not, the block exits with id equal to
    // R.id.iv_back. The exception then names iv_back, and the later six ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
