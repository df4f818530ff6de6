/*
 * Inflates the activity_chat layout and binds three views from it: a ChatInputView under civ_chat,
 * the RecyclerView under rv_chat and a SpinKitView under skv_loading. inflate produces the view
 * tree, and bind checks each id in turn. Only when all three are present does bind pass them, with
 * the root LinearLayout, to the private constructor. The fields are final, so the holder never
 * changes after that.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.ChatInputView;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatInputView civChat;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final SpinKitView skvLoading;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull ChatInputView civChat,
      @NonNull RecyclerView rvChat, @NonNull SpinKitView skvLoading) {
    this.rootView = rootView;
    this.civChat = civChat;
    this.rvChat = rvChat;
    this.skvLoading = skvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a view is absent and the break leaves the
    // block, id names that view. Lookups stop at the first miss: if both rv_chat and skv_loading
    // were missing, only rv_chat would be reported.
    missingId: {
      id = R.id.civ_chat;
      ChatInputView civChat = ViewBindings.findChildViewById(rootView, id);
      if (civChat == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.skv_loading;
      SpinKitView skvLoading = ViewBindings.findChildViewById(rootView, id);
      if (skvLoading == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type would
      // throw ClassCastException here.
      return new ActivityChatBinding((LinearLayout) rootView, civChat, rvChat, skvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
