/*
 * Binds a layout holding two RecyclerViews under a LinearLayout root to typed fields. inflate
 * builds the tree and hands its root to bind. bind looks up rv_oa_main before rv_run_main and
 * throws a NullPointerException naming the first absent id, so a returned instance has both lists
 * set.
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

import com.lorrovex.hyxs.R;

public final class ActivityOaRequestShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOaMain;

  @NonNull
  public final RecyclerView rvRunMain;

  /**
   * Private, so instances come only from bind, after both lookups have returned a view.
   */
  private ActivityOaRequestShowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOaMain, @NonNull RecyclerView rvRunMain) {
    this.rootView = rootView;
    this.rvOaMain = rvOaMain;
    this.rvRunMain = rvRunMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOaRequestShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOaRequestShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false whatever attachToParent says, and the addView below needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_oa_request_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOaRequestShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_oa_main;
      RecyclerView rvOaMain = ViewBindings.findChildViewById(rootView, id);
      if (rvOaMain == null) {
        break missingId;
      }

      id = R.id.rv_run_main;
      RecyclerView rvRunMain = ViewBindings.findChildViewById(rootView, id);
      if (rvRunMain == null) {
        break missingId;
      }

      // Both fields share the RecyclerView type, so only the ids tell them apart, not the class;
      // the cast requires a LinearLayout root or throws ClassCastException.
      return new ActivityOaRequestShowBinding((LinearLayout) rootView, rvOaMain, rvRunMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
