/*
 * Wraps the item_chat_video layout in an object holding its views. inflate creates the view tree
 * and delegates to bind, which fetches an ImageView and a duration TextView for each of the local
 * and remote sides plus their two RelativeLayout containers. All six references, and the root, are
 * final and set once by the private constructor, so a binding either has every view or is never
 * created.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemChatVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLocalVideoImage;

  @NonNull
  public final ImageView ivRemoteVideoImage;

  /**
   * bind only finds this view; it sets no text, so whatever the layout defines stays until other
   * code changes it.
   */
  @NonNull
  public final TextView tvLocalVideoDuration;

  @NonNull
  public final TextView tvRemoteVideoDuration;

  @NonNull
  public final RelativeLayout vChatLocal;

  @NonNull
  public final RelativeLayout vChatRemote;

  /**
   * Private, so the only way to obtain an instance is through inflate or bind, after all six
   * lookups have succeeded.
   */
  private ItemChatVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLocalVideoImage, @NonNull ImageView ivRemoteVideoImage,
      @NonNull TextView tvLocalVideoDuration, @NonNull TextView tvRemoteVideoDuration,
      @NonNull RelativeLayout vChatLocal, @NonNull RelativeLayout vChatRemote) {
    this.rootView = rootView;
    this.ivLocalVideoImage = ivLocalVideoImage;
    this.ivRemoteVideoImage = ivRemoteVideoImage;
    this.tvLocalVideoDuration = tvLocalVideoDuration;
    this.tvRemoteVideoDuration = tvRemoteVideoDuration;
    this.vChatLocal = vChatLocal;
    this.vChatRemote = vChatRemote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps the return value the inflated root; with true the
    // inflater would return the parent, and bind would search that tree instead.
    View root = inflater.inflate(R.layout.item_chat_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatVideoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups run in field order, so with two views missing the error reports the earlier one;
    // e.g. if ivRemoteVideoImage and vChatLocal are both absent, id is R.id.ivRemoteVideoImage
    // when the block is left.
    missingId: {
      id = R.id.ivLocalVideoImage;
      ImageView ivLocalVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalVideoImage == null) {
        break missingId;
      }

      id = R.id.ivRemoteVideoImage;
      ImageView ivRemoteVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteVideoImage == null) {
        break missingId;
      }

      id = R.id.tvLocalVideoDuration;
      TextView tvLocalVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalVideoDuration == null) {
        break missingId;
      }

      id = R.id.tvRemoteVideoDuration;
      TextView tvRemoteVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteVideoDuration == null) {
        break missingId;
      }

      id = R.id.vChatLocal;
      RelativeLayout vChatLocal = ViewBindings.findChildViewById(rootView, id);
      if (vChatLocal == null) {
        break missingId;
      }

      id = R.id.vChatRemote;
      RelativeLayout vChatRemote = ViewBindings.findChildViewById(rootView, id);
      if (vChatRemote == null) {
        break missingId;
      }

      return new ItemChatVideoBinding((LinearLayout) rootView, ivLocalVideoImage,
          ivRemoteVideoImage, tvLocalVideoDuration, tvRemoteVideoDuration, vChatLocal, vChatRemote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
