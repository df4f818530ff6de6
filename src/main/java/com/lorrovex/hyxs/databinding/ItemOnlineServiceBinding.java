/*
 * Holds typed references to the eight child views of item_online_service, plus the LinearLayout
 * root. The children are two ImageViews, five TextViews and a nested LinearLayout. Callers
 * normally go through inflate, which creates the tree from the layout and delegates to bind;
 * calling bind alone attaches to an existing tree. bind either finds all eight views or throws, so
 * a constructed binding never holds a null field.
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
 * 在线客服列表
 */
@SuppressWarnings("all")
public final class ItemOnlineServiceBinding implements ViewBinding {
  /**
   * rootView is the only view not found by ID; bind receives it as its argument and casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvReplayName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final LinearLayout vReplay;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemOnlineServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDot,
      @NonNull ImageView ivImage, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvReplay, @NonNull TextView tvReplayName, @NonNull TextView tvState,
      @NonNull LinearLayout vReplay) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvReplay = tvReplay;
    this.tvReplayName = tvReplayName;
    this.tvState = tvState;
    this.vReplay = vReplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params for the root, while bind
    // still receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_online_service, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true; parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the eight lookups writes its ID into id before searching. A break therefore leaves
    // id pointing at the first view not found, and the later views are not searched.
    missingId: {
      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvReplay;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.tvReplayName;
      TextView tvReplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // vReplay is taken as a LinearLayout. If the view with this ID is some other type, this
      // assignment throws ClassCastException instead of breaking out.
      id = R.id.vReplay;
      LinearLayout vReplay = ViewBindings.findChildViewById(rootView, id);
      if (vReplay == null) {
        break missingId;
      }

      return new ItemOnlineServiceBinding((LinearLayout) rootView, ivDot, ivImage, tvContent,
          tvDate, tvReplay, tvReplayName, tvState, vReplay);
    }
    // getResourceName may itself throw Resources.NotFoundException if the ID has no name in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
