/*
 * Binds the pop_jump_login layout: a LinearLayout root carrying two required TextViews. inflate
 * creates the views and defers to bind, which checks pop_tologin_cancel and then
 * pop_tologin_tologin, throwing NullPointerException with the first missing view's resource name,
 * or casts the root and returns a binding holding all three views.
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

public final class PopJumpLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popTologinCancel;

  @NonNull
  public final TextView popTologinTologin;

  private PopJumpLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView popTologinCancel,
      @NonNull TextView popTologinTologin) {
    this.rootView = rootView;
    this.popTologinCancel = popTologinCancel;
    this.popTologinTologin = popTologinTologin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopJumpLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopJumpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater only uses parent for layout params; the explicit
    // addView does the attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_jump_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopJumpLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pop_tologin_cancel;
      TextView popTologinCancel = ViewBindings.findChildViewById(rootView, id);
      if (popTologinCancel == null) {
        break missingId;
      }

      id = R.id.pop_tologin_tologin;
      TextView popTologinTologin = ViewBindings.findChildViewById(rootView, id);
      if (popTologinTologin == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups pass, so a wrongly typed root is
      // reported as ClassCastException rather than as a missing view.
      return new PopJumpLoginBinding((LinearLayout) rootView, popTologinCancel, popTologinTologin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
