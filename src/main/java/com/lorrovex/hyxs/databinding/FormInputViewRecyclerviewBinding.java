/*
 * Inflates form_input_view_recyclerview and binds its single required RecyclerView beneath a
 * LinearLayout root; no adapter or layout manager is set here, so that is left to the caller.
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

public final class FormInputViewRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fivRecyclerView;

  private FormInputViewRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fivRecyclerView) {
    this.rootView = rootView;
    this.fivRecyclerView = fivRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInputViewRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormInputViewRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, but the parent still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.form_input_view_recyclerview, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormInputViewRecyclerviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by resource name.
    int id;
    missingId: {
      id = R.id.fiv_recyclerView;
      // A view with this ID that is not a RecyclerView throws ClassCastException on assignment
      // instead of the missing-view error.
      RecyclerView fivRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fivRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FormInputViewRecyclerviewBinding((LinearLayout) rootView, fivRecyclerView);
    }
    // id can only be fiv_recyclerView's ID here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
