/*
 * Gives typed access to the views of the activity_score_rank layout. Either inflate overload
 * builds the view tree and passes it to bind. bind finds the one required LinearLayout child,
 * casts the root to LinearLayout and stores both in final fields. If the child is absent, bind
 * throws instead of returning a binding.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityScoreRankBinding implements ViewBinding {
  /**
   * The tree's root, returned by getRoot; bind casts it, so the layout root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vTableView;

  private ActivityScoreRankBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vTableView) {
    this.rootView = rootView;
    this.vTableView = vTableView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params from the XML have no container to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned view is the inflated root
    // rather than parent; parent only supplies layout params, and a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_score_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreRankBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.v_table_view;
      // Searches rootView's descendants; a null result jumps past the return to the throw, with id
      // still set to this view's id.
      LinearLayout vTableView = ViewBindings.findChildViewById(rootView, id);
      if (vTableView == null) {
        break missingId;
      }

      return new ActivityScoreRankBinding((LinearLayout) rootView, vTableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking v_table_view throws with that id's full resource name in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
