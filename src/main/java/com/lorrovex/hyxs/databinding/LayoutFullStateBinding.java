/*
 * Binds the layout_full_state resource to typed references: each inflate method builds the view
 * tree and hands its root to bind, which looks up every required child by id and passes them all
 * to the private constructor. The resulting instance only holds the views and never changes them.
 * The root LinearLayout is reachable both through getRoot and as layoutStateMain.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.lorrovex.hyxs.R;

public final class LayoutFullStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutStateEmpty;

  @NonNull
  public final LinearLayout layoutStateError;

  @NonNull
  public final LinearLayout layoutStateLoading;

  /**
   * Refers to the same object as the root view, since bind takes the root itself rather than
   * looking up a child.
   */
  @NonNull
  public final LinearLayout layoutStateMain;

  @NonNull
  public final TextView layoutStateRefresh;

  @NonNull
  public final SpinKitView spinKit;

  private LayoutFullStateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutStateEmpty, @NonNull LinearLayout layoutStateError,
      @NonNull LinearLayout layoutStateLoading, @NonNull LinearLayout layoutStateMain,
      @NonNull TextView layoutStateRefresh, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.layoutStateEmpty = layoutStateEmpty;
    this.layoutStateError = layoutStateError;
    this.layoutStateLoading = layoutStateLoading;
    this.layoutStateMain = layoutStateMain;
    this.layoutStateRefresh = layoutStateRefresh;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here because attachToRoot is false;
    // attaching is done by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_full_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_state_empty;
      LinearLayout layoutStateEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutStateEmpty == null) {
        break missingId;
      }

      id = R.id.layout_state_error;
      LinearLayout layoutStateError = ViewBindings.findChildViewById(rootView, id);
      if (layoutStateError == null) {
        break missingId;
      }

      id = R.id.layout_state_loading;
      LinearLayout layoutStateLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutStateLoading == null) {
        break missingId;
      }

      // This view is cast from the root, not looked up, so id is left unchanged; a root that is
      // not a LinearLayout fails here with a ClassCastException rather than the missing-view
      // message.
      LinearLayout layoutStateMain = (LinearLayout) rootView;

      id = R.id.layout_state_refresh;
      TextView layoutStateRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutStateRefresh == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      return new LayoutFullStateBinding((LinearLayout) rootView, layoutStateEmpty,
          layoutStateError, layoutStateLoading, layoutStateMain, layoutStateRefresh, spinKit);
    }
    // Reached only by a break, so id holds the first lookup that failed: if the empty and error
    // views exist but the loading view does not, the message names layout_state_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
