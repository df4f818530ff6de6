/*
 * Binds the item_e_card_dnd layout: three ImageViews and three TextViews under a LinearLayout
 * root. inflate produces the view tree and passes it to bind. bind returns a binding only when all
 * six ids resolve, otherwise it throws naming the first one missing.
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
 * Holds the six views of one item plus the root; nothing here changes after construction.
 */
public final class ItemECardDndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  /**
   * Declared as an ImageView, so the layout view with id tv_tag must be an ImageView.
   */
  @NonNull
  public final ImageView tvTag;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeek;

  /**
   * Only bind invokes this, after confirming that every view exists.
   */
  private ItemECardDndBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivMore, @NonNull ImageView tvTag, @NonNull TextView tvTimes,
      @NonNull TextView tvTitle, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.tvTag = tvTag;
    this.tvTimes = tvTimes;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemECardDndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemECardDndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root. Attaching, when asked for, happens
    // on the next line.
    View root = inflater.inflate(R.layout.item_e_card_dnd, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemECardDndBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A break from any check jumps past the return to the throw, carrying the id of that check.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      // Assigned as an ImageView; a view of another type under tv_tag throws ClassCastException
      // rather than the missing-view exception.
      ImageView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The root is cast only after all six views are found; a non-LinearLayout root throws
      // ClassCastException here.
      return new ItemECardDndBinding((LinearLayout) rootView, ivIcon, ivMore, tvTag, tvTimes,
          tvTitle, tvWeek);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
