/*
 * Binds the popup layout: a LinearLayout root with two required TextViews, popu_comment and
 * popu_praise. inflate creates the tree and bind looks up both in that order, throwing
 * NullPointerException naming the first one missing, or casting the root and returning a binding
 * holding all three views.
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

public final class PopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popuComment;

  @NonNull
  public final TextView popuPraise;

  private PopupBinding(@NonNull LinearLayout rootView, @NonNull TextView popuComment,
      @NonNull TextView popuPraise) {
    this.rootView = rootView;
    this.popuComment = popuComment;
    this.popuPraise = popuPraise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.popu_comment;
      TextView popuComment = ViewBindings.findChildViewById(rootView, id);
      if (popuComment == null) {
        break missingId;
      }

      // Reached only when popu_comment was found, so if both are missing the message names
      // popu_comment, not popu_praise.
      id = R.id.popu_praise;
      TextView popuPraise = ViewBindings.findChildViewById(rootView, id);
      if (popuPraise == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a non-LinearLayout root fails with
      // ClassCastException at this point.
      return new PopupBinding((LinearLayout) rootView, popuComment, popuPraise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
