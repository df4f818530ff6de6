/*
 * Binds the item_calendar layout, a LinearLayout root with a single TextView that bind finds and
 * exposes as tvDate.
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

import com.lorrovex.hyxs.R;

public final class ItemCalendarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvDate;

  private ItemCalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent and nothing is attached, so the caller must place the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    // With only one view to find, the failure is raised directly instead of through a labeled
    // block. The message carries the resource name of tv_date.
    int id = R.id.tv_date;
    TextView tvDate = ViewBindings.findChildViewById(rootView, id);
    if (tvDate == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    }

    // Only reached when tvDate was found. The root must be a LinearLayout for the cast to succeed.
    return new ItemCalendarBinding((LinearLayout) rootView, tvDate);
  }
}
