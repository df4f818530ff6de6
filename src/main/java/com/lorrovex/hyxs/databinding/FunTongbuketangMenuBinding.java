/*
 * Binds fun_tongbuketang_menu, a LinearLayout root with one required RecyclerView. inflate builds
 * the views and optionally adds the root to a parent, then bind resolves the RecyclerView or
 * throws.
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

import com.lorrovex.hyxs.R;

public final class FunTongbuketangMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView funTongbuketangMenuRv;

  private FunTongbuketangMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView funTongbuketangMenuRv) {
    this.rootView = rootView;
    this.funTongbuketangMenuRv = funTongbuketangMenuRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunTongbuketangMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without LayoutParams from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunTongbuketangMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_tongbuketang_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunTongbuketangMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fun_tongbuketang_menu_rv;
      RecyclerView funTongbuketangMenuRv = ViewBindings.findChildViewById(rootView, id);
      if (funTongbuketangMenuRv == null) {
        break missingId;
      }

      return new FunTongbuketangMenuBinding((LinearLayout) rootView, funTongbuketangMenuRv);
    }
    // This code is reached only through the break. getResourceName maps the numeric id back to a
    // name of the form package:id/fun_tongbuketang_menu_rv for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
