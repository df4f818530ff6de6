/*
 * Holds typed references to a contact group header: a node icon, a SpinKit loading indicator and a
 * title inside a LinearLayout root. Both inflate overloads inflate the layout and pass it to bind.
 * bind checks the three children in a fixed order and throws on the first one absent, so every
 * field of a returned binding is non-null.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.lorrovex.hyxs.R;

/**
 * Exposes the strong references of the views in this layout file, and provides static
 * methods to inflate, bind and return a new instance of the layout.
 */
public final class ItemChatContactGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNode;

  /**
   * Loading indicator from the SpinKit library; bind requires it to exist, like the other two
   * children.
   */
  @NonNull
  public final SpinKitView skvLoadingView;

  @NonNull
  public final TextView tvTitle;

  private ItemChatContactGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNode,
      @NonNull SpinKitView skvLoadingView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNode = ivNode;
    this.skvLoadingView = skvLoadingView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContactGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContactGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the check below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_contact_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContactGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with ivNode present but skvLoadingView absent, the break runs while id equals
    // R.id.skvLoadingView, and tvTitle is never searched.
    missingId: {
      id = R.id.ivNode;
      ImageView ivNode = ViewBindings.findChildViewById(rootView, id);
      if (ivNode == null) {
        break missingId;
      }

      id = R.id.skvLoadingView;
      SpinKitView skvLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (skvLoadingView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemChatContactGroupBinding((LinearLayout) rootView, ivNode, skvLoadingView,
          tvTitle);
    }
    // Gives the missing id's resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
