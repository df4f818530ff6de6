/*
 * Binds the item_online_service_details_reply layout: an ImageGridView, a head ImageView, three
 * TextViews and a nested LinearLayout vCloseService, all under a LinearLayout root. Its first five
 * fields have the same names and types as those in ItemOnlineServiceDetailsMeBinding, and
 * vCloseService is added. inflate creates the tree and calls bind. bind finds the six children in
 * order and throws on the first one that is absent.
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
 * 在线客服详情 回复
 */
@SuppressWarnings("all")
public final class ItemOnlineServiceDetailsReplyBinding implements ViewBinding {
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

  /**
   * Required like every other field: a reply layout without this view makes bind throw.
   */
  @NonNull
  public final LinearLayout vCloseService;

  /**
   * Arguments arrive only from bind, in the order the lookups ran.
   */
  private ItemOnlineServiceDetailsReplyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageGridView igvImage, @NonNull ImageView ivHeadImage,
      @NonNull TextView tvContent, @NonNull TextView tvDateTime, @NonNull TextView tvUsername,
      @NonNull LinearLayout vCloseService) {
    this.rootView = rootView;
    this.igvImage = igvImage;
    this.ivHeadImage = ivHeadImage;
    this.tvContent = tvContent;
    this.tvDateTime = tvDateTime;
    this.tvUsername = tvUsername;
    this.vCloseService = vCloseService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineServiceDetailsReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineServiceDetailsReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done inside inflate. With attachment, the inflater would return the
    // parent, and bind would search and cast the wrong root.
    View root = inflater.inflate(R.layout.item_online_service_details_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineServiceDetailsReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labelled block so the code after the block can still read the ID
    // of the failed lookup.
    missingId: {
      id = R.id.igvImage;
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

      // Last lookup; reaching the return means all six children were non-null.
      id = R.id.vCloseService;
      LinearLayout vCloseService = ViewBindings.findChildViewById(rootView, id);
      if (vCloseService == null) {
        break missingId;
      }

      return new ItemOnlineServiceDetailsReplyBinding((LinearLayout) rootView, igvImage, ivHeadImage,
          tvContent, tvDateTime, tvUsername, vCloseService);
    }
    // The message ends with the resource name in the form package:id/entry, e.g.
    // com.lorrovex.hyxs:id/vCloseService.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
