/*
 * Holds the views of one entry in the OA request form: a custom OaRequestView, a not-null flag
 * image and three text views inside a LinearLayout root. Callers get it through inflate, which
 * delegates to bind, or through bind on an existing view. bind resolves the five children in
 * declaration order and stops at the first one missing. The fields are final and public, so a
 * holder can read them directly but never reassign them.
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
import com.lorrovex.hyxs.widget.oa.OaRequestView;

public final class ItemOaRequestAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own OaRequestView; findChildViewById returns a generic type, so a view with
   * this id of another class fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final OaRequestView fdvMain;

  @NonNull
  public final ImageView ivNotNullFlag;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvOptionEnableType;

  @NonNull
  public final TextView tvOptionOrCheckType;

  private ItemOaRequestAddBinding(@NonNull LinearLayout rootView, @NonNull OaRequestView fdvMain,
      @NonNull ImageView ivNotNullFlag, @NonNull TextView tvItemDesc,
      @NonNull TextView tvOptionEnableType, @NonNull TextView tvOptionOrCheckType) {
    this.rootView = rootView;
    this.fdvMain = fdvMain;
    this.ivNotNullFlag = ivNotNullFlag;
    this.tvItemDesc = tvItemDesc;
    this.tvOptionEnableType = tvOptionEnableType;
    this.tvOptionOrCheckType = tvOptionOrCheckType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOaRequestAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOaRequestAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the parent only shapes
    // the root's layout params here.
    View root = inflater.inflate(R.layout.item_oa_request_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOaRequestAddBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so if both fdvMain and ivNotNullFlag are absent, only fdvMain is named in
      // the exception.
      id = R.id.fdvMain;
      OaRequestView fdvMain = ViewBindings.findChildViewById(rootView, id);
      if (fdvMain == null) {
        break missingId;
      }

      id = R.id.ivNotNullFlag;
      ImageView ivNotNullFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivNotNullFlag == null) {
        break missingId;
      }

      id = R.id.tvItemDesc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tvOptionEnableType;
      TextView tvOptionEnableType = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionEnableType == null) {
        break missingId;
      }

      id = R.id.tvOptionOrCheckType;
      TextView tvOptionOrCheckType = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionOrCheckType == null) {
        break missingId;
      }

      // Every lookup has passed at this point; the only cast left is the root to LinearLayout.
      return new ItemOaRequestAddBinding((LinearLayout) rootView, fdvMain, ivNotNullFlag, tvItemDesc,
          tvOptionEnableType, tvOptionOrCheckType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
