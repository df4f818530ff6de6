/*
 * Inflates fragment_admit_batch and keeps typed references to its seven required children under a
 * LinearLayout root: a RecyclerView, three TextViews, two LinearLayouts and a NestedScrollView.
 * The inflate overloads build the tree and hand it to bind, which looks each child up by ID in a
 * fixed order. bind either returns a binding with every field non-null or throws, naming the first
 * ID it could not find. The binding only holds references; it sets no adapter, text or visibility
 * on them.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class FragmentAdmitBatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvAdmitBatch;

  @NonNull
  public final TextView tvAdmitInfo;

  @NonNull
  public final TextView tvToUserSetting;

  @NonNull
  public final LinearLayout vAdmitBatch;

  @NonNull
  public final NestedScrollView vContainer;

  @NonNull
  public final LinearLayout vUserSettingUnknown;

  private FragmentAdmitBatchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMain,
      @NonNull TextView tvAdmitBatch, @NonNull TextView tvAdmitInfo,
      @NonNull TextView tvToUserSetting, @NonNull LinearLayout vAdmitBatch,
      @NonNull NestedScrollView vContainer, @NonNull LinearLayout vUserSettingUnknown) {
    this.rootView = rootView;
    this.rvMain = rvMain;
    this.tvAdmitBatch = tvAdmitBatch;
    this.tvAdmitInfo = tvAdmitInfo;
    this.tvToUserSetting = tvToUserSetting;
    this.vAdmitBatch = vAdmitBatch;
    this.vContainer = vContainer;
    this.vUserSettingUnknown = vUserSettingUnknown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdmitBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdmitBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, passed with false, supplies the root's layout params without the inflater
    // attaching it; attaching is done below only on request.
    View root = inflater.inflate(R.layout.fragment_admit_batch, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdmitBatchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by resource name.
    int id;
    // Each break skips the return with id holding the failed ID; rv_main is tried first, so it is
    // the one named when several children are missing.
    missingId: {
      // findChildViewById searches the root's descendants at any depth but never the root itself,
      // so an ID carried by the root alone is reported as missing.
      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tv_admit_batch;
      TextView tvAdmitBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmitBatch == null) {
        break missingId;
      }

      id = R.id.tv_admit_info;
      TextView tvAdmitInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmitInfo == null) {
        break missingId;
      }

      id = R.id.tv_to_user_setting;
      TextView tvToUserSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvToUserSetting == null) {
        break missingId;
      }

      id = R.id.v_admit_batch;
      LinearLayout vAdmitBatch = ViewBindings.findChildViewById(rootView, id);
      if (vAdmitBatch == null) {
        break missingId;
      }

      id = R.id.v_container;
      // A view with this ID that is not a NestedScrollView throws ClassCastException on assignment
      // rather than the missing-view error.
      NestedScrollView vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      id = R.id.v_user_setting_unknown;
      LinearLayout vUserSettingUnknown = ViewBindings.findChildViewById(rootView, id);
      if (vUserSettingUnknown == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after all seven lookups pass.
      return new FragmentAdmitBatchBinding((LinearLayout) rootView, rvMain, tvAdmitBatch,
          tvAdmitInfo, tvToUserSetting, vAdmitBatch, vContainer, vUserSettingUnknown);
    }
    // A missing v_user_setting_unknown gives a message ending in ":id/v_user_setting_unknown".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
