/*
 * Maps the item_chat_text layout onto typed fields: inflate builds the view tree and passes its
 * root to bind, which fetches a text view and a container for each of the local and remote sides
 * and wraps them, with the root, in a new instance whose fields never change after construction.
 * Any absent view makes bind throw instead of returning a partial binding.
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

public final class ItemChatTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLocalText;

  @NonNull
  public final TextView tvRemoteText;

  @NonNull
  public final RelativeLayout vChatLocal;

  @NonNull
  public final RelativeLayout vChatRemote;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ItemChatTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLocalText,
      @NonNull TextView tvRemoteText, @NonNull RelativeLayout vChatLocal,
      @NonNull RelativeLayout vChatRemote) {
    this.rootView = rootView;
    this.tvLocalText = tvLocalText;
    this.tvRemoteText = tvRemoteText;
    this.vChatLocal = vChatLocal;
    this.vChatRemote = vChatRemote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_text, parent, false);
    // Attaching is done here rather than by the inflater so bind always receives the layout's own
    // root; with attachToRoot true the inflater would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTextBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tvLocalText;
      TextView tvLocalText = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalText == null) {
        break missingId;
      }

      id = R.id.tvRemoteText;
      TextView tvRemoteText = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteText == null) {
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

      // Reached only when all four lookups succeeded; the cast requires the layout's top element
      // to be a LinearLayout.
      return new ItemChatTextBinding((LinearLayout) rootView, tvLocalText, tvRemoteText,
          vChatLocal, vChatRemote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
