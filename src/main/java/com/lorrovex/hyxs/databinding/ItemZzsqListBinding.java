/*
 * Gives typed access to the item_zzsq_list layout: a root LinearLayout, a nested LinearLayout,
 * five TextViews and an ImageView, each stored in a final field. inflate creates the view tree
 * from the layout resource, and bind then looks up each child by id before the private constructor
 * stores them. If any child is absent, bind throws instead of returning a partial binding, so
 * callers can use every field without null checks.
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

public final class ItemZzsqListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemZzsqCopylink;

  @NonNull
  public final TextView itemZzsqPoor;

  @NonNull
  public final TextView itemZzsqState;

  @NonNull
  public final TextView itemZzsqSupport;

  @NonNull
  public final TextView itemZzsqTime;

  @NonNull
  public final TextView itemZzsqType;

  @NonNull
  public final ImageView itemZzsqTypeImage;

  private ItemZzsqListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemZzsqCopylink, @NonNull TextView itemZzsqPoor,
      @NonNull TextView itemZzsqState, @NonNull TextView itemZzsqSupport,
      @NonNull TextView itemZzsqTime, @NonNull TextView itemZzsqType,
      @NonNull ImageView itemZzsqTypeImage) {
    this.rootView = rootView;
    this.itemZzsqCopylink = itemZzsqCopylink;
    this.itemZzsqPoor = itemZzsqPoor;
    this.itemZzsqState = itemZzsqState;
    this.itemZzsqSupport = itemZzsqSupport;
    this.itemZzsqTime = itemZzsqTime;
    this.itemZzsqType = itemZzsqType;
    this.itemZzsqTypeImage = itemZzsqTypeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZzsqListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZzsqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached so it receives layout params from parent. It is attached only
    // when requested, which means a null parent is acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_zzsq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZzsqListBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view so the error can name it.
    int id;
    // id is set before every lookup so the break below carries the id of the failing view to the
    // error path. The checks stop at the first miss, starting with item_zzsq_copylink, so only one
    // missing id is ever reported even when several are absent.
    missingId: {
      id = R.id.item_zzsq_copylink;
      LinearLayout itemZzsqCopylink = ViewBindings.findChildViewById(rootView, id);
      if (itemZzsqCopylink == null) {
        break missingId;
      }

      id = R.id.item_zzsq_poor;
      TextView itemZzsqPoor = ViewBindings.findChildViewById(rootView, id);
      if (itemZzsqPoor == null) {
        break missingId;
      }

      id = R.id.item_zzsq_state;
      TextView itemZzsqState = ViewBindings.findChildViewById(rootView, id);
      if (itemZzsqState == null) {
        break missingId;
      }

      id = R.id.item_zzsq_support;
      TextView itemZzsqSupport = ViewBindings.findChildViewById(rootView, id);
      if (itemZzsqSupport == null) {
        break missingId;
      }

      id = R.id.item_zzsq_time;
      TextView itemZzsqTime = ViewBindings.findChildViewById(rootView, id);
      if (itemZzsqTime == null) {
        break missingId;
      }

      id = R.id.item_zzsq_type;
      TextView itemZzsqType = ViewBindings.findChildViewById(rootView, id);
      if (itemZzsqType == null) {
        break missingId;
      }

      id = R.id.item_zzsq_type_image;
      ImageView itemZzsqTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (itemZzsqTypeImage == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a LinearLayout, which getRoot then
      // returns with that type.
      return new ItemZzsqListBinding((LinearLayout) rootView, itemZzsqCopylink, itemZzsqPoor,
          itemZzsqState, itemZzsqSupport, itemZzsqTime, itemZzsqType, itemZzsqTypeImage);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
