/*
 * Binds a layout with four RoundCheckBottomGroup views and eight TextViews under a LinearLayout
 * root to public final fields. inflate creates the view tree and hands its root to bind. bind
 * finds each of the twelve views in turn, stops at the first one that is absent and throws a
 * NullPointerException carrying its resource name. A returned instance therefore never holds a
 * null view, and getRoot gives back the same LinearLayout that bind received.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.RoundCheckBottomGroup;

public final class ActivityNewCollegeEntranceExaminationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCheckBottomGroup groupFirstMain;

  @NonNull
  public final RoundCheckBottomGroup groupFirstSecondary;

  @NonNull
  public final RoundCheckBottomGroup groupSecondMain;

  @NonNull
  public final RoundCheckBottomGroup groupSecondSecondary;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSwitchTask;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskOrgName;

  @NonNull
  public final TextView tvTaskRemark;

  @NonNull
  public final TextView tvTaskTime;

  /**
   * Only bind calls this private constructor, and only after all twelve lookups have returned a
   * view.
   */
  private ActivityNewCollegeEntranceExaminationBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCheckBottomGroup groupFirstMain,
      @NonNull RoundCheckBottomGroup groupFirstSecondary,
      @NonNull RoundCheckBottomGroup groupSecondMain,
      @NonNull RoundCheckBottomGroup groupSecondSecondary, @NonNull TextView tvFirst,
      @NonNull TextView tvSecond, @NonNull TextView tvSubmit, @NonNull TextView tvSwitchTask,
      @NonNull TextView tvTaskName, @NonNull TextView tvTaskOrgName,
      @NonNull TextView tvTaskRemark, @NonNull TextView tvTaskTime) {
    this.rootView = rootView;
    this.groupFirstMain = groupFirstMain;
    this.groupFirstSecondary = groupFirstSecondary;
    this.groupSecondMain = groupSecondMain;
    this.groupSecondSecondary = groupSecondSecondary;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvSubmit = tvSubmit;
    this.tvSwitchTask = tvSwitchTask;
    this.tvTaskName = tvTaskName;
    this.tvTaskOrgName = tvTaskOrgName;
    this.tvTaskRemark = tvTaskRemark;
    this.tvTaskTime = tvTaskTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind cast to LinearLayout, not a newly built view.
    return rootView;
  }

  @NonNull
  public static ActivityNewCollegeEntranceExaminationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCollegeEntranceExaminationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through: the inflater is told false, and the root is added to
    // parent below only when asked. That step needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_college_entrance_examination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCollegeEntranceExaminationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.group_first_main;
      // The target type comes from this assignment, so if the view under group_first_main is of
      // another class, this line throws ClassCastException instead of reaching the null check.
      RoundCheckBottomGroup groupFirstMain = ViewBindings.findChildViewById(rootView, id);
      if (groupFirstMain == null) {
        break missingId;
      }

      id = R.id.group_first_secondary;
      RoundCheckBottomGroup groupFirstSecondary = ViewBindings.findChildViewById(rootView, id);
      if (groupFirstSecondary == null) {
        break missingId;
      }

      id = R.id.group_second_main;
      RoundCheckBottomGroup groupSecondMain = ViewBindings.findChildViewById(rootView, id);
      if (groupSecondMain == null) {
        break missingId;
      }

      id = R.id.group_second_secondary;
      RoundCheckBottomGroup groupSecondSecondary = ViewBindings.findChildViewById(rootView, id);
      if (groupSecondSecondary == null) {
        break missingId;
      }

      // The four groups are checked before the eight TextViews, so a layout missing both a group
      // and a TextView reports the group's id.
      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_switch_task;
      TextView tvSwitchTask = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTask == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_org_name;
      TextView tvTaskOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskOrgName == null) {
        break missingId;
      }

      id = R.id.tv_task_remark;
      TextView tvTaskRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRemark == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and then fails this cast with
      // ClassCastException.
      return new ActivityNewCollegeEntranceExaminationBinding((LinearLayout) rootView, groupFirstMain,
          groupFirstSecondary, groupSecondMain, groupSecondSecondary, tvFirst, tvSecond, tvSubmit,
          tvSwitchTask, tvTaskName, tvTaskOrgName, tvTaskRemark, tvTaskTime);
    }
    // The message carries the full resource name, for example "com.lorrovex.hyxs:id/tv_task_time" when
    // only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as an exception with its id in the message, rather than as a
    // null field met later by a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
