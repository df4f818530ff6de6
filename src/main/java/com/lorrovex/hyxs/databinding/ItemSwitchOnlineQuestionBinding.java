/*
 * Gives typed access to the ImageView and TextView that the item_switch_online_question layout
 * must contain under a LinearLayout root. Both inflate overloads build the tree and hand its root
 * to bind. bind looks up both children and returns a binding only if both exist, or throws a
 * NullPointerException naming the first one missing.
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
 * Every field is final, so the view references do not change after bind returns.
 */
public final class ItemSwitchOnlineQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnswerState;

  @NonNull
  public final TextView tvAnswerIndex;

  private ItemSwitchOnlineQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAnswerState, @NonNull TextView tvAnswerIndex) {
    this.rootView = rootView;
    this.ivAnswerState = ivAnswerState;
    this.tvAnswerIndex = tvAnswerIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchOnlineQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchOnlineQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies LayoutParams; the addView below attaches the view only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_switch_online_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchOnlineQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If ivAnswerState is absent, the break leaves id at the iv_answer_state id and the text
    // lookup is skipped.
    missingId: {
      // The resource ids use underscores while the fields are camelCase, so an error message shows
      // iv_answer_state or tv_answer_index, not the field name.
      id = R.id.iv_answer_state;
      ImageView ivAnswerState = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerState == null) {
        break missingId;
      }

      id = R.id.tv_answer_index;
      TextView tvAnswerIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerIndex == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSwitchOnlineQuestionBinding((LinearLayout) rootView, ivAnswerState,
          tvAnswerIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the underscored resource name of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
