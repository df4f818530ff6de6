/*
 * Gives typed access to the activity_student_punishment layout, whose root must be a LinearLayout
 * holding a SmartRefreshLayout (baseSrlMain) and a RecyclerView (rv_main). inflate creates the
 * tree and delegates to bind, which checks baseSrlMain first and rv_main second. The first absent
 * view aborts with a NullPointerException carrying its resource name. Both views are found by
 * searching below the root, so how deeply they are nested does not matter.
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

public final class ActivityStudentPunishmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout baseSrlMain;

  @NonNull
  public final RecyclerView rvMain;

  private ActivityStudentPunishmentBinding(@NonNull LinearLayout rootView,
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
  public static ActivityStudentPunishmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentPunishmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the returned view is the layout root itself;
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_student_punishment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentPunishmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.baseSrlMain;
      // The generic lookup casts to this variable's type, so a view under this id that is not a
      // SmartRefreshLayout throws ClassCastException here rather than the NullPointerException
      // below.
      SmartRefreshLayout baseSrlMain = ViewBindings.findChildViewById(rootView, id);
      if (baseSrlMain == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      // Both lookups succeeded; only now is the binding built, so it never holds a null view.
      return new ActivityStudentPunishmentBinding((LinearLayout) rootView, baseSrlMain, rvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
