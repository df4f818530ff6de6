/*
 * Wraps the fun_shipinhuicui_sc layout, whose root is a LinearLayout, and exposes its TextView and
 * RecyclerView as typed fields. Both inflate overloads lead into bind. bind looks up each required
 * child by id, then either builds the binding or throws an exception naming the first id it could
 * not find.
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

public final class FunShipinhuicuiScBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView funShipinhuicuiScDel;

  @NonNull
  public final RecyclerView funShipinhuicuiScRv;

  private FunShipinhuicuiScBinding(@NonNull LinearLayout rootView,
      @NonNull TextView funShipinhuicuiScDel, @NonNull RecyclerView funShipinhuicuiScRv) {
    this.rootView = rootView;
    this.funShipinhuicuiScDel = funShipinhuicuiScDel;
    this.funShipinhuicuiScRv = funShipinhuicuiScRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunShipinhuicuiScBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunShipinhuicuiScBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies LayoutParams for the root; the
    // addView below is the one place it joins the parent.
    View root = inflater.inflate(R.layout.fun_shipinhuicui_sc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunShipinhuicuiScBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the shared failure exit. Any lookup that returns null breaks out with
    // id still holding the missing id, so when both views are absent only fun_shipinhuicui_sc_del
    // is reported.
    missingId: {
      id = R.id.fun_shipinhuicui_sc_del;
      TextView funShipinhuicuiScDel = ViewBindings.findChildViewById(rootView, id);
      if (funShipinhuicuiScDel == null) {
        break missingId;
      }

      id = R.id.fun_shipinhuicui_sc_rv;
      RecyclerView funShipinhuicuiScRv = ViewBindings.findChildViewById(rootView, id);
      if (funShipinhuicuiScRv == null) {
        break missingId;
      }

      return new FunShipinhuicuiScBinding((LinearLayout) rootView, funShipinhuicuiScDel,
          funShipinhuicuiScRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
