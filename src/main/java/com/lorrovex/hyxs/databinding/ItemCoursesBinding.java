/*
 * Binds the item_courses layout to typed view fields. Either inflate builds the view tree from the
 * layout resource and passes its root to bind, or a caller hands bind a tree that is already
 * inflated. bind finds nine child views by id in a fixed order and builds the object only when all
 * of them are found, so every public field is non-null for the life of the binding. The root must
 * be a LinearLayout, because bind casts it to that type.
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

/**
 * Holds view references and no other state; each field is set once by the private constructor,
 * which only bind reaches.
 */
public final class ItemCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvBofang;

  @NonNull
  public final TextView tvDianzan;

  @NonNull
  public final TextView tvPinglun;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTimu;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vContent;

  @NonNull
  public final LinearLayout vMore;

  /**
   * Called only from bind after every lookup has succeeded, so no argument is null here.
   */
  private ItemCoursesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvBofang, @NonNull TextView tvDianzan, @NonNull TextView tvPinglun,
      @NonNull TextView tvTeacher, @NonNull TextView tvTimu, @NonNull TextView tvTitle,
      @NonNull LinearLayout vContent, @NonNull LinearLayout vMore) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvBofang = tvBofang;
    this.tvDianzan = tvDianzan;
    this.tvPinglun = tvPinglun;
    this.tvTeacher = tvTeacher;
    this.tvTimu = tvTimu;
    this.tvTitle = tvTitle;
    this.vContent = vContent;
    this.vMore = vMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. With true, LayoutInflater
    // would return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_courses, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each lookup stores its id before the null check, so a break leaves id holding the first one
    // not found. For example, if both tv_timu and v_more are absent, the message names tv_timu.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_bofang;
      TextView tvBofang = ViewBindings.findChildViewById(rootView, id);
      if (tvBofang == null) {
        break missingId;
      }

      id = R.id.tv_dianzan;
      TextView tvDianzan = ViewBindings.findChildViewById(rootView, id);
      if (tvDianzan == null) {
        break missingId;
      }

      id = R.id.tv_pinglun;
      TextView tvPinglun = ViewBindings.findChildViewById(rootView, id);
      if (tvPinglun == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_timu;
      TextView tvTimu = ViewBindings.findChildViewById(rootView, id);
      if (tvTimu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_content;
      LinearLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.v_more;
      LinearLayout vMore = ViewBindings.findChildViewById(rootView, id);
      if (vMore == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException instead of the missing-view message.
      return new ItemCoursesBinding((LinearLayout) rootView, ivImage, tvBofang, tvDianzan, tvPinglun,
          tvTeacher, tvTimu, tvTitle, vContent, vMore);
    }
    // getResourceName turns the int id into its full resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
