/*
 * Binds the item_bank_order layout, whose LinearLayout root contains one ImageView and eight
 * TextViews, each exposed as a public final field once bind has found it. inflate creates the tree
 * from R.layout.item_bank_order and delegates to bind, which can also wrap a root inflated by
 * other means. Views are looked up in a fixed order, and the first absent one aborts construction.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemBankOrderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivImage;

  public final TextView tvFeeMessage;

  public final TextView tvMoney;

  public final TextView tvName;

  public final TextView tvOrderId;

  public final TextView tvPay;

  public final TextView tvPayState;

  public final TextView tvSyncState;

  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * Callers can use every field without null checks.
   */
  private ItemBankOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvFeeMessage, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvOrderId, @NonNull TextView tvPay, @NonNull TextView tvPayState,
      @NonNull TextView tvSyncState, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvFeeMessage = tvFeeMessage;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvOrderId = tvOrderId;
    this.tvPay = tvPay;
    this.tvPayState = tvPayState;
    this.tvSyncState = tvSyncState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment is done separately, so the binding always
    // wraps the inflated root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bank_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in field order, and id is assigned before each one, so a break leaves the
    // id that failed. For example, the error names R.id.tv_pay when the first five views exist but
    // tv_pay does not.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_fee_message;
      TextView tvFeeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeMessage == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_state;
      TextView tvPayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPayState == null) {
        break missingId;
      }

      id = R.id.tv_sync_state;
      TextView tvSyncState = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemBankOrderBinding((LinearLayout) rootView, ivImage, tvFeeMessage, tvMoney,
          tvName, tvOrderId, tvPay, tvPayState, tvSyncState, tvTime);
    }
    // Resolves the failed id to its resource name, so the NullPointerException message identifies
    // the missing view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
