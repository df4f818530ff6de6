/*
 * Gives typed access to the header_today_trajectory layout: the ivMonthToLast and ivMonthToNext
 * images, the rvCalendar RecyclerView and the tvYearMonth text view. The inflate overloads create
 * the layout and pass its root to bind. bind resolves all four children by id in order and builds
 * the holder only if every one is found. The holder only stores references and sets no adapter or
 * listeners itself.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class HeaderTodayTrajectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMonthToLast;

  @NonNull
  public final ImageView ivMonthToNext;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final TextView tvYearMonth;

  private HeaderTodayTrajectoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMonthToLast, @NonNull ImageView ivMonthToNext,
      @NonNull RecyclerView rvCalendar, @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.ivMonthToLast = ivMonthToLast;
    this.ivMonthToNext = ivMonthToNext;
    this.rvCalendar = rvCalendar;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTodayTrajectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTodayTrajectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to the explicit addView below, which
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_today_trajectory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTodayTrajectoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first missing child, and id then holds that child's id for the error
    // message.
    missingId: {
      id = R.id.ivMonthToLast;
      ImageView ivMonthToLast = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthToLast == null) {
        break missingId;
      }

      id = R.id.ivMonthToNext;
      ImageView ivMonthToNext = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthToNext == null) {
        break missingId;
      }

      id = R.id.rvCalendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.tvYearMonth;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null views.
      return new HeaderTodayTrajectoryBinding((LinearLayout) rootView, ivMonthToLast, ivMonthToNext,
          rvCalendar, tvYearMonth);
    }
    // If rvCalendar is missing, the message names rvCalendar, and tvYearMonth is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
