/*
 * Binds fun_tongbuketang_sousuo, a LinearLayout root with an EditText and a RecyclerView. inflate
 * turns the layout into views and passes the root to bind, which looks up the EditText first and
 * the RecyclerView second. The binding exists only if both are found, so callers can use the
 * fields without null checks.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class FunTongbuketangSousuoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText funTongbuketangSousuoEt;

  @NonNull
  public final RecyclerView funTongbuketangSousuoRv;

  private FunTongbuketangSousuoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText funTongbuketangSousuoEt,
      @NonNull RecyclerView funTongbuketangSousuoRv) {
    this.rootView = rootView;
    this.funTongbuketangSousuoEt = funTongbuketangSousuoEt;
    this.funTongbuketangSousuoRv = funTongbuketangSousuoRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunTongbuketangSousuoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunTongbuketangSousuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. With attachToParent true, addView attaches the
    // root before bind, so the binding comes back already in the hierarchy.
    View root = inflater.inflate(R.layout.fun_tongbuketang_sousuo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunTongbuketangSousuoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Both lookups break to the same exit. If the EditText is missing, id still holds
    // R.id.fun_tongbuketang_sousuo_et and the RecyclerView is never searched, so each call reports
    // only one missing id.
    missingId: {
      id = R.id.fun_tongbuketang_sousuo_et;
      EditText funTongbuketangSousuoEt = ViewBindings.findChildViewById(rootView, id);
      if (funTongbuketangSousuoEt == null) {
        break missingId;
      }

      id = R.id.fun_tongbuketang_sousuo_rv;
      RecyclerView funTongbuketangSousuoRv = ViewBindings.findChildViewById(rootView, id);
      if (funTongbuketangSousuoRv == null) {
        break missingId;
      }

      return new FunTongbuketangSousuoBinding((LinearLayout) rootView, funTongbuketangSousuoEt,
          funTongbuketangSousuoRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
