/*
 * Wraps a layout made of one ImageView used as the remote avatar. The inflate overloads both pass
 * the inflated view to bind, which performs no id lookups: the root is cast to ImageView and
 * stored twice, as the root and as ivRemoteAvatar, so both refer to the same view.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovex.hyxs.R;

/**
 * Exposes the strong references of the views in this layout file, and provides static
 * methods to inflate, bind and return a new instance of the layout.
 */
public final class ItemChatGeneralRemoteBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivRemoteAvatar;

  private ItemChatGeneralRemoteBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivRemoteAvatar) {
    this.rootView = rootView;
    this.ivRemoteAvatar = ivRemoteAvatar;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGeneralRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGeneralRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params while attach is forced false; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_chat_general_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGeneralRemoteBinding bind(@NonNull View rootView) {
    // The only check in bind, because a lone ImageView has no children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself becomes the avatar field; a non-ImageView root makes this cast throw
    // ClassCastException.
    ImageView ivRemoteAvatar = (ImageView) rootView;

    return new ItemChatGeneralRemoteBinding((ImageView) rootView, ivRemoteAvatar);
  }
}
