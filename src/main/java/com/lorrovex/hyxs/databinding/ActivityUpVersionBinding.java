/*
 * Binds the views of the activity_up_version layout, including a CircleBar from the app's widget
 * package, to typed final fields. The inflate overloads load that layout and pass its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind resolves the eight child
 * views in a fixed order and returns a new instance only when all of them are present. Otherwise
 * it throws a NullPointerException that names the first missing id, and getRoot returns the root
 * LinearLayout.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.CircleBar;

public final class ActivityUpVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleBar circleBar;

  @NonNull
  public final TextView tvBtnInfo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvVersionInfo;

  @NonNull
  public final TextView tvVersionNowInfo;

  @NonNull
  public final RelativeLayout vStart;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ActivityUpVersionBinding(@NonNull LinearLayout rootView, @NonNull CircleBar circleBar,
      @NonNull TextView tvBtnInfo, @NonNull TextView tvContent, @NonNull TextView tvContentTitle,
      @NonNull TextView tvSpeed, @NonNull TextView tvVersionInfo, @NonNull TextView tvVersionNowInfo,
      @NonNull RelativeLayout vStart) {
    this.rootView = rootView;
    this.circleBar = circleBar;
    this.tvBtnInfo = tvBtnInfo;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.tvSpeed = tvSpeed;
    this.tvVersionInfo = tvVersionInfo;
    this.tvVersionNowInfo = tvVersionNowInfo;
    this.vStart = vStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so inflate returns the layout's own root and not the
    // parent; attaching, when asked for, happens through addView, and both paths then run the same
    // bind.
    View root = inflater.inflate(R.layout.activity_up_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpVersionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported below.
    int id;
    // Lookups run in field order, so if several views are missing, only the first in this order is
    // named in the exception.
    missingId: {
      id = R.id.circleBar;
      CircleBar circleBar = ViewBindings.findChildViewById(rootView, id);
      if (circleBar == null) {
        break missingId;
      }

      id = R.id.tv_btn_info;
      TextView tvBtnInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnInfo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_version_info;
      TextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      id = R.id.tv_version_now_info;
      TextView tvVersionNowInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNowInfo == null) {
        break missingId;
      }

      id = R.id.v_start;
      RelativeLayout vStart = ViewBindings.findChildViewById(rootView, id);
      if (vStart == null) {
        break missingId;
      }

      // The cast assumes that the layout's root is a LinearLayout, which matches the return type
      // of getRoot.
      return new ActivityUpVersionBinding((LinearLayout) rootView, circleBar, tvBtnInfo, tvContent,
          tvContentTitle, tvSpeed, tvVersionInfo, tvVersionNowInfo, vStart);
    }
    // Reached only through a break, with id still holding the constant of the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
