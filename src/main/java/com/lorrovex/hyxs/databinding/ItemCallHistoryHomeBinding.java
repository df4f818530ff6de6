/*
 * Binds the item_call_history_home layout, whose FrameLayout root has beneath it a call ImageView,
 * four TextViews for duration, name, phone and time, and a ConstraintLayout container.
 * Construction always runs through bind, which finds all six views by id and fails as a whole if
 * any is absent. Once an instance exists, every public field is therefore non-null.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemCallHistoryHomeBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivCall;

  public final TextView tvDuration;

  public final TextView tvName;

  public final TextView tvPhone;

  public final TextView tvTime;

  public final ConstraintLayout vContainer;

  /**
   * Private, so only bind can create an instance, and only after checking all six views.
   */
  private ItemCallHistoryHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCall,
      @NonNull TextView tvDuration, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvTime, @NonNull ConstraintLayout vContainer) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallHistoryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallHistoryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching goes through addView, so the
    // binding wraps the inflated root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_call_history_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallHistoryHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in the order of the constructor arguments, and a break keeps the id that
    // failed. For example, the error names R.id.tv_time when the first four lookups succeed but
    // tv_time is missing.
    missingId: {
      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_container;
      ConstraintLayout vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      return new ItemCallHistoryHomeBinding((FrameLayout) rootView, ivCall, tvDuration, tvName,
          tvPhone, tvTime, vContainer);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
