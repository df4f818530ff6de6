/*
 * Binds fun_tongbuketang_main, whose LinearLayout root must contain a DropDownMenu with id
 * fun_tongbuketang_main_ddm. Callers get a binding from inflate or bind and reach the menu through
 * the public field; bind will not build the object without it.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.DropDownMenu;

public final class FunTongbuketangMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenu funTongbuketangMainDdm;

  private FunTongbuketangMainBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownMenu funTongbuketangMainDdm) {
    this.rootView = rootView;
    this.funTongbuketangMainDdm = funTongbuketangMainDdm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunTongbuketangMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunTongbuketangMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_tongbuketang_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunTongbuketangMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fun_tongbuketang_main_ddm;
      DropDownMenu funTongbuketangMainDdm = ViewBindings.findChildViewById(rootView, id);
      if (funTongbuketangMainDdm == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. The cast fails otherwise, even after the menu
      // lookup has succeeded.
      return new FunTongbuketangMainBinding((LinearLayout) rootView, funTongbuketangMainDdm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
