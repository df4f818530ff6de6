/*
 * Binds the item_hyx_function_cost layout to typed fields: four text views and two nested
 * LinearLayouts, vContainer and vMoney, besides the LinearLayout root. inflate creates the views
 * from the layout and always ends in bind, so both paths run the same lookups and fail the same
 * way. bind checks the six ids in a fixed order and stops at the first absent one, reporting that
 * id's resource name in a NullPointerException. A returned binding therefore never holds a null
 * view field.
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

public final class ItemHyxFunctionCostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHyxMoney;

  @NonNull
  public final TextView tvHyxMonth;

  @NonNull
  public final TextView tvHyxOldMoney;

  @NonNull
  public final TextView tvTypeText;

  @NonNull
  public final LinearLayout vContainer;

  @NonNull
  public final LinearLayout vMoney;

  private ItemHyxFunctionCostBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHyxMoney, @NonNull TextView tvHyxMonth, @NonNull TextView tvHyxOldMoney,
      @NonNull TextView tvTypeText, @NonNull LinearLayout vContainer,
      @NonNull LinearLayout vMoney) {
    this.rootView = rootView;
    this.tvHyxMoney = tvHyxMoney;
    this.tvHyxMonth = tvHyxMonth;
    this.tvHyxOldMoney = tvHyxOldMoney;
    this.tvTypeText = tvTypeText;
    this.vContainer = vContainer;
    this.vMoney = vMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHyxFunctionCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHyxFunctionCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching stays false, so addView below
    // decides; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_hyx_function_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHyxFunctionCostBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    // Each lookup sets id first. For example, if tvHyxMonth and every later view are absent, the
    // block breaks right after tvHyxMoney is found, and the message names tvHyxMonth, not the
    // later ones.
    missingId: {
      id = R.id.tvHyxMoney;
      TextView tvHyxMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvHyxMoney == null) {
        break missingId;
      }

      id = R.id.tvHyxMonth;
      TextView tvHyxMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvHyxMonth == null) {
        break missingId;
      }

      id = R.id.tvHyxOldMoney;
      TextView tvHyxOldMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvHyxOldMoney == null) {
        break missingId;
      }

      id = R.id.tvTypeText;
      TextView tvTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeText == null) {
        break missingId;
      }

      id = R.id.vContainer;
      LinearLayout vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      id = R.id.vMoney;
      LinearLayout vMoney = ViewBindings.findChildViewById(rootView, id);
      if (vMoney == null) {
        break missingId;
      }

      return new ItemHyxFunctionCostBinding((LinearLayout) rootView, tvHyxMoney, tvHyxMonth,
          tvHyxOldMoney, tvTypeText, vContainer, vMoney);
    }
    // getResourceName gives the full name in the form package:id/entry, for example
    // <package>:id/tvHyxMonth, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
