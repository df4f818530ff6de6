/*
 * Binds the fragment_student_s_v layout into one object of typed fields: image, text and recycler
 * views, a NestedScrollView, and two nested bindings for included no-data layouts. inflate builds
 * the tree, and bind finds each required view by id in a fixed order, throwing on the first one
 * absent. For each of the two included layouts, bind finds its root view and passes it to
 * LayoutItemNoDataBinding.bind, so both inner bindings exist before the outer one is built. A
 * built instance therefore holds a non-null reference for every field, with the root available
 * from getRoot.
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

public final class FragmentStudentSVBinding implements ViewBinding {
  /**
   * Root of the layout, typed as LinearLayout. bind casts to this type only after all lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a plain view, so the included layout's own views are
   * reached through this object. iRewardNoData below is built the same way from a different id.
   */
  @NonNull
  public final LayoutItemNoDataBinding iPositionNoData;

  @NonNull
  public final LayoutItemNoDataBinding iRewardNoData;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Lookups search every level beneath the root, so views nested inside nsv, if any, are found the
   * same way as its siblings.
   */
  @NonNull
  public final NestedScrollView nsv;

  /**
   * rvPosition and rvReward are two separate RecyclerViews. This class sets no adapter or layout
   * manager on either.
   */
  @NonNull
  public final RecyclerView rvPosition;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final TextView tvAddPosition;

  @NonNull
  public final TextView tvAddReward;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvClassTitle;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIdTitle;

  @NonNull
  public final TextView tvPolitics;

  @NonNull
  public final TextView tvPoliticsTitle;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTeacherTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the two nested bindings in place of the included views. It is private, so only bind
   * builds an instance.
   */
  private FragmentStudentSVBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutItemNoDataBinding iPositionNoData,
      @NonNull LayoutItemNoDataBinding iRewardNoData, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivPosition, @NonNull ImageView ivReward, @NonNull ImageView ivTitle,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView rvPosition,
      @NonNull RecyclerView rvReward, @NonNull TextView tvAddPosition,
      @NonNull TextView tvAddReward, @NonNull TextView tvClass, @NonNull TextView tvClassTitle,
      @NonNull TextView tvId, @NonNull TextView tvIdTitle, @NonNull TextView tvPolitics,
      @NonNull TextView tvPoliticsTitle, @NonNull TextView tvPosition,
      @NonNull TextView tvReward, @NonNull TextView tvStudentName, @NonNull TextView tvTeacher,
      @NonNull TextView tvTeacherTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iPositionNoData = iPositionNoData;
    this.iRewardNoData = iRewardNoData;
    this.ivAvatar = ivAvatar;
    this.ivPosition = ivPosition;
    this.ivReward = ivReward;
    this.ivTitle = ivTitle;
    this.nsv = nsv;
    this.rvPosition = rvPosition;
    this.rvReward = rvReward;
    this.tvAddPosition = tvAddPosition;
    this.tvAddReward = tvAddReward;
    this.tvClass = tvClass;
    this.tvClassTitle = tvClassTitle;
    this.tvId = tvId;
    this.tvIdTitle = tvIdTitle;
    this.tvPolitics = tvPolitics;
    this.tvPoliticsTitle = tvPoliticsTitle;
    this.tvPosition = tvPosition;
    this.tvReward = tvReward;
    this.tvStudentName = tvStudentName;
    this.tvTeacher = tvTeacher;
    this.tvTeacherTitle = tvTeacherTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching. The root gets layout params only when a
   * container later adds it.
   */
  @NonNull
  public static FragmentStudentSVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentSVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root that bind
    // needs. A non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_student_s_v, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentSVBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.i_position_no_data;
      // Looked up as a plain View because only its id is needed here. It is then handed to
      // LayoutItemNoDataBinding.bind to build the nested binding.
      View iPositionNoData = ViewBindings.findChildViewById(rootView, id);
      if (iPositionNoData == null) {
        break missingId;
      }
      // Any exception thrown by the inner bind propagates out of this method, and the lookups that
      // follow never run.
      LayoutItemNoDataBinding binditPositionNoData = LayoutItemNoDataBinding.bind(iPositionNoData);

      // Second included layout, bound the same way under its own id, so the two nested bindings
      // wrap different subtrees.
      id = R.id.i_reward_no_data;
      View iRewardNoData = ViewBindings.findChildViewById(rootView, id);
      if (iRewardNoData == null) {
        break missingId;
      }
      LayoutItemNoDataBinding binditRewardNoData = LayoutItemNoDataBinding.bind(iRewardNoData);

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_position;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_position;
      RecyclerView rvPosition = ViewBindings.findChildViewById(rootView, id);
      if (rvPosition == null) {
        break missingId;
      }

      // The second RecyclerView is found and checked exactly like the first.
      id = R.id.rv_reward;
      RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      id = R.id.tv_add_position;
      TextView tvAddPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPosition == null) {
        break missingId;
      }

      id = R.id.tv_add_reward;
      TextView tvAddReward = ViewBindings.findChildViewById(rootView, id);
      if (tvAddReward == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_class_title;
      TextView tvClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTitle == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_id_title;
      TextView tvIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_politics;
      TextView tvPolitics = ViewBindings.findChildViewById(rootView, id);
      if (tvPolitics == null) {
        break missingId;
      }

      id = R.id.tv_politics_title;
      TextView tvPoliticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliticsTitle == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_teacher_title;
      TextView tvTeacherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. The nested bindings, not the raw included
      // views, are passed to the constructor, and the cast of the root to LinearLayout happens
      // here.
      return new FragmentStudentSVBinding((LinearLayout) rootView, binditPositionNoData,
          binditRewardNoData, ivAvatar, ivPosition, ivReward, ivTitle, nsv, rvPosition, rvReward,
          tvAddPosition, tvAddReward, tvClass, tvClassTitle, tvId, tvIdTitle, tvPolitics,
          tvPoliticsTitle, tvPosition, tvReward, tvStudentName, tvTeacher, tvTeacherTitle, tvTitle);
    }
    // For example, if tv_id is absent, the two included layouts and eleven more views are found
    // first. The fourteenth lookup then breaks out with id set to R.id.tv_id, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
