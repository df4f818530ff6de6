/*
 * Binds the activity_online_service_evaluate layout to typed references for an EditText, two
 * ImageViews, an AppCompatRatingBar and a TextView under a LinearLayout root. inflate builds the
 * tree and passes its root to bind. bind fetches the five children by ID in order and stops at the
 * first absent one with a NullPointerException naming it.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityOnlineServiceEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final ImageView ivSolve;

  @NonNull
  public final ImageView ivUnSolve;

  @NonNull
  public final AppCompatRatingBar rbStart;

  @NonNull
  public final TextView tvSubmit;

  private ActivityOnlineServiceEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputContent, @NonNull ImageView ivSolve, @NonNull ImageView ivUnSolve,
      @NonNull AppCompatRatingBar rbStart, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etInputContent = etInputContent;
    this.ivSolve = ivSolve;
    this.ivUnSolve = ivUnSolve;
    this.rbStart = rbStart;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineServiceEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, since attach true would need a parent to add
    // the root to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineServiceEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here gives the root that parent's layout params without attaching it, and
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_online_service_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineServiceEvaluateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // ivSolve and ivUnSolve are separate lookups, so a layout that has iv_solve but not
    // iv_un_solve still fails, with the message naming iv_un_solve.
    missingId: {
      id = R.id.et_input_content;
      EditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.iv_solve;
      ImageView ivSolve = ViewBindings.findChildViewById(rootView, id);
      if (ivSolve == null) {
        break missingId;
      }

      id = R.id.iv_un_solve;
      ImageView ivUnSolve = ViewBindings.findChildViewById(rootView, id);
      if (ivUnSolve == null) {
        break missingId;
      }

      id = R.id.rb_start;
      // The result is assigned as AppCompatRatingBar, so a view under rb_start that is not an
      // AppCompatRatingBar fails here with ClassCastException instead of returning null.
      AppCompatRatingBar rbStart = ViewBindings.findChildViewById(rootView, id);
      if (rbStart == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The holder is built only after all five lookups succeed.
      return new ActivityOnlineServiceEvaluateBinding((LinearLayout) rootView, etInputContent,
          ivSolve, ivUnSolve, rbStart, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
