/*
 * Exposes the views of the popup_call_phone_duration_setting layout, whose root is a
 * ConstraintLayout: a duration entry field, an icon, an instructions label and a submit label.
 * inflate creates the view tree and delegates to bind. bind resolves four ids one after another
 * and constructs the binding only when all four exist. Otherwise it throws a NullPointerException
 * carrying the resource name of the first absent id.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * Instances are immutable holders; since the constructor is private, the only way to obtain one is
 * through inflate or bind.
 */
public final class PopupCallPhoneDurationSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDuration;

  @NonNull
  public final ImageView ivIconDuration;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvSubmit;

  private PopupCallPhoneDurationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDuration, @NonNull ImageView ivIconDuration,
      @NonNull TextView tvInstructions, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etDuration = etDuration;
    this.ivIconDuration = ivIconDuration;
    this.tvInstructions = tvInstructions;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCallPhoneDurationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCallPhoneDurationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_call_phone_duration_setting, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here, so callers that want attachment must
      // supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCallPhoneDurationSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // Lookups run et_duration, iv_icon_duration, tv_instructions, then tv_submit; each failure
      // jumps past the return with id still set to the failing lookup.
      id = R.id.et_duration;
      EditText etDuration = ViewBindings.findChildViewById(rootView, id);
      if (etDuration == null) {
        break missingId;
      }

      id = R.id.iv_icon_duration;
      ImageView ivIconDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDuration == null) {
        break missingId;
      }

      id = R.id.tv_instructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; binding a view of another type
      // throws ClassCastException even when all four children are present.
      return new PopupCallPhoneDurationSettingBinding((ConstraintLayout) rootView, etDuration,
          ivIconDuration, tvInstructions, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
