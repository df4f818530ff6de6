/*
 * Holds typed references to a contact user row: an avatar, a name, an organisation name and the
 * row container. The inflate overloads both end in bind. bind looks up the three children by id
 * and then takes the container from the root itself, so vContainer and getRoot refer to the same
 * LinearLayout. The binding is built only when every lookup succeeds.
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
public final class ItemChatContactUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrgName;

  /**
   * The same view as rootView, filled from the root in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout vContainer;

  private ItemChatContactUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvName, @NonNull TextView tvOrgName, @NonNull LinearLayout vContainer) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvOrgName = tvOrgName;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContactUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated row stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContactUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attach stays false; if attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_chat_contact_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContactUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if ivAvatar and tvName are found but tvOrgName is missing, id holds R.id.tvOrgName
    // when the break reaches the throw.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      // Cast of the root, which throws ClassCastException if the root is not a LinearLayout.
      LinearLayout vContainer = (LinearLayout) rootView;

      return new ItemChatContactUserBinding((LinearLayout) rootView, ivAvatar, tvName, tvOrgName,
          vContainer);
    }
    // Turns the failing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
