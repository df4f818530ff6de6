/*
 * Inflates the footer_online_question layout and keeps typed references to its six required
 * children, one ImageView and five TextViews, under a FrameLayout root. Both inflate overloads
 * create the view tree and pass it to bind, which either builds the binding or throws, naming the
 * first child it could not find. References are fixed when the binding is built, so a fresh
 * inflation needs a fresh binding.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class FooterOnlineQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAnswerState;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvAnswerPersonCount;

  @NonNull
  public final TextView tvAnswerState;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvCorrectPercentage;

  private FooterOnlineQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAnswerState, @NonNull TextView tvAnalysis,
      @NonNull TextView tvAnswerPersonCount, @NonNull TextView tvAnswerState,
      @NonNull TextView tvCorrectAnswer, @NonNull TextView tvCorrectPercentage) {
    this.rootView = rootView;
    this.ivAnswerState = ivAnswerState;
    this.tvAnalysis = tvAnalysis;
    this.tvAnswerPersonCount = tvAnswerPersonCount;
    this.tvAnswerState = tvAnswerState;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvCorrectPercentage = tvCorrectPercentage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterOnlineQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so layout_ attributes on
    // its XML root are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterOnlineQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it; attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.footer_online_question, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterOnlineQuestionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by resource name.
    int id;
    // Each break leaves id set to the ID just tried; if several children are absent, the one
    // reported is the earliest in this order, starting at iv_answer_state.
    missingId: {
      id = R.id.iv_answer_state;
      ImageView ivAnswerState = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerState == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_answer_person_count;
      TextView tvAnswerPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_answer_state;
      TextView tvAnswerState = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerState == null) {
        break missingId;
      }

      id = R.id.tv_correct_answer;
      TextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tv_correct_percentage;
      TextView tvCorrectPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectPercentage == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException
      // here, and only after all six lookups succeed.
      return new FooterOnlineQuestionBinding((FrameLayout) rootView, ivAnswerState, tvAnalysis,
          tvAnswerPersonCount, tvAnswerState, tvCorrectAnswer, tvCorrectPercentage);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_analysis gives a
    // message ending in ":id/tv_analysis".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
