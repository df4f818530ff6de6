/*
 * Exposes the views of one step in an OA request's run history: a pass icon, a third-party
 * TimelineView, and four text views for memo, name, sign and time, all under a LinearLayout root.
 * The inflate overloads create the layout and hand it to bind. bind looks up each of the six
 * children by id in a fixed order. It builds the instance only when all are present; otherwise it
 * throws with the name of the first missing id.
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

import com.github.vipulasri.timelineview.TimelineView;
import com.lorrovex.hyxs.R;

public final class ItemOaRequestRunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPass;

  /**
   * A library view type; as with the other fields, a view with this id of a different class would
   * fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final TextView tvOaMemo;

  @NonNull
  public final TextView tvOaName;

  @NonNull
  public final TextView tvOaSign;

  @NonNull
  public final TextView tvOaTime;

  private ItemOaRequestRunBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPass,
      @NonNull TimelineView timeline, @NonNull TextView tvOaMemo, @NonNull TextView tvOaName,
      @NonNull TextView tvOaSign, @NonNull TextView tvOaTime) {
    this.rootView = rootView;
    this.ivPass = ivPass;
    this.timeline = timeline;
    this.tvOaMemo = tvOaMemo;
    this.tvOaName = tvOaName;
    this.tvOaSign = tvOaSign;
    this.tvOaTime = tvOaTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOaRequestRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOaRequestRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never attaches here, so a null parent with
    // attachToParent false is accepted.
    View root = inflater.inflate(R.layout.item_oa_request_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOaRequestRunBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_pass;
      ImageView ivPass = ViewBindings.findChildViewById(rootView, id);
      if (ivPass == null) {
        break missingId;
      }

      // The timeline is looked up second: a missing iv_pass is reported before the timeline view
      // is checked.
      id = R.id.timeline;
      TimelineView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.tv_oa_memo;
      TextView tvOaMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvOaMemo == null) {
        break missingId;
      }

      id = R.id.tv_oa_name;
      TextView tvOaName = ViewBindings.findChildViewById(rootView, id);
      if (tvOaName == null) {
        break missingId;
      }

      id = R.id.tv_oa_sign;
      TextView tvOaSign = ViewBindings.findChildViewById(rootView, id);
      if (tvOaSign == null) {
        break missingId;
      }

      id = R.id.tv_oa_time;
      TextView tvOaTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOaTime == null) {
        break missingId;
      }

      return new ItemOaRequestRunBinding((LinearLayout) rootView, ivPass, timeline, tvOaMemo,
          tvOaName, tvOaSign, tvOaTime);
    }
    // id holds the first null lookup; getResourceName converts it to package:type/name text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
