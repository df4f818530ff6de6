/*
 * Gives typed access to the five required children of the activity_fund_record_details layout (one
 * ImageView, one RecyclerView and three TextViews) plus the LinearLayout root. inflate creates the
 * layout and calls bind. bind resolves each child by id in order and hands them to the private
 * constructor, or throws a NullPointerException naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityFundRecordDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStudent;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  /**
   * Private, so bind is the only way in and every field is non-null once built.
   */
  private ActivityFundRecordDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStudent, @NonNull RecyclerView rvMain,
      @NonNull TextView tvStudentName, @NonNull TextView tvTime, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivStudent = ivStudent;
    this.rvMain = rvMain;
    this.tvStudentName = tvStudentName;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows layout params from parent here. Any attaching happens in the next
    // step, so bind always gets the layout's top view.
    View root = inflater.inflate(R.layout.activity_fund_record_details, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundRecordDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each null lookup breaks to the throw with id still set. If only rv_main is missing,
    // iv_student passes first and the message names rv_main.
    missingId: {
      id = R.id.iv_student;
      ImageView ivStudent = ViewBindings.findChildViewById(rootView, id);
      if (ivStudent == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a LinearLayout; any other root class throws
      // ClassCastException.
      return new ActivityFundRecordDetailsBinding((LinearLayout) rootView, ivStudent, rvMain,
          tvStudentName, tvTime, tvUser);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
