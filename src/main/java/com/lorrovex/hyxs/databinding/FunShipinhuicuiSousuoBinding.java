/*
 * Binds the fun_shipinhuicui_sousuo layout. inflate builds the view tree and hands its root to
 * bind, which resolves an EditText, two RecyclerViews and an ImageView by id in a fixed order. The
 * binding is created only when all four are found, so its public fields are never null; otherwise
 * a NullPointerException names the missing id.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class FunShipinhuicuiSousuoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText funShipinhuicuiSousuoEdit;

  @NonNull
  public final RecyclerView funShipinhuicuiSousuoHot;

  @NonNull
  public final RecyclerView funShipinhuicuiSousuoRv;

  @NonNull
  public final ImageView funShipinhuicuiSousuoSubmit;

  private FunShipinhuicuiSousuoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText funShipinhuicuiSousuoEdit, @NonNull RecyclerView funShipinhuicuiSousuoHot,
      @NonNull RecyclerView funShipinhuicuiSousuoRv,
      @NonNull ImageView funShipinhuicuiSousuoSubmit) {
    this.rootView = rootView;
    this.funShipinhuicuiSousuoEdit = funShipinhuicuiSousuoEdit;
    this.funShipinhuicuiSousuoHot = funShipinhuicuiSousuoHot;
    this.funShipinhuicuiSousuoRv = funShipinhuicuiSousuoRv;
    this.funShipinhuicuiSousuoSubmit = funShipinhuicuiSousuoSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunShipinhuicuiSousuoBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root's layout_ attributes are not turned into LayoutParams
    // by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunShipinhuicuiSousuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_shipinhuicui_sousuo, parent, false);
    // The inflater never attaches the root, so when attachToParent is true it is added to parent
    // here, after inflation and before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunShipinhuicuiSousuoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fun_shipinhuicui_sousuo_edit;
      // ViewBindings.findChildViewById searches beneath rootView. The generic result is cast to
      // EditText on assignment, so a view with this id but another type throws ClassCastException
      // instead of breaking out.
      EditText funShipinhuicuiSousuoEdit = ViewBindings.findChildViewById(rootView, id);
      if (funShipinhuicuiSousuoEdit == null) {
        break missingId;
      }

      id = R.id.fun_shipinhuicui_sousuo_hot;
      RecyclerView funShipinhuicuiSousuoHot = ViewBindings.findChildViewById(rootView, id);
      if (funShipinhuicuiSousuoHot == null) {
        break missingId;
      }

      id = R.id.fun_shipinhuicui_sousuo_rv;
      RecyclerView funShipinhuicuiSousuoRv = ViewBindings.findChildViewById(rootView, id);
      if (funShipinhuicuiSousuoRv == null) {
        break missingId;
      }

      id = R.id.fun_shipinhuicui_sousuo_submit;
      ImageView funShipinhuicuiSousuoSubmit = ViewBindings.findChildViewById(rootView, id);
      if (funShipinhuicuiSousuoSubmit == null) {
        break missingId;
      }

      return new FunShipinhuicuiSousuoBinding((LinearLayout) rootView, funShipinhuicuiSousuoEdit,
          funShipinhuicuiSousuoHot, funShipinhuicuiSousuoRv, funShipinhuicuiSousuoSubmit);
    }
    // Example: the edit field and fun_shipinhuicui_sousuo_hot exist but fun_shipinhuicui_sousuo_rv
    // does not. Then id still holds R.id.fun_shipinhuicui_sousuo_rv, getResourceName turns it into
    // a name of the form package:id/fun_shipinhuicui_sousuo_rv, and the submit lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
