/*
 * Binds the item_dynamic layout: an ImageGridView, two ImageViews, seven TextViews and a nested
 * LinearLayout, all under a LinearLayout root. inflate builds the tree from the layout resource
 * and hands its root to bind. bind looks up the eleven children in a fixed order and builds the
 * binding only when every one is found, otherwise it throws with the first missing id. After that
 * the fields never change, so holders can keep one binding per item view and reuse it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.recycler.ImageGridView;

/**
 * Groups the views of one item so they are found once in bind rather than on every use.
 */
public final class ItemDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id like the rest, so the view under igvDynamic must be an ImageGridView for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ImageGridView igvDynamic;

  @NonNull
  public final ImageView ivCreateBy;

  @NonNull
  public final ImageView ivDynamicCommentMenu;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreatedBy;

  @NonNull
  public final TextView tvCreatedOnTime;

  @NonNull
  public final TextView tvDynamicCommentSplit;

  @NonNull
  public final TextView tvDynamicComments;

  @NonNull
  public final TextView tvDynamicDelete;

  @NonNull
  public final TextView tvDynamicGoods;

  /**
   * A LinearLayout inside the item, distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout vDynamicComment;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes only non-null views.
   */
  private ItemDynamicBinding(@NonNull LinearLayout rootView, @NonNull ImageGridView igvDynamic,
      @NonNull ImageView ivCreateBy, @NonNull ImageView ivDynamicCommentMenu,
      @NonNull TextView tvContent, @NonNull TextView tvCreatedBy, @NonNull TextView tvCreatedOnTime,
      @NonNull TextView tvDynamicCommentSplit, @NonNull TextView tvDynamicComments,
      @NonNull TextView tvDynamicDelete, @NonNull TextView tvDynamicGoods,
      @NonNull LinearLayout vDynamicComment) {
    this.rootView = rootView;
    this.igvDynamic = igvDynamic;
    this.ivCreateBy = ivCreateBy;
    this.ivDynamicCommentMenu = ivDynamicCommentMenu;
    this.tvContent = tvContent;
    this.tvCreatedBy = tvCreatedBy;
    this.tvCreatedOnTime = tvCreatedOnTime;
    this.tvDynamicCommentSplit = tvDynamicCommentSplit;
    this.tvDynamicComments = tvDynamicComments;
    this.tvDynamicDelete = tvDynamicDelete;
    this.tvDynamicGoods = tvDynamicGoods;
    this.vDynamicComment = vDynamicComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off in this call. With true, LayoutInflater would return parent, and the
    // lookups would run against the wrong view.
    View root = inflater.inflate(R.layout.item_dynamic, parent, false);
    // A true flag requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Eleven lookups share one exit. Each assigns id first, so a break carries the id that failed;
    // for example, if tvContent is missing, the four lookups after it never run and the message
    // names tvContent.
    missingId: {
      id = R.id.igvDynamic;
      // The result is assigned as an ImageGridView; a view of another type under this id throws
      // ClassCastException here rather than the missing-view exception.
      ImageGridView igvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (igvDynamic == null) {
        break missingId;
      }

      id = R.id.ivCreateBy;
      ImageView ivCreateBy = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateBy == null) {
        break missingId;
      }

      id = R.id.ivDynamicCommentMenu;
      ImageView ivDynamicCommentMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicCommentMenu == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCreatedBy;
      TextView tvCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedBy == null) {
        break missingId;
      }

      id = R.id.tvCreatedOnTime;
      TextView tvCreatedOnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedOnTime == null) {
        break missingId;
      }

      id = R.id.tvDynamicCommentSplit;
      TextView tvDynamicCommentSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicCommentSplit == null) {
        break missingId;
      }

      id = R.id.tvDynamicComments;
      TextView tvDynamicComments = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicComments == null) {
        break missingId;
      }

      id = R.id.tvDynamicDelete;
      TextView tvDynamicDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicDelete == null) {
        break missingId;
      }

      id = R.id.tvDynamicGoods;
      TextView tvDynamicGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicGoods == null) {
        break missingId;
      }

      id = R.id.vDynamicComment;
      LinearLayout vDynamicComment = ViewBindings.findChildViewById(rootView, id);
      if (vDynamicComment == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The root is then cast to LinearLayout, and
      // another root type throws ClassCastException.
      return new ItemDynamicBinding((LinearLayout) rootView, igvDynamic, ivCreateBy,
          ivDynamicCommentMenu, tvContent, tvCreatedBy, tvCreatedOnTime, tvDynamicCommentSplit,
          tvDynamicComments, tvDynamicDelete, tvDynamicGoods, vDynamicComment);
    }
    // Reached only by a break; getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
