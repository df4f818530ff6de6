/*
 * Binds the item_diantai layout: one ImageView and two TextViews under a LinearLayout root.
 * inflate turns the layout resource into a view tree and passes it to bind. bind either returns a
 * fully filled binding or throws, naming the first id it could not find.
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
 * All fields are final and set only through bind, so a binding never holds a partial set of views.
 */
public final class ItemDiantaiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemDiantaiImg;

  @NonNull
  public final TextView itemDiantaiInfo;

  @NonNull
  public final TextView itemDiantaiTitle;

  private ItemDiantaiBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemDiantaiImg,
      @NonNull TextView itemDiantaiInfo, @NonNull TextView itemDiantaiTitle) {
    this.rootView = rootView;
    this.itemDiantaiImg = itemDiantaiImg;
    this.itemDiantaiInfo = itemDiantaiInfo;
    this.itemDiantaiTitle = itemDiantaiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiantaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiantaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item's root rather than parent, which bind requires.
    View root = inflater.inflate(R.layout.item_diantai, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiantaiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Lookups go image, info, title; the order decides which id the exception names when several
    // are missing.
    missingId: {
      id = R.id.item_diantai_img;
      ImageView itemDiantaiImg = ViewBindings.findChildViewById(rootView, id);
      if (itemDiantaiImg == null) {
        break missingId;
      }

      id = R.id.item_diantai_info;
      TextView itemDiantaiInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemDiantaiInfo == null) {
        break missingId;
      }

      id = R.id.item_diantai_title;
      TextView itemDiantaiTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDiantaiTitle == null) {
        break missingId;
      }

      // Only after all three are found is the root cast to LinearLayout. Another root type throws
      // ClassCastException here.
      return new ItemDiantaiBinding((LinearLayout) rootView, itemDiantaiImg, itemDiantaiInfo,
          itemDiantaiTitle);
    }
    // Converts the stored int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
