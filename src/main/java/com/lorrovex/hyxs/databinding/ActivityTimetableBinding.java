/*
 * Wraps the activity_timetable layout, a LinearLayout root containing a RecyclerView, seven
 * TextViews with ids tv_week_1 to tv_week_7, and a tv_week_id TextView. Either inflate overload
 * inflates the layout and calls bind, and bind looks up the nine children by id in a fixed order
 * before calling the private constructor. The seven numbered TextViews are kept as separate fields
 * rather than an array, so code that handles them together must name each one. A missing child
 * aborts binding with a NullPointerException naming its id.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityTimetableBinding implements ViewBinding {
  /**
   * Same object as the view given to bind; getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvWeek1;

  @NonNull
  public final TextView tvWeek2;

  @NonNull
  public final TextView tvWeek3;

  @NonNull
  public final TextView tvWeek4;

  @NonNull
  public final TextView tvWeek5;

  @NonNull
  public final TextView tvWeek6;

  @NonNull
  public final TextView tvWeek7;

  @NonNull
  public final TextView tvWeekId;

  /**
   * The numbered TextViews arrive in order tvWeek1 to tvWeek7, matching the order in which bind
   * finds them.
   */
  private ActivityTimetableBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMain,
      @NonNull TextView tvWeek1, @NonNull TextView tvWeek2, @NonNull TextView tvWeek3,
      @NonNull TextView tvWeek4, @NonNull TextView tvWeek5, @NonNull TextView tvWeek6,
      @NonNull TextView tvWeek7, @NonNull TextView tvWeekId) {
    this.rootView = rootView;
    this.rvMain = rvMain;
    this.tvWeek1 = tvWeek1;
    this.tvWeek2 = tvWeek2;
    this.tvWeek3 = tvWeek3;
    this.tvWeek4 = tvWeek4;
    this.tvWeek5 = tvWeek5;
    this.tvWeek6 = tvWeek6;
    this.tvWeek7 = tvWeek7;
    this.tvWeekId = tvWeekId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root's XML layout params are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the return value is this layout's root; the optional addView
    // below attaches it to the parent afterwards.
    View root = inflater.inflate(R.layout.activity_timetable, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimetableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block with break skips construction and goes to the throw; id then names the
    // first lookup that returned null.
    missingId: {
      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      // For example, with rv_main present but tv_week_1 absent, id is R.id.tv_week_1 at the break,
      // and tv_week_2 through tv_week_id are not searched.
      id = R.id.tv_week_1;
      TextView tvWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek1 == null) {
        break missingId;
      }

      id = R.id.tv_week_2;
      TextView tvWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek2 == null) {
        break missingId;
      }

      id = R.id.tv_week_3;
      TextView tvWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek3 == null) {
        break missingId;
      }

      id = R.id.tv_week_4;
      TextView tvWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek4 == null) {
        break missingId;
      }

      id = R.id.tv_week_5;
      TextView tvWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek5 == null) {
        break missingId;
      }

      id = R.id.tv_week_6;
      TextView tvWeek6 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek6 == null) {
        break missingId;
      }

      id = R.id.tv_week_7;
      TextView tvWeek7 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek7 == null) {
        break missingId;
      }

      id = R.id.tv_week_id;
      TextView tvWeekId = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekId == null) {
        break missingId;
      }

      // The cast holds only if the view passed to bind is a LinearLayout; otherwise a
      // ClassCastException is thrown here.
      return new ActivityTimetableBinding((LinearLayout) rootView, rvMain, tvWeek1, tvWeek2,
          tvWeek3, tvWeek4, tvWeek5, tvWeek6, tvWeek7, tvWeekId);
    }
    // getResourceName resolves the stored id to a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
