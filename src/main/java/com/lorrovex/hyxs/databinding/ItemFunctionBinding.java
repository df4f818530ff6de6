/*
 * Holds typed references to the four child views of the item_function layout, whose root is a
 * RelativeLayout: an ImageView, a TextView, an UnreadTextView and a LinearLayout. inflate creates
 * the view tree and passes it to bind. bind resolves each id in turn and throws a
 * NullPointerException naming the first missing one, so every field of a returned instance is
 * non-null.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.UnreadTextView;

public final class ItemFunctionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFunction;

  @NonNull
  public final TextView tvFunction;

  /**
   * Typed as the app's UnreadTextView, so the view with id tv_unread must be that class or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final UnreadTextView tvUnread;

  @NonNull
  public final LinearLayout vFunction;

  private ItemFunctionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFunction,
      @NonNull TextView tvFunction, @NonNull UnreadTextView tvUnread,
      @NonNull LinearLayout vFunction) {
    this.rootView = rootView;
    this.ivFunction = ivFunction;
    this.tvFunction = tvFunction;
    this.tvUnread = tvUnread;
    this.vFunction = vFunction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent's layout params apply to the root, while
    // the add itself happens separately below.
    View root = inflater.inflate(R.layout.item_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivFunction;
      ImageView ivFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction == null) {
        break missingId;
      }

      id = R.id.tvFunction;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      // The field is tvUnread but the resource id is tv_unread; the lookup goes by the R.id name,
      // so renaming that id in the layout changes this line.
      id = R.id.tv_unread;
      UnreadTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.vFunction;
      LinearLayout vFunction = ViewBindings.findChildViewById(rootView, id);
      if (vFunction == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new ItemFunctionBinding((RelativeLayout) rootView, ivFunction, tvFunction, tvUnread,
          vFunction);
    }
    // Reached only after a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
