/*
 * Binds the activity_online_question_answer layout, whose root is a LinearLayout, to typed
 * references for two ImageViews, a TextView and a FrameLayout. Both inflate overloads end in bind,
 * which looks up each required child by ID in a fixed order and then either builds the holder or
 * throws, naming the first child it could not find. Callers keep the returned object and read its
 * public final fields, and no view is looked up again after bind returns.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityOnlineQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLastStep;

  @NonNull
  public final ImageView ivNextStep;

  @NonNull
  public final TextView tvTitleIndex;

  @NonNull
  public final FrameLayout vFragmentContainer;

  private ActivityOnlineQuestionAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLastStep, @NonNull ImageView ivNextStep,
      @NonNull TextView tvTitleIndex, @NonNull FrameLayout vFragmentContainer) {
    this.rootView = rootView;
    this.ivLastStep = ivLastStep;
    this.ivNextStep = ivNextStep;
    this.tvTitleIndex = tvTitleIndex;
    this.vFragmentContainer = vFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params from it. Attaching is left
    // false here and done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_online_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineQuestionAnswerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.iv_last_step;
      ImageView ivLastStep = ViewBindings.findChildViewById(rootView, id);
      if (ivLastStep == null) {
        break missingId;
      }

      id = R.id.iv_next_step;
      ImageView ivNextStep = ViewBindings.findChildViewById(rootView, id);
      if (ivNextStep == null) {
        break missingId;
      }

      id = R.id.tv_title_index;
      TextView tvTitleIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIndex == null) {
        break missingId;
      }

      id = R.id.v_fragment_container;
      FrameLayout vFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and it runs only after all four
      // children were found.
      return new ActivityOnlineQuestionAnswerBinding((LinearLayout) rootView, ivLastStep, ivNextStep,
          tvTitleIndex, vFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
