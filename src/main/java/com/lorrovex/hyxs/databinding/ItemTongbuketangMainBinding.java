/*
 * Binds the item_tongbuketang_main layout's image and four TextViews into typed fields. The
 * inflate overloads inflate the layout, optionally add it to a parent, and pass the root to bind,
 * which looks the five views up by id in order and builds the binding only if every one is found;
 * the first absent id ends bind with a NullPointerException carrying its resource name.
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

public final class ItemTongbuketangMainBinding implements ViewBinding {
  /**
   * The LinearLayout that bind cast from its argument; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemTongbuketangMainImg;

  @NonNull
  public final TextView itemTongbuketangMainInfo;

  @NonNull
  public final TextView itemTongbuketangMainSee;

  @NonNull
  public final TextView itemTongbuketangMainSubject;

  @NonNull
  public final TextView itemTongbuketangMainTitle;

  private ItemTongbuketangMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemTongbuketangMainImg, @NonNull TextView itemTongbuketangMainInfo,
      @NonNull TextView itemTongbuketangMainSee, @NonNull TextView itemTongbuketangMainSubject,
      @NonNull TextView itemTongbuketangMainTitle) {
    this.rootView = rootView;
    this.itemTongbuketangMainImg = itemTongbuketangMainImg;
    this.itemTongbuketangMainInfo = itemTongbuketangMainInfo;
    this.itemTongbuketangMainSee = itemTongbuketangMainSee;
    this.itemTongbuketangMainSubject = itemTongbuketangMainSubject;
    this.itemTongbuketangMainTitle = itemTongbuketangMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTongbuketangMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes yield no LayoutParams until a container
    // assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTongbuketangMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root while attachToRoot is false, so the root is
    // returned and attaching happens only in the explicit addView below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_tongbuketang_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if info and see are both absent, id holds R.id.item_tongbuketang_main_info when the
   * block is left, so only that resource is named.
   */
  @NonNull
  public static ItemTongbuketangMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.item_tongbuketang_main_img;
      ImageView itemTongbuketangMainImg = ViewBindings.findChildViewById(rootView, id);
      if (itemTongbuketangMainImg == null) {
        break missingId;
      }

      id = R.id.item_tongbuketang_main_info;
      TextView itemTongbuketangMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemTongbuketangMainInfo == null) {
        break missingId;
      }

      id = R.id.item_tongbuketang_main_see;
      TextView itemTongbuketangMainSee = ViewBindings.findChildViewById(rootView, id);
      if (itemTongbuketangMainSee == null) {
        break missingId;
      }

      id = R.id.item_tongbuketang_main_subject;
      TextView itemTongbuketangMainSubject = ViewBindings.findChildViewById(rootView, id);
      if (itemTongbuketangMainSubject == null) {
        break missingId;
      }

      id = R.id.item_tongbuketang_main_title;
      TextView itemTongbuketangMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTongbuketangMainTitle == null) {
        break missingId;
      }

      // All five views were found; the cast throws ClassCastException unless the root is a
      // LinearLayout.
      return new ItemTongbuketangMainBinding((LinearLayout) rootView, itemTongbuketangMainImg,
          itemTongbuketangMainInfo, itemTongbuketangMainSee, itemTongbuketangMainSubject,
          itemTongbuketangMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A caller gets a complete binding or an exception, never a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
