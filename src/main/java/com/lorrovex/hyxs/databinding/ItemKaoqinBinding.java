/*
 * Binds the item_kaoqin layout: a LinearLayout root holding an ImageGridView from the app's own
 * widget package and four TextViews. inflate creates the views and always passes the root to bind.
 * bind looks up the five ids in order and returns a binding only when every one is found. A
 * missing id ends the lookups at once with a NullPointerException naming it.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.recycler.ImageGridView;

public final class ItemKaoqinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's ImageGridView, so the view under igvImage must be of that class. A plain
   * view under this id would throw ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final ImageGridView igvImage;

  @NonNull
  public final TextView tvAttdDateTime;

  @NonNull
  public final TextView tvAttdResult;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvInOrOut;

  private ItemKaoqinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageGridView igvImage, @NonNull TextView tvAttdDateTime,
      @NonNull TextView tvAttdResult, @NonNull TextView tvDeviceName, @NonNull TextView tvInOrOut) {
    this.rootView = rootView;
    this.igvImage = igvImage;
    this.tvAttdDateTime = tvAttdDateTime;
    this.tvAttdResult = tvAttdResult;
    this.tvDeviceName = tvDeviceName;
    this.tvInOrOut = tvInOrOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKaoqinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent and no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKaoqinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false so the inflater does not attach. addView below attaches on request and needs a
    // non-null parent when it does.
    View root = inflater.inflate(R.layout.item_kaoqin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKaoqinBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    missingId: {
      // igvImage is looked up first, so a layout lacking it reports igvImage even when text views
      // are also missing.
      id = R.id.igvImage;
      ImageGridView igvImage = ViewBindings.findChildViewById(rootView, id);
      if (igvImage == null) {
        break missingId;
      }

      id = R.id.tvAttdDateTime;
      TextView tvAttdDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAttdDateTime == null) {
        break missingId;
      }

      id = R.id.tvAttdResult;
      TextView tvAttdResult = ViewBindings.findChildViewById(rootView, id);
      if (tvAttdResult == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvInOrOut;
      TextView tvInOrOut = ViewBindings.findChildViewById(rootView, id);
      if (tvInOrOut == null) {
        break missingId;
      }

      return new ItemKaoqinBinding((LinearLayout) rootView, igvImage, tvAttdDateTime,
          tvAttdResult, tvDeviceName, tvInOrOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
