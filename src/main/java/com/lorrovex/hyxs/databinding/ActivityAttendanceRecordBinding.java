/*
 * Gives typed handles to the four required views of activity_attendance_record, an ImageView, a
 * RecyclerView and two TextViews inside a LinearLayout root. Callers get an instance from an
 * inflate overload, which inflates and then binds, or from bind on an existing view; the private
 * constructor leaves no other path. bind checks ids one after another and throws as soon as one is
 * not found, so a partly built binding is never returned.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityAttendanceRecordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivStudentImage;

  public final RecyclerView rvMain;

  public final TextView tvStudentGrade;

  public final TextView tvStudentName;

  private ActivityAttendanceRecordBinding(LinearLayout rootView, ImageView ivStudentImage,
      RecyclerView rvMain, TextView tvStudentGrade, TextView tvStudentName) {
    this.rootView = rootView;
    this.ivStudentImage = ivStudentImage;
    this.rvMain = rvMain;
    this.tvStudentGrade = tvStudentGrade;
    this.tvStudentName = tvStudentName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAttendanceRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAttendanceRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater apply the parent's layout
    // params without adding the root, so adding happens at most once, below.
    View root = inflater.inflate(R.layout.activity_attendance_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAttendanceRecordBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_student_image;
      ImageView ivStudentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentImage == null) {
        break missingId;
      }

      // rv_main is also used by other layouts here; R holds one int per id name and the lookup
      // only searches under this rootView, so the shared name does not clash.
      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tv_student_grade;
      TextView tvStudentGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentGrade == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      return new ActivityAttendanceRecordBinding((LinearLayout) rootView, ivStudentImage, rvMain,
          tvStudentGrade, tvStudentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
