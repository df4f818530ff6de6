/*
 * Binds the order history item layout, whose ConstraintLayout root holds six TextViews for config
 * name, id, money, state, time and transaction id. The inflate overloads create the layout and
 * pass its root to bind, and bind also works on a root inflated elsewhere. Lookups run in a fixed
 * order, and the first missing view stops construction with a NullPointerException naming that
 * view's resource ID. The layout IDs are snake_case while the fields are camelCase, so the error
 * text shows tv_config_name, not tvConfigName.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemUniversityOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConfigName;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTransactionId;

  private ItemUniversityOrderHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvConfigName, @NonNull TextView tvId, @NonNull TextView tvMoney,
      @NonNull TextView tvState, @NonNull TextView tvTime, @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.tvConfigName = tvConfigName;
    this.tvId = tvId;
    this.tvMoney = tvMoney;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTransactionId = tvTransactionId;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUniversityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUniversityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the addView below attaches the root when asked.
    // attachToParent true with a null parent therefore throws.
    View root = inflater.inflate(R.layout.item_university_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUniversityOrderHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID before searching, so on a break id identifies the failing lookup.
    // For example, a layout without tv_money exits after tvConfigName and tvId were found, with id
    // set to R.id.tv_money.
    missingId: {
      id = R.id.tv_config_name;
      TextView tvConfigName = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigName == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemUniversityOrderHistoryBinding((ConstraintLayout) rootView, tvConfigName, tvId,
          tvMoney, tvState, tvTime, tvTransactionId);
    }
    // getResourceName turns the numeric ID into its package:id/name form for a readable message,
    // and throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
