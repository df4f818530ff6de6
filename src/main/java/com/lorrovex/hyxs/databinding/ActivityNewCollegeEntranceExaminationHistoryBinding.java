/*
 * Binds a layout made of a LinearLayout root, a RecyclerView and a TextView to typed fields.
 * inflate builds the tree and passes its root to bind. bind checks rv_main and then tv_switch_task
 * and throws a NullPointerException naming the first one it cannot find, so a returned instance
 * has both fields set.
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

public final class ActivityNewCollegeEntranceExaminationHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvSwitchTask;

  /**
   * Private, and reached only from bind once both views are found.
   */
  private ActivityNewCollegeEntranceExaminationHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMain, @NonNull TextView tvSwitchTask) {
    this.rootView = rootView;
    this.rvMain = rvMain;
    this.tvSwitchTask = tvSwitchTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCollegeEntranceExaminationHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCollegeEntranceExaminationHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false whatever attachToParent says, so parent only shapes layout
    // params; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_new_college_entrance_examination_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCollegeEntranceExaminationHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tv_switch_task;
      TextView tvSwitchTask = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTask == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // pass.
      return new ActivityNewCollegeEntranceExaminationHistoryBinding((LinearLayout) rootView,
          rvMain, tvSwitchTask);
    }
    // Names the first missing id, for example "com.lorrovex.hyxs:id/rv_main" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
