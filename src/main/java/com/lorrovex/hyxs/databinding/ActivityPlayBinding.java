/*
 * Binds the views of the activity_play layout to typed fields, so callers can reach them without
 * repeated lookups. Both inflate overloads inflate that layout and pass the result to bind. bind
 * finds the eleven child views by id in a fixed order and hands them, with the root, to the
 * private constructor. An instance is built only after every lookup succeeds, so each field is
 * non-null. If an id is absent, bind throws a NullPointerException naming it and no instance is
 * built.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityPlayBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private, so callers reach the root only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvCommentSubmit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvTeacher;

  /**
   * Typed as the GSYVideoPlayer library's player. If the view under R.id.videoPlay is another
   * class, the assignment in bind throws a ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlay;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityPlayBinding(@NonNull LinearLayout rootView, @NonNull EditText etComment,
      @NonNull ImageView ivGoods, @NonNull ImageView ivTeacher, @NonNull RecyclerView rvMain,
      @NonNull TextView tvCommentSubmit, @NonNull TextView tvContent, @NonNull TextView tvGood,
      @NonNull TextView tvGoods, @NonNull TextView tvSee, @NonNull TextView tvTeacher,
      @NonNull StandardGSYVideoPlayer videoPlay) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.ivGoods = ivGoods;
    this.ivTeacher = ivTeacher;
    this.rvMain = rvMain;
    this.tvCommentSubmit = tvCommentSubmit;
    this.tvContent = tvContent;
    this.tvGood = tvGood;
    this.tvGoods = tvGoods;
    this.tvSee = tvSee;
    this.tvTeacher = tvTeacher;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params here, and
    // attaching is done by hand below, so bind receives the inflated root rather than the parent
    // the inflater would return.
    View root = inflater.inflate(R.layout.activity_play, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each step stores its id before searching, so a break leaves id at the first view not found.
    // For example, if etComment and ivGoods are found but ivTeacher is not, id is R.id.ivTeacher
    // and no later view is looked up.
    missingId: {
      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivGoods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.ivTeacher;
      ImageView ivTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = R.id.rvMain;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tvCommentSubmit;
      TextView tvCommentSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentSubmit == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGood;
      TextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tvGoods;
      TextView tvGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tvSee;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tvTeacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.videoPlay;
      StandardGSYVideoPlayer videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityPlayBinding((LinearLayout) rootView, etComment, ivGoods, ivTeacher, rvMain,
          tvCommentSubmit, tvContent, tvGood, tvGoods, tvSee, tvTeacher, videoPlay);
    }
    // Reached only through a break. getResourceName turns the numeric id into the resource's full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
