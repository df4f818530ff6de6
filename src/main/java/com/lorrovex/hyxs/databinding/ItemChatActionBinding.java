/*
 * Holds typed references to a chat action entry: an icon, a label and the row container. Both
 * inflate overloads route through bind. bind finds the two children by id, while the container
 * field is simply the root view itself, so getRoot and vAction return the same LinearLayout. An
 * instance is only built once both lookups succeed.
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
 * Exposes the strong references of the views in this layout file, and provides static
 * methods to inflate, bind and return a new instance of the layout.
 */
public final class ItemChatActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionImage;

  @NonNull
  public final TextView tvActionName;

  /**
   * Same object as rootView; it is set from the root in bind, not found by a lookup.
   */
  @NonNull
  public final LinearLayout vAction;

  private ItemChatActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivActionImage,
      @NonNull TextView tvActionName, @NonNull LinearLayout vAction) {
    this.rootView = rootView;
    this.ivActionImage = ivActionImage;
    this.tvActionName = tvActionName;
    this.vAction = vAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_chat_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only the icon and the label are searched; if the icon is missing, id is still
    // R.id.ivActionImage when the break jumps to the throw.
    missingId: {
      id = R.id.ivActionImage;
      ImageView ivActionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivActionImage == null) {
        break missingId;
      }

      id = R.id.tvActionName;
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      // Taken from the root by a cast, which throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout vAction = (LinearLayout) rootView;

      return new ItemChatActionBinding((LinearLayout) rootView, ivActionImage, tvActionName,
          vAction);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
