/*
 * Wraps the activity_e_card_dnd layout in a typed holder whose LinearLayout root contains a
 * RecyclerView and a SwitchMaterial. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated view straight to bind.
 * bind resolves both child views, and only then does it create the holder through the private
 * constructor.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorrovex.hyxs.R;

public final class ActivityECardDndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDnd;

  @NonNull
  public final SwitchMaterial swDndSwitch;

  private ActivityECardDndBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDnd,
      @NonNull SwitchMaterial swDndSwitch) {
    this.rootView = rootView;
    this.rvDnd = rvDnd;
    this.swDndSwitch = swDndSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityECardDndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityECardDndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent only supplies layout params, and
    // attaching is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_e_card_dnd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityECardDndBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_dnd;
      RecyclerView rvDnd = ViewBindings.findChildViewById(rootView, id);
      if (rvDnd == null) {
        break missingId;
      }

      id = R.id.sw_dnd_switch;
      SwitchMaterial swDndSwitch = ViewBindings.findChildViewById(rootView, id);
      if (swDndSwitch == null) {
        break missingId;
      }

      return new ActivityECardDndBinding((LinearLayout) rootView, rvDnd, swDndSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
