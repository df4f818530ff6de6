/*
 * Gives typed access to the activity_student_score layout: a RecyclerView and two TextViews under
 * a LinearLayout root. inflate creates the tree and delegates to bind, which looks up
 * rv_student_score, tv_score_time and tv_score_title in that order. The binding is created only
 * when all three are present. Otherwise bind throws a NullPointerException naming the first
 * missing id, so callers never see a partly filled binding.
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

public final class ActivityStudentScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStudentScore;

  @NonNull
  public final TextView tvScoreTime;

  @NonNull
  public final TextView tvScoreTitle;

  /**
   * Only bind calls this, after checking each view, so the non-null annotations hold for every
   * instance.
   */
  private ActivityStudentScoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvStudentScore, @NonNull TextView tvScoreTime,
      @NonNull TextView tvScoreTitle) {
    this.rootView = rootView;
    this.rvStudentScore = rvStudentScore;
    this.tvScoreTime = tvScoreTime;
    this.tvScoreTitle = tvScoreTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root itself; parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_student_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentScoreBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      // Order matters only for error reporting: with both rv_student_score and tv_score_title
      // missing, the message names rv_student_score.
      id = R.id.rv_student_score;
      RecyclerView rvStudentScore = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentScore == null) {
        break missingId;
      }

      id = R.id.tv_score_time;
      // The two TextViews are told apart only by id, so swapping their ids in the layout would
      // swap these fields without any error.
      TextView tvScoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTime == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      TextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      return new ActivityStudentScoreBinding((LinearLayout) rootView, rvStudentScore, tvScoreTime,
          tvScoreTitle);
    }
    // Converts the int id to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
