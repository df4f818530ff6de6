/*
 * Binds activity_call_history_pay_history, whose LinearLayout root must contain one RecyclerView
 * with id rv_history, to a typed class. Either inflate overload inflates the layout and calls
 * bind. bind throws NullPointerException carrying the resource name when rv_history is absent, and
 * otherwise wraps the root and the list.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityCallHistoryPayHistoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvHistory;

  private ActivityCallHistoryPayHistoryBinding(LinearLayout rootView, RecyclerView rvHistory) {
    this.rootView = rootView;
    this.rvHistory = rvHistory;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent layout params and no attach.
   */
  public static ActivityCallHistoryPayHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCallHistoryPayHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_call_history_pay_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCallHistoryPayHistoryBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; it runs only after rv_history is
      // found.
      return new ActivityCallHistoryPayHistoryBinding((LinearLayout) rootView, rvHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
