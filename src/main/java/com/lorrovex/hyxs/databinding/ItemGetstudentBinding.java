/*
 * Keeps typed handles to the ImageView and TextView of the item_getstudent layout under its
 * LinearLayout root. Both children are required. bind finds them by id in order and throws a
 * NullPointerException naming whichever is missing first, and the inflate methods reach bind after
 * creating the view tree.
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

public final class ItemGetstudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemGetstudentImage;

  @NonNull
  public final TextView itemGetstudentName;

  private ItemGetstudentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemGetstudentImage, @NonNull TextView itemGetstudentName) {
    this.rootView = rootView;
    this.itemGetstudentImage = itemGetstudentImage;
    this.itemGetstudentName = itemGetstudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGetstudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGetstudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; the optional add to parent happens afterwards,
    // so bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.item_getstudent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGetstudentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The image is checked first, so if both views are missing, only item_getstudent_image is
      // reported.
      id = R.id.item_getstudent_image;
      ImageView itemGetstudentImage = ViewBindings.findChildViewById(rootView, id);
      if (itemGetstudentImage == null) {
        break missingId;
      }

      id = R.id.item_getstudent_name;
      TextView itemGetstudentName = ViewBindings.findChildViewById(rootView, id);
      if (itemGetstudentName == null) {
        break missingId;
      }

      // rootView itself is cast to LinearLayout; a different root type fails with
      // ClassCastException.
      return new ItemGetstudentBinding((LinearLayout) rootView, itemGetstudentImage,
          itemGetstudentName);
    }
    // getResourceName gives the full resource name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
