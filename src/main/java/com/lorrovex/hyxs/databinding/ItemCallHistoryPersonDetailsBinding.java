/*
 * Holds typed references to a call-detail row: a ConstraintLayout root and three TextViews. Each
 * inflate overload inflates the row and hands the result to bind, and bind can also wrap a view
 * that already exists. bind checks the three ids in order and throws on the first that is missing,
 * so a returned binding always has every field set.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * Exposes the strong references of the views in this layout file, and provides static
 * methods to inflate, bind and return a new instance of the layout.
 */
public final class ItemCallHistoryPersonDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTime;

  private ItemCallHistoryPersonDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDevice, @NonNull TextView tvDuration, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDevice = tvDevice;
    this.tvDuration = tvDuration;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallHistoryPersonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallHistoryPersonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the inflater from attaching;
    // attachToParent then decides whether addView runs, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_call_history_person_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallHistoryPersonDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if tv_device is found but tv_duration is not, the break runs with id equal to
    // R.id.tv_duration, and tv_time is never searched.
    missingId: {
      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException.
      return new ItemCallHistoryPersonDetailsBinding((ConstraintLayout) rootView, tvDevice,
          tvDuration, tvTime);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
