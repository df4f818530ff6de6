/*
 * Turns the item_chat_image_grid layout into an object with typed references to its views. inflate
 * builds the view tree and hands the root to bind, which finds two ImageGridView instances and two
 * RelativeLayout containers by id and stores them, with the root, in a new instance. Both the
 * local and the remote sets are required, so a layout lacking any of the four views makes bind
 * throw rather than return.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.recycler.ImageGridView;

public final class ItemChatImageGridBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so the layout's top element
   * must be one or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageGridView igvLocalImage;

  @NonNull
  public final ImageGridView igvRemoteImage;

  @NonNull
  public final RelativeLayout vChatLocal;

  @NonNull
  public final RelativeLayout vChatRemote;

  private ItemChatImageGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageGridView igvLocalImage, @NonNull ImageGridView igvRemoteImage,
      @NonNull RelativeLayout vChatLocal, @NonNull RelativeLayout vChatRemote) {
    this.rootView = rootView;
    this.igvLocalImage = igvLocalImage;
    this.igvRemoteImage = igvRemoteImage;
    this.vChatLocal = vChatLocal;
    this.vChatRemote = vChatRemote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout's own root; when the
    // caller wants it attached, addView does that next.
    View root = inflater.inflate(R.layout.item_chat_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImageGridBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.igvLocalImage;
      ImageGridView igvLocalImage = ViewBindings.findChildViewById(rootView, id);
      if (igvLocalImage == null) {
        break missingId;
      }

      id = R.id.igvRemoteImage;
      ImageGridView igvRemoteImage = ViewBindings.findChildViewById(rootView, id);
      if (igvRemoteImage == null) {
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

      return new ItemChatImageGridBinding((LinearLayout) rootView, igvLocalImage, igvRemoteImage,
          vChatLocal, vChatRemote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
