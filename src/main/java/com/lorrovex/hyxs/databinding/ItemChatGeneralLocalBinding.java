/*
 * Wraps a layout whose whole content is one ImageView used as the local avatar. Both inflate
 * overloads end in bind, which does no child lookups: the root is cast to ImageView and stored
 * both as the root and as ivLocalAvatar, so the two fields hold the same view.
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
public final class ItemChatGeneralLocalBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivLocalAvatar;

  private ItemChatGeneralLocalBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivLocalAvatar) {
    this.rootView = rootView;
    this.ivLocalAvatar = ivLocalAvatar;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGeneralLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the avatar detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGeneralLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_chat_general_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGeneralLocalBinding bind(@NonNull View rootView) {
    // This null check is the only validation here, since there are no children to search for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an ImageView.
    ImageView ivLocalAvatar = (ImageView) rootView;

    return new ItemChatGeneralLocalBinding((ImageView) rootView, ivLocalAvatar);
  }
}
