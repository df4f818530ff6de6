/*
 * Binds the NestedScrollView-rooted fragment_call_history_pay layout to typed references for its
 * twelve required child views, so callers reach them without their own findViewById calls. Both
 * inflate overloads end in bind, which looks up each child by id, casts the root, and passes
 * everything to the private constructor. A binding therefore exists only once all twelve children
 * were found. The fields are final and set once, so a binding stays tied to the one view tree it
 * was built from.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class FragmentCallHistoryPayBinding implements ViewBinding {
  /**
   * Returned by getRoot and otherwise private; its NestedScrollView type depends on the cast made
   * in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivCaptureImage;

  @NonNull
  public final ImageView ivDurationRefresh;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final TextView tvDurationAll;

  @NonNull
  public final TextView tvDurationRemain;

  @NonNull
  public final TextView tvDurationUsed;

  @NonNull
  public final TextView tvPackageTitle;

  @NonNull
  public final TextView tvPayWayTitle;

  @NonNull
  public final LinearLayout vCaptureImage;

  /**
   * Typed TextView although the LinearLayout fields share its v prefix; the view found under
   * R.id.v_pay must therefore be a TextView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView vPay;

  @NonNull
  public final LinearLayout vPayHistory;

  @NonNull
  public final LinearLayout vPayWay;

  private FragmentCallHistoryPayBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivCaptureImage, @NonNull ImageView ivDurationRefresh,
      @NonNull RecyclerView rvPackage, @NonNull TextView tvDurationAll,
      @NonNull TextView tvDurationRemain, @NonNull TextView tvDurationUsed,
      @NonNull TextView tvPackageTitle, @NonNull TextView tvPayWayTitle,
      @NonNull LinearLayout vCaptureImage, @NonNull TextView vPay,
      @NonNull LinearLayout vPayHistory, @NonNull LinearLayout vPayWay) {
    this.rootView = rootView;
    this.ivCaptureImage = ivCaptureImage;
    this.ivDurationRefresh = ivDurationRefresh;
    this.rvPackage = rvPackage;
    this.tvDurationAll = tvDurationAll;
    this.tvDurationRemain = tvDurationRemain;
    this.tvDurationUsed = tvDurationUsed;
    this.tvPackageTitle = tvPackageTitle;
    this.tvPayWayTitle = tvPayWayTitle;
    this.vCaptureImage = vCaptureImage;
    this.vPay = vPay;
    this.vPayHistory = vPayHistory;
    this.vPayWay = vPayWay;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentCallHistoryPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallHistoryPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment fixed at false, so a parent only supplies layout params. When
    // attachment is requested, addView below does it, which needs a non-null parent or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_call_history_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The local id is reassigned before every lookup, so a null result that breaks out of the
   * missingId block leaves id holding the id that failed. For example, if only R.id.rv_package is
   * absent, the first two lookups succeed and the exception names rv_package.
   */
  @NonNull
  public static FragmentCallHistoryPayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.iv_capture_image;
      ImageView ivCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptureImage == null) {
        break missingId;
      }

      id = R.id.iv_duration_refresh;
      ImageView ivDurationRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivDurationRefresh == null) {
        break missingId;
      }

      id = R.id.rv_package;
      RecyclerView rvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPackage == null) {
        break missingId;
      }

      id = R.id.tv_duration_all;
      TextView tvDurationAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationAll == null) {
        break missingId;
      }

      id = R.id.tv_duration_remain;
      TextView tvDurationRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationRemain == null) {
        break missingId;
      }

      id = R.id.tv_duration_used;
      TextView tvDurationUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationUsed == null) {
        break missingId;
      }

      id = R.id.tv_package_title;
      TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_way_title;
      TextView tvPayWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWayTitle == null) {
        break missingId;
      }

      id = R.id.v_capture_image;
      LinearLayout vCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (vCaptureImage == null) {
        break missingId;
      }

      id = R.id.v_pay;
      TextView vPay = ViewBindings.findChildViewById(rootView, id);
      if (vPay == null) {
        break missingId;
      }

      id = R.id.v_pay_history;
      LinearLayout vPayHistory = ViewBindings.findChildViewById(rootView, id);
      if (vPayHistory == null) {
        break missingId;
      }

      id = R.id.v_pay_way;
      LinearLayout vPayWay = ViewBindings.findChildViewById(rootView, id);
      if (vPayWay == null) {
        break missingId;
      }

      // Assumes the layout root is a NestedScrollView; a root of another type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new FragmentCallHistoryPayBinding((NestedScrollView) rootView, ivCaptureImage,
          ivDurationRefresh, rvPackage, tvDurationAll, tvDurationRemain, tvDurationUsed,
          tvPackageTitle, tvPayWayTitle, vCaptureImage, vPay, vPayHistory, vPayWay);
    }
    // Reached only through a break. getResourceName turns the stored int into a readable resource
    // name for the message, and the method throws rather than returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
