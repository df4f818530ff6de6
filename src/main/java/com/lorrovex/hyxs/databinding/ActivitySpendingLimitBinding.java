/*
 * Gives typed access to the activity_spending_limit layout: two EditText fields and four TextView
 * children under a LinearLayout root. inflate builds the tree and hands it to bind. bind looks up
 * all six ids in a fixed order and constructs the binding only when every one is present. Callers
 * read the public final fields directly; the binding holds references only and adds no listeners
 * or state of its own.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivitySpendingLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAmountLimit;

  @NonNull
  public final EditText etCountLimit;

  @NonNull
  public final TextView tvAmountClean;

  @NonNull
  public final TextView tvAmountSet;

  @NonNull
  public final TextView tvCountClean;

  @NonNull
  public final TextView tvCountSet;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null.
   */
  private ActivitySpendingLimitBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAmountLimit, @NonNull EditText etCountLimit,
      @NonNull TextView tvAmountClean, @NonNull TextView tvAmountSet,
      @NonNull TextView tvCountClean, @NonNull TextView tvCountSet) {
    this.rootView = rootView;
    this.etAmountLimit = etAmountLimit;
    this.etCountLimit = etCountLimit;
    this.tvAmountClean = tvAmountClean;
    this.tvAmountSet = tvAmountSet;
    this.tvCountClean = tvCountClean;
    this.tvCountSet = tvCountSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpendingLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is created detached, with no parent to
    // resolve the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpendingLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the root's layout params. The
    // returned view is still the inflated root, which bind casts to LinearLayout; with
    // attachToRoot true it would be parent instead.
    View root = inflater.inflate(R.layout.activity_spending_limit, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpendingLimitBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      // Lookups run in declaration order and the first null breaks out. If both et_amount_limit
      // and tv_count_set are absent, only et_amount_limit is reported.
      id = R.id.et_amount_limit;
      EditText etAmountLimit = ViewBindings.findChildViewById(rootView, id);
      if (etAmountLimit == null) {
        break missingId;
      }

      id = R.id.et_count_limit;
      EditText etCountLimit = ViewBindings.findChildViewById(rootView, id);
      if (etCountLimit == null) {
        break missingId;
      }

      id = R.id.tv_amount_clean;
      TextView tvAmountClean = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountClean == null) {
        break missingId;
      }

      id = R.id.tv_amount_set;
      TextView tvAmountSet = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountSet == null) {
        break missingId;
      }

      id = R.id.tv_count_clean;
      TextView tvCountClean = ViewBindings.findChildViewById(rootView, id);
      if (tvCountClean == null) {
        break missingId;
      }

      id = R.id.tv_count_set;
      TextView tvCountSet = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSet == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; the cast on rootView requires a
      // LinearLayout root.
      return new ActivitySpendingLimitBinding((LinearLayout) rootView, etAmountLimit, etCountLimit,
          tvAmountClean, tvAmountSet, tvCountClean, tvCountSet);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the error names the
    // view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
