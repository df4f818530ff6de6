/*
 * Maps the item_online_service_details_me layout to a binding with an ImageGridView, a head
 * ImageView and three TextViews under a LinearLayout root. inflate builds the tree and forwards it
 * to bind. bind resolves the five children by ID in a fixed order and either returns a fully
 * populated binding or throws, naming the first missing ID. The fields are final and public, so
 * callers read them directly for as long as that view tree is used.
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
import com.lorrovex.hyxs.widget.recycler.ImageGridView;

/**
 * 在线客服详情 我的回话
 */
@SuppressWarnings("all")
public final class ItemOnlineServiceDetailsMeBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout because bind casts the supplied root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageGridView igvImage;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvUsername;

  private ItemOnlineServiceDetailsMeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageGridView igvImage, @NonNull ImageView ivHeadImage,
      @NonNull TextView tvContent, @NonNull TextView tvDateTime, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.igvImage = igvImage;
    this.ivHeadImage = ivHeadImage;
    this.tvContent = tvContent;
    this.tvDateTime = tvDateTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineServiceDetailsMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineServiceDetailsMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent is used only for layout params,
    // and addView below does the attaching.
    View root = inflater.inflate(R.layout.item_online_service_details_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineServiceDetailsMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if igvImage and ivHeadImage are found but tvContent is missing, the break leaves id
    // equal to R.id.tvContent and the last two lookups are skipped.
    missingId: {
      id = R.id.igvImage;
      // The lookup result is cast to the type on the left, so the view with this ID must be an
      // ImageGridView or a subclass of it.
      ImageGridView igvImage = ViewBindings.findChildViewById(rootView, id);
      if (igvImage == null) {
        break missingId;
      }

      id = R.id.ivHeadImage;
      ImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ItemOnlineServiceDetailsMeBinding((LinearLayout) rootView, igvImage, ivHeadImage,
          tvContent, tvDateTime, tvUsername);
    }
    // Reached only through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
