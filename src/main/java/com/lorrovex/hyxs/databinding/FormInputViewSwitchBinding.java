/*
 * Inflates form_input_view_switch and binds its two required children, a SwitchMaterial and a
 * TextView, beneath a LinearLayout root. bind finds both or throws a NullPointerException naming
 * the first one missing.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorrovex.hyxs.R;

public final class FormInputViewSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial fivSwitch;

  @NonNull
  public final TextView fivTextView;

  private FormInputViewSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial fivSwitch, @NonNull TextView fivTextView) {
    this.rootView = rootView;
    this.fivSwitch = fivSwitch;
    this.fivTextView = fivTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInputViewSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormInputViewSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply the root's layout params without the inflater
    // attaching the root.
    View root = inflater.inflate(R.layout.form_input_view_switch, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormInputViewSwitchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by resource name.
    int id;
    // fiv_switch is checked before fiv_text_view, so when both are absent the error names
    // fiv_switch.
    missingId: {
      id = R.id.fiv_switch;
      // A view with this ID that is not a SwitchMaterial throws ClassCastException on assignment.
      SwitchMaterial fivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fivSwitch == null) {
        break missingId;
      }

      id = R.id.fiv_text_view;
      TextView fivTextView = ViewBindings.findChildViewById(rootView, id);
      if (fivTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FormInputViewSwitchBinding((LinearLayout) rootView, fivSwitch, fivTextView);
    }
    // A missing fiv_text_view gives a message ending in ":id/fiv_text_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
