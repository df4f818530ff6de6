/*
 * Binds the chat home page layout, whose root is a LinearLayout, exposing its chat list, search
 * text, title bar and menu container as final fields. The two inflate overloads lead into bind,
 * which looks up each child by ID and builds the binding only if all of them are present.
 * Otherwise it throws, naming the first missing ID.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class MainChatHomepageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final LinearLayout vChatTitleNormal;

  @NonNull
  public final LinearLayout vMenuContent;

  private MainChatHomepageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvChat,
      @NonNull TextView tvSearch, @NonNull LinearLayout vChatTitleNormal,
      @NonNull LinearLayout vMenuContent) {
    this.rootView = rootView;
    this.rvChat = rvChat;
    this.tvSearch = tvSearch;
    this.vChatTitleNormal = vChatTitleNormal;
    this.vMenuContent = vMenuContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainChatHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainChatHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams, and attachment is done separately. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_chat_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains all four IDs. The order of the checks decides
   * which missing view gets reported first.
   */
  @NonNull
  public static MainChatHomepageBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // Each break leaves id set to the ID whose lookup returned null, and that ID is used for the
    // error after the block.
    missingId: {
      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vChatTitleNormal;
      LinearLayout vChatTitleNormal = ViewBindings.findChildViewById(rootView, id);
      if (vChatTitleNormal == null) {
        break missingId;
      }

      id = R.id.vMenuContent;
      LinearLayout vMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (vMenuContent == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if some other root type is passed in.
      return new MainChatHomepageBinding((LinearLayout) rootView, rvChat, tvSearch,
          vChatTitleNormal, vMenuContent);
    }
    // Reached only through a break. The message carries the full resource name, for example
    // com.lorrovex.hyxs:id/tvSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
