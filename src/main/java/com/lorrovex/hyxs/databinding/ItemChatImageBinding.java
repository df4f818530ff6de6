/*
 * Holds typed references to a chat image message row with a local and a remote bubble, each a
 * RelativeLayout, plus one ImageView for each side. Both inflate overloads pass the inflated view
 * to bind. bind looks up the two images before the two bubbles and throws on the first id that is
 * missing, so a returned binding always has all four children.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * Exposes the strong references of the views in this layout file, and provides static
 * methods to inflate, bind and return a new instance of the layout.
 */
public final class ItemChatImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLocalImage;

  @NonNull
  public final ImageView ivRemoteImage;

  /**
   * Local bubble container, kept separate from ivLocalImage; bind requires both to exist.
   */
  @NonNull
  public final RelativeLayout vChatLocal;

  @NonNull
  public final RelativeLayout vChatRemote;

  private ItemChatImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLocalImage,
      @NonNull ImageView ivRemoteImage, @NonNull RelativeLayout vChatLocal,
      @NonNull RelativeLayout vChatRemote) {
    this.rootView = rootView;
    this.ivLocalImage = ivLocalImage;
    this.ivRemoteImage = ivRemoteImage;
    this.vChatLocal = vChatLocal;
    this.vChatRemote = vChatRemote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params while attach stays false; if attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if both images are found but vChatLocal is missing, the break runs with id equal to
    // R.id.vChatLocal and vChatRemote is never searched.
    missingId: {
      id = R.id.ivLocalImage;
      ImageView ivLocalImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalImage == null) {
        break missingId;
      }

      id = R.id.ivRemoteImage;
      ImageView ivRemoteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteImage == null) {
        break missingId;
      }

      id = R.id.vChatLocal;
      RelativeLayout vChatLocal = ViewBindings.findChildViewById(rootView, id);
      if (vChatLocal == null) {
        break missingId;
      }

      id = R.id.vChatRemote;
      RelativeLayout vChatRemote = ViewBindings.findChildViewById(rootView, id);
      if (vChatRemote == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemChatImageBinding((LinearLayout) rootView, ivLocalImage, ivRemoteImage,
          vChatLocal, vChatRemote);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
