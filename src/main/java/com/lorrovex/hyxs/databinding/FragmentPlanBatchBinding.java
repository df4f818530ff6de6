/*
 * Binds the fragment_plan_batch layout to seven typed children and the root LinearLayout: a
 * RecyclerView, three TextViews and three LinearLayouts. inflate builds the view tree without
 * attaching it, optionally adds it to the parent, then calls bind. bind looks up each ID in the
 * order the fields are declared, and the first lookup returning null ends the search and throws.
 * Every public field is therefore non-null whenever a binding exists.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class FragmentPlanBatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from resource ID rv_main, not rvMain; search the layout for the snake_case name.
   */
  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvPlanBatch;

  @NonNull
  public final TextView tvPlanInfo;

  @NonNull
  public final TextView tvToUserSetting;

  /**
   * vContainer, vPlanBatch and vUserSettingUnknown must each be LinearLayouts in the layout file,
   * or the typed lookups in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout vContainer;

  @NonNull
  public final LinearLayout vPlanBatch;

  @NonNull
  public final LinearLayout vUserSettingUnknown;

  private FragmentPlanBatchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMain,
      @NonNull TextView tvPlanBatch, @NonNull TextView tvPlanInfo,
      @NonNull TextView tvToUserSetting, @NonNull LinearLayout vContainer,
      @NonNull LinearLayout vPlanBatch, @NonNull LinearLayout vUserSettingUnknown) {
    this.rootView = rootView;
    this.rvMain = rvMain;
    this.tvPlanBatch = tvPlanBatch;
    this.tvPlanInfo = tvPlanInfo;
    this.tvToUserSetting = tvToUserSetting;
    this.vContainer = vContainer;
    this.vPlanBatch = vPlanBatch;
    this.vUserSettingUnknown = vUserSettingUnknown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout's own root. The parent,
    // if any, only supplies layout parameters at this step.
    View root = inflater.inflate(R.layout.fragment_plan_batch, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanBatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first missing ID. If both tvPlanInfo and
    // vContainer were absent, for example, only tvPlanInfo would be reported.
    missingId: {
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, R.id.rv_main);
      if (rvMain == null) {
        id = R.id.rv_main;
        break missingId;
      }

      TextView tvPlanBatch = ViewBindings.findChildViewById(rootView, R.id.tvPlanBatch);
      if (tvPlanBatch == null) {
        id = R.id.tvPlanBatch;
        break missingId;
      }

      TextView tvPlanInfo = ViewBindings.findChildViewById(rootView, R.id.tvPlanInfo);
      if (tvPlanInfo == null) {
        id = R.id.tvPlanInfo;
        break missingId;
      }

      TextView tvToUserSetting = ViewBindings.findChildViewById(rootView, R.id.tvToUserSetting);
      if (tvToUserSetting == null) {
        id = R.id.tvToUserSetting;
        break missingId;
      }

      LinearLayout vContainer = ViewBindings.findChildViewById(rootView, R.id.vContainer);
      if (vContainer == null) {
        id = R.id.vContainer;
        break missingId;
      }

      LinearLayout vPlanBatch = ViewBindings.findChildViewById(rootView, R.id.vPlanBatch);
      if (vPlanBatch == null) {
        id = R.id.vPlanBatch;
        break missingId;
      }

      LinearLayout vUserSettingUnknown = ViewBindings.findChildViewById(rootView, R.id.vUserSettingUnknown);
      if (vUserSettingUnknown == null) {
        id = R.id.vUserSettingUnknown;
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must be a LinearLayout for this
      // cast.
      return new FragmentPlanBatchBinding((LinearLayout) rootView, rvMain, tvPlanBatch, tvPlanInfo,
          tvToUserSetting, vContainer, vPlanBatch, vUserSettingUnknown);
    }
    // The numeric ID is resolved to its package:type/name form for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
