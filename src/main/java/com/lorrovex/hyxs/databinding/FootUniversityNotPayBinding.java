/*
 * Binds the foot_university_not_pay layout, whose ConstraintLayout root holds an image, a text
 * view and a LinearLayout, all required. inflate creates the tree detached, adds it to the parent
 * on request and passes it to bind. bind finds each child by id and throws for the first one
 * absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class FootUniversityNotPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final LinearLayout vOrder;

  /**
   * Private; bind calls it only after all three children were found.
   */
  private FootUniversityNotPayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvTips, @NonNull LinearLayout vOrder) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvTips = tvTips;
    this.vOrder = vOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootUniversityNotPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootUniversityNotPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params only; attachToParent true with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.foot_university_not_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootUniversityNotPayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_pic, tv_tips, v_order, and id keeps the last one tried, so the
    // error names the first gap.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_order;
      LinearLayout vOrder = ViewBindings.findChildViewById(rootView, id);
      if (vOrder == null) {
        break missingId;
      }

      // Unlike the other layouts here, the root is cast to ConstraintLayout; any other root type
      // throws ClassCastException.
      return new FootUniversityNotPayBinding((ConstraintLayout) rootView, ivPic, tvTips, vOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
