/*
 * Binds the popup_bottom_begin_end_time layout: a LinearLayout root containing three required
 * TextViews. inflate creates the view tree and bind looks up tv_submit, tv_time_begin and
 * tv_time_end in that order. The first one not found stops the binding with a NullPointerException
 * naming it; if all exist, the root is cast and all four views are stored through the private
 * constructor.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class PopupBottomBeginEndTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTimeBegin;

  @NonNull
  public final TextView tvTimeEnd;

  private PopupBottomBeginEndTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSubmit, @NonNull TextView tvTimeBegin, @NonNull TextView tvTimeEnd) {
    this.rootView = rootView;
    this.tvSubmit = tvSubmit;
    this.tvTimeBegin = tvTimeBegin;
    this.tvTimeEnd = tvTimeEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomBeginEndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomBeginEndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params during inflation; the addView below attaches the
    // root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_bottom_begin_end_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomBeginEndTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_time_begin;
      TextView tvTimeBegin = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBegin == null) {
        break missingId;
      }

      // Example: with tv_submit and tv_time_begin present but tv_time_end absent, id is left as
      // tv_time_end when the block breaks here, and the message names that view.
      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      return new PopupBottomBeginEndTimeBinding((LinearLayout) rootView, tvSubmit, tvTimeBegin,
          tvTimeEnd);
    }
    // Runs only after a break, so id is one of the three looked-up ids, and getResourceName gives
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
