/*
 * Binds the item_dayi_fragment layout. inflate builds the tree and passes its root to bind, which
 * finds one ImageView and four TextViews by id and wraps them together with the LinearLayout root.
 * The object exists only if every lookup succeeds, so callers can use the fields without null
 * checks.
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

/**
 * Holds references to views in one inflated item and owns nothing else; the fields never change
 * after construction.
 */
public final class ItemDayiFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemDayiFragmentImg;

  @NonNull
  public final TextView itemDayiFragmentInfo;

  @NonNull
  public final TextView itemDayiFragmentName;

  @NonNull
  public final TextView itemDayiFragmentTime;

  @NonNull
  public final TextView itemDayiFragmentTitle;

  /**
   * Reached only from bind, with all five children already found.
   */
  private ItemDayiFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemDayiFragmentImg, @NonNull TextView itemDayiFragmentInfo,
      @NonNull TextView itemDayiFragmentName, @NonNull TextView itemDayiFragmentTime,
      @NonNull TextView itemDayiFragmentTitle) {
    this.rootView = rootView;
    this.itemDayiFragmentImg = itemDayiFragmentImg;
    this.itemDayiFragmentInfo = itemDayiFragmentInfo;
    this.itemDayiFragmentName = itemDayiFragmentName;
    this.itemDayiFragmentTime = itemDayiFragmentTime;
    this.itemDayiFragmentTitle = itemDayiFragmentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value even when a parent is given, so
    // bind gets the item's own tree. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_dayi_fragment, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayiFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Any break skips the constructor call and falls through to the throw, with id set by the last
    // assignment made.
    missingId: {
      id = R.id.item_dayi_fragment_img;
      ImageView itemDayiFragmentImg = ViewBindings.findChildViewById(rootView, id);
      if (itemDayiFragmentImg == null) {
        break missingId;
      }

      id = R.id.item_dayi_fragment_info;
      TextView itemDayiFragmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemDayiFragmentInfo == null) {
        break missingId;
      }

      id = R.id.item_dayi_fragment_name;
      TextView itemDayiFragmentName = ViewBindings.findChildViewById(rootView, id);
      if (itemDayiFragmentName == null) {
        break missingId;
      }

      id = R.id.item_dayi_fragment_time;
      TextView itemDayiFragmentTime = ViewBindings.findChildViewById(rootView, id);
      if (itemDayiFragmentTime == null) {
        break missingId;
      }

      id = R.id.item_dayi_fragment_title;
      TextView itemDayiFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDayiFragmentTitle == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type shows up as a ClassCastException only after
      // all five ids have been found.
      return new ItemDayiFragmentBinding((LinearLayout) rootView, itemDayiFragmentImg,
          itemDayiFragmentInfo, itemDayiFragmentName, itemDayiFragmentTime, itemDayiFragmentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
