/*
 * Binds the item_teacher_style layout, a LinearLayout root holding an ImageView and a
 * RecyclerView, through the same inflate-and-bind path as its neighbours. The RecyclerView is
 * exposed as is, with no adapter or layout manager set here.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemTeacherStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView rvMain;

  private ItemTeacherStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull RecyclerView rvMain) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rvMain = rvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_teacher_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are the camelCase names ivAvatar and rvMain, so the layout must declare exactly
      // these; ivAvatar is checked first, so when both are absent the message names ivAvatar.
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rvMain;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      return new ItemTeacherStyleBinding((LinearLayout) rootView, ivAvatar, rvMain);
    }
    // Only reachable by a break, with id on the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
