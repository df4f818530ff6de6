/*
 * Binds the item_teacher_eval_task layout, whose root is a ShadowLayout from the com.lihang
 * library, to an ImageView and five TextViews. Either inflate overload inflates the layout and
 * passes its root to bind. bind resolves the six views in order and either returns a complete
 * binding or throws, naming the first view it did not find.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lihang.ShadowLayout;

public final class ItemTeacherEvalTaskBinding implements ViewBinding {
  /**
   * Typed as ShadowLayout because bind casts the root to it; getRoot hands back this exact view.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final TextView tvCreateDt;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTaskTime;

  @NonNull
  public final TextView tvTitle;

  private ItemTeacherEvalTaskBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivCreate,
      @NonNull TextView tvCreateDt, @NonNull TextView tvCreateUser, @NonNull TextView tvDesc,
      @NonNull TextView tvTaskTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCreate = ivCreate;
    this.tvCreateDt = tvCreateDt;
    this.tvCreateUser = tvCreateUser;
    this.tvDesc = tvDesc;
    this.tvTaskTime = tvTaskTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherEvalTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherEvalTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_teacher_eval_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherEvalTaskBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, after a break, it still holds the id that failed;
    // for example, a layout lacking tv_desc exits here with id equal to R.id.tv_desc after three
    // successful lookups.
    missingId: {
      id = R.id.iv_create;
      ImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.tv_create_dt;
      TextView tvCreateDt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDt == null) {
        break missingId;
      }

      id = R.id.tv_create_user;
      TextView tvCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUser == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local is non-null at this point; a root of any type other than ShadowLayout throws
      // ClassCastException on this cast.
      return new ItemTeacherEvalTaskBinding((ShadowLayout) rootView, ivCreate, tvCreateDt,
          tvCreateUser, tvDesc, tvTaskTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
