/*
 * Binds the item_ketangwenjuan_main layout: a LinearLayout root with three TextViews, under the
 * ids ending in _class, _name and _starttime, and two ImageViews, under _img and _state. inflate
 * builds the views from the layout and always finishes with bind, so both entry points share one
 * set of checks. bind returns only when all five ids are present, so every public field of a
 * returned binding is non-null. The first absent id aborts with a NullPointerException carrying
 * its resource name.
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

public final class ItemKetangwenjuanMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemKetangwenjuanMainClass;

  @NonNull
  public final ImageView itemKetangwenjuanMainImg;

  @NonNull
  public final TextView itemKetangwenjuanMainName;

  @NonNull
  public final TextView itemKetangwenjuanMainStarttime;

  /**
   * Typed ImageView like itemKetangwenjuanMainImg, so values for it are set as images, not text.
   */
  @NonNull
  public final ImageView itemKetangwenjuanMainState;

  private ItemKetangwenjuanMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemKetangwenjuanMainClass,
      @NonNull ImageView itemKetangwenjuanMainImg, @NonNull TextView itemKetangwenjuanMainName,
      @NonNull TextView itemKetangwenjuanMainStarttime,
      @NonNull ImageView itemKetangwenjuanMainState) {
    this.rootView = rootView;
    this.itemKetangwenjuanMainClass = itemKetangwenjuanMainClass;
    this.itemKetangwenjuanMainImg = itemKetangwenjuanMainImg;
    this.itemKetangwenjuanMainName = itemKetangwenjuanMainName;
    this.itemKetangwenjuanMainStarttime = itemKetangwenjuanMainStarttime;
    this.itemKetangwenjuanMainState = itemKetangwenjuanMainState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKetangwenjuanMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKetangwenjuanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here stops the inflater from attaching. addView below attaches on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ketangwenjuan_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKetangwenjuanMainBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    // Lookups follow the order class, img, name, starttime, state. If the layout has
    // item_ketangwenjuan_main_name but lacks both img and state, the message names
    // item_ketangwenjuan_main_img.
    missingId: {
      id = R.id.item_ketangwenjuan_main_class;
      TextView itemKetangwenjuanMainClass = ViewBindings.findChildViewById(rootView, id);
      if (itemKetangwenjuanMainClass == null) {
        break missingId;
      }

      id = R.id.item_ketangwenjuan_main_img;
      ImageView itemKetangwenjuanMainImg = ViewBindings.findChildViewById(rootView, id);
      if (itemKetangwenjuanMainImg == null) {
        break missingId;
      }

      id = R.id.item_ketangwenjuan_main_name;
      TextView itemKetangwenjuanMainName = ViewBindings.findChildViewById(rootView, id);
      if (itemKetangwenjuanMainName == null) {
        break missingId;
      }

      id = R.id.item_ketangwenjuan_main_starttime;
      TextView itemKetangwenjuanMainStarttime = ViewBindings.findChildViewById(rootView, id);
      if (itemKetangwenjuanMainStarttime == null) {
        break missingId;
      }

      id = R.id.item_ketangwenjuan_main_state;
      ImageView itemKetangwenjuanMainState = ViewBindings.findChildViewById(rootView, id);
      if (itemKetangwenjuanMainState == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemKetangwenjuanMainBinding((LinearLayout) rootView,
          itemKetangwenjuanMainClass, itemKetangwenjuanMainImg, itemKetangwenjuanMainName,
          itemKetangwenjuanMainStarttime, itemKetangwenjuanMainState);
    }
    // getResourceName returns the form package:id/entry, so a missing img view reports
    // <package>:id/item_ketangwenjuan_main_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
