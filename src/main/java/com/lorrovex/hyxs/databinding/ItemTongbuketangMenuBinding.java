/*
 * Binds the item_tongbuketang_menu layout's one ImageView and one TextView into typed fields,
 * reached through the inflate overloads or directly through bind. bind checks the image first and
 * the title second and throws a NullPointerException naming whichever is absent first, so no
 * binding is built with a missing view.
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

public final class ItemTongbuketangMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemTongbuketangMenuImg;

  @NonNull
  public final TextView itemTongbuketangMenuTitle;

  private ItemTongbuketangMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemTongbuketangMenuImg, @NonNull TextView itemTongbuketangMenuTitle) {
    this.rootView = rootView;
    this.itemTongbuketangMenuImg = itemTongbuketangMenuImg;
    this.itemTongbuketangMenuTitle = itemTongbuketangMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTongbuketangMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTongbuketangMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here; the root is added to it solely by the
    // addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tongbuketang_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTongbuketangMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.item_tongbuketang_menu_img;
      ImageView itemTongbuketangMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (itemTongbuketangMenuImg == null) {
        break missingId;
      }

      id = R.id.item_tongbuketang_menu_title;
      TextView itemTongbuketangMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTongbuketangMenuTitle == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ItemTongbuketangMenuBinding((LinearLayout) rootView, itemTongbuketangMenuImg,
          itemTongbuketangMenuTitle);
    }
    // If the image is missing, id still holds R.id.item_tongbuketang_menu_img, so its full
    // resource name goes into the message even if the title is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
