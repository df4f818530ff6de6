/*
 * Holds typed references to a single-emoticon cell: a LinearLayout root with one ImageView child.
 * Both inflate overloads end in bind, which requires that child and throws if it is absent, so a
 * returned binding always holds it.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * Exposes the strong references of the views in this layout file, and provides static
 * methods to inflate, bind and return a new instance of the layout.
 */
public final class ItemChatEmoticonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemEmoticon;

  private ItemChatEmoticonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemEmoticon) {
    this.rootView = rootView;
    this.ivItemEmoticon = ivItemEmoticon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the cell is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; addView below runs only when attachToParent is true,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_emoticon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatEmoticonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, the only id that can reach the throw is R.id.ivItemEmoticon.
    missingId: {
      id = R.id.ivItemEmoticon;
      ImageView ivItemEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemEmoticon == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemChatEmoticonBinding((LinearLayout) rootView, ivItemEmoticon);
    }
    // Converts the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
