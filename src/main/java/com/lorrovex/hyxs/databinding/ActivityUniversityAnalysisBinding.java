/*
 * Binds the activity_university_analysis layout, a LinearLayout root holding a SmartRefreshLayout,
 * an avatar ImageView, a RecyclerView, three TextViews and a FrameLayout. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up the seven children by id in
 * declaration order and builds the instance only when all of them are found, so every public field
 * is non-null. A missing child ends binding with a NullPointerException that carries its resource
 * name.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityUniversityAnalysisBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The SmartRefreshLayout found under id baseSrlMain; like every field here, it is assigned once
   * in the constructor.
   */
  @NonNull
  public final SmartRefreshLayout baseSrlMain;

  @NonNull
  public final ImageView ivStudentAvatar;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvAddScore;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final FrameLayout vTopBackground;

  private ActivityUniversityAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout baseSrlMain, @NonNull ImageView ivStudentAvatar,
      @NonNull RecyclerView rvMain, @NonNull TextView tvAddScore, @NonNull TextView tvClassName,
      @NonNull TextView tvStudentName, @NonNull FrameLayout vTopBackground) {
    this.rootView = rootView;
    this.baseSrlMain = baseSrlMain;
    this.ivStudentAvatar = ivStudentAvatar;
    this.rvMain = rvMain;
    this.tvAddScore = tvAddScore;
    this.tvClassName = tvClassName;
    this.tvStudentName = tvStudentName;
    this.vTopBackground = vTopBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniversityAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root's XML layout params are dropped and the
    // caller adds the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniversityAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false during inflation so that the layout's root is returned; attaching,
    // when asked, is done by the addView below.
    View root = inflater.inflate(R.layout.activity_university_analysis, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniversityAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break anywhere inside skips construction and goes to the throw, with id holding the lookup
    // that came back null.
    missingId: {
      id = R.id.baseSrlMain;
      SmartRefreshLayout baseSrlMain = ViewBindings.findChildViewById(rootView, id);
      if (baseSrlMain == null) {
        break missingId;
      }

      // For example, if baseSrlMain is present but iv_student_avatar is not, id equals
      // R.id.iv_student_avatar, the message names it, and rv_main onward is never looked up.
      id = R.id.iv_student_avatar;
      ImageView ivStudentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentAvatar == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tv_add_score;
      TextView tvAddScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAddScore == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.v_top_background;
      FrameLayout vTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (vTopBackground == null) {
        break missingId;
      }

      // Succeeds only when the view passed to bind is a LinearLayout; any other type throws a
      // ClassCastException at this cast.
      return new ActivityUniversityAnalysisBinding((LinearLayout) rootView, baseSrlMain,
          ivStudentAvatar, rvMain, tvAddScore, tvClassName, tvStudentName, vTopBackground);
    }
    // getResourceName resolves the failed id to its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
