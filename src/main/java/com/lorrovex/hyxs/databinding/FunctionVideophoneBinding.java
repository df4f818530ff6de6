/*
 * Binds function_videophone, a LinearLayout root holding a FrameLayout and a RelativeLayout, found
 * under v_container and vTopMenu. bind resolves both by id before constructing the binding.
 * Callers either reach them through non-null fields or get a NullPointerException naming the first
 * absent id.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class FunctionVideophoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout vContainer;

  @NonNull
  public final RelativeLayout vTopMenu;

  private FunctionVideophoneBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout vContainer, @NonNull RelativeLayout vTopMenu) {
    this.rootView = rootView;
    this.vContainer = vContainer;
    this.vTopMenu = vTopMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionVideophoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionVideophoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. addView below is the only attachment, and it
    // runs before bind, so the returned binding's root is already in parent.
    View root = inflater.inflate(R.layout.function_videophone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionVideophoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.v_container;
      FrameLayout vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // The id vTopMenu is already camel case, so the field name matches it unchanged, whereas
      // v_container becomes vContainer.
      id = R.id.vTopMenu;
      RelativeLayout vTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (vTopMenu == null) {
        break missingId;
      }

      return new FunctionVideophoneBinding((LinearLayout) rootView, vContainer, vTopMenu);
    }
    // This code is reached only through a break, with id still holding the id that failed. If only
    // the menu is missing, id is R.id.vTopMenu, and getResourceName turns it into a name of the
    // form package:id/vTopMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
