/*
 * Binds the foot_online_service_details_comment layout: a LinearLayout root with a rating bar and
 * two text views, each required. inflate creates the tree detached, adds it to the parent on
 * request and calls bind. bind looks the children up in order and throws for the first one absent.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class FootOnlineServiceDetailsCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRatingBar rbStart;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSolve;

  private FootOnlineServiceDetailsCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRatingBar rbStart, @NonNull TextView tvContent,
      @NonNull TextView tvSolve) {
    this.rootView = rootView;
    this.rbStart = rbStart;
    this.tvContent = tvContent;
    this.tvSolve = tvSolve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootOnlineServiceDetailsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootOnlineServiceDetailsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.foot_online_service_details_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootOnlineServiceDetailsCommentBinding bind(@NonNull View rootView) {
    // Holds the id being sought, so the message after the block names the view that was not found.
    int id;
    missingId: {
      id = R.id.rbStart;
      AppCompatRatingBar rbStart = ViewBindings.findChildViewById(rootView, id);
      if (rbStart == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSolve;
      TextView tvSolve = ViewBindings.findChildViewById(rootView, id);
      if (tvSolve == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new FootOnlineServiceDetailsCommentBinding((LinearLayout) rootView, rbStart, tvContent,
          tvSolve);
    }
    // Example: a layout lacking tvSolve passes the first two lookups, breaks on the third and
    // reports the resource name of R.id.tvSolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
