/*
 * Wraps a layout made of one TextView that shows a message date and time. Both inflate overloads
 * end in bind, which looks nothing up: the root is cast to TextView and kept as both the root and
 * tvMessageDatetime, so both fields name the same view.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovex.hyxs.R;

/**
 * Exposes the strong references of the views in this layout file, and provides static
 * methods to inflate, bind and return a new instance of the layout.
 */
public final class ItemChatGeneralTopBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMessageDatetime;

  private ItemChatGeneralTopBinding(@NonNull TextView rootView,
      @NonNull TextView tvMessageDatetime) {
    this.rootView = rootView;
    this.tvMessageDatetime = tvMessageDatetime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGeneralTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGeneralTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching with attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_chat_general_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGeneralTopBinding bind(@NonNull View rootView) {
    // Stands in for the missing-view check, since a TextView root has no children to find.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the date-time field; the cast throws ClassCastException if it is not a
    // TextView.
    TextView tvMessageDatetime = (TextView) rootView;

    return new ItemChatGeneralTopBinding((TextView) rootView, tvMessageDatetime);
  }
}
