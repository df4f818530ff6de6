/*
 * Holds typed references to a chat file message row that has a local and a remote bubble, each a
 * RelativeLayout with its own extension and size TextViews. The inflate overloads pass the
 * inflated view to bind. bind finds all six children in a fixed order, local texts before remote
 * texts and bubbles last, and throws on the first one missing. A binding exists only once both
 * bubbles and all four texts are found.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
public final class ItemChatFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLocalFileExt;

  @NonNull
  public final TextView tvLocalFileSize;

  @NonNull
  public final TextView tvRemoteFileExt;

  @NonNull
  public final TextView tvRemoteFileSize;

  /**
   * Local bubble container; the tvLocal text fields live alongside it in the same layout, and bind
   * requires both.
   */
  @NonNull
  public final RelativeLayout vChatLocal;

  /**
   * Remote bubble container, paired with the tvRemote texts; bind requires it just as it requires
   * the local one.
   */
  @NonNull
  public final RelativeLayout vChatRemote;

  private ItemChatFileBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLocalFileExt,
      @NonNull TextView tvLocalFileSize, @NonNull TextView tvRemoteFileExt,
      @NonNull TextView tvRemoteFileSize, @NonNull RelativeLayout vChatLocal,
      @NonNull RelativeLayout vChatRemote) {
    this.rootView = rootView;
    this.tvLocalFileExt = tvLocalFileExt;
    this.tvLocalFileSize = tvLocalFileSize;
    this.tvRemoteFileExt = tvRemoteFileExt;
    this.tvRemoteFileSize = tvRemoteFileSize;
    this.vChatLocal = vChatLocal;
    this.vChatRemote = vChatRemote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params while attach is forced false; if attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_chat_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order matters for the error: if tvLocalFileExt is missing, the exception names it
    // even when later views are also missing, because the break comes before they are searched.
    missingId: {
      id = R.id.tvLocalFileExt;
      TextView tvLocalFileExt = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalFileExt == null) {
        break missingId;
      }

      id = R.id.tvLocalFileSize;
      TextView tvLocalFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalFileSize == null) {
        break missingId;
      }

      id = R.id.tvRemoteFileExt;
      TextView tvRemoteFileExt = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteFileExt == null) {
        break missingId;
      }

      id = R.id.tvRemoteFileSize;
      TextView tvRemoteFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteFileSize == null) {
        break missingId;
      }

      // Example: with all four texts found but vChatLocal missing, id is R.id.vChatLocal at the
      // break and vChatRemote is never checked.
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

      // Reached only after all six lookups succeed; the root cast throws ClassCastException if it
      // is not a LinearLayout.
      return new ItemChatFileBinding((LinearLayout) rootView, tvLocalFileExt, tvLocalFileSize,
          tvRemoteFileExt, tvRemoteFileSize, vChatLocal, vChatRemote);
    }
    // Gives the failing id's resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
