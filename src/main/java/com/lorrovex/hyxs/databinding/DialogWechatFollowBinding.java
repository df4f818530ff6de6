/*
 * Binds the dialog_wechat_follow layout, exposing its ImageView and TextView as final fields next
 * to the root LinearLayout. inflate builds the tree and delegates to bind. bind resolves both ids
 * in order and throws a NullPointerException naming the first one it cannot find.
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

public final class DialogWechatFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFollowWechat;

  @NonNull
  public final TextView tvFollowWechat;

  private DialogWechatFollowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFollowWechat, @NonNull TextView tvFollowWechat) {
    this.rootView = rootView;
    this.ivFollowWechat = ivFollowWechat;
    this.tvFollowWechat = tvFollowWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and lacks parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this returns the layout root; the root is added to parent below only
    // on request.
    View root = inflater.inflate(R.layout.dialog_wechat_follow, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatFollowBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id still set to the failed lookup; if ivFollowWechat is absent,
    // tvFollowWechat is never searched.
    missingId: {
      id = R.id.ivFollowWechat;
      ImageView ivFollowWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowWechat == null) {
        break missingId;
      }

      id = R.id.tvFollowWechat;
      TextView tvFollowWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowWechat == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogWechatFollowBinding((LinearLayout) rootView, ivFollowWechat, tvFollowWechat);
    }
    // For a missing tvFollowWechat, the message ends in id/tvFollowWechat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
