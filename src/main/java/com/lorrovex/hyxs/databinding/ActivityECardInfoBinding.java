/*
 * Binds the activity_e_card_info layout into a holder with three ImageViews, a RecyclerView and
 * eight TextViews under a LinearLayout root. Control runs from inflate, which inflates the layout
 * and optionally adds it to a parent, to bind. bind finds all twelve children in field order and
 * passes them to the private constructor. A holder is never partially built: either every field is
 * a found view or bind throws.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityECardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivPhone;

  /**
   * bind only finds and stores this RecyclerView. Setting its layout manager and adapter is left
   * to the code that uses the binding.
   */
  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBatteryTime;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvConnectTime;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvType;

  /**
   * Reached only from bind once all twelve lookups returned non-null. The argument order there
   * must match this parameter list, since nine neighbouring parameters share the TextView and
   * ImageView types.
   */
  private ActivityECardInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBattery,
      @NonNull ImageView ivCard, @NonNull ImageView ivPhone, @NonNull RecyclerView rvMain,
      @NonNull TextView tvBattery, @NonNull TextView tvBatteryTime, @NonNull TextView tvCard,
      @NonNull TextView tvConnectTime, @NonNull TextView tvImei, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivBattery = ivBattery;
    this.ivCard = ivCard;
    this.ivPhone = ivPhone;
    this.rvMain = rvMain;
    this.tvBattery = tvBattery;
    this.tvBatteryTime = tvBatteryTime;
    this.tvCard = tvCard;
    this.tvConnectTime = tvConnectTime;
    this.tvImei = tvImei;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityECardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityECardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, and a non-null parent only provides layout params. The
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_e_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityECardInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Example: if iv_battery through tv_card are present but tv_connect_time is missing, control
    // breaks out with id equal to R.id.tv_connect_time. The throw below then names that ID, and
    // the seven views already found are dropped.
    missingId: {
      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_battery_time;
      TextView tvBatteryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTime == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_connect_time;
      TextView tvConnectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectTime == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Otherwise it throws ClassCastException
      // after every child lookup succeeded.
      return new ActivityECardInfoBinding((LinearLayout) rootView, ivBattery, ivCard, ivPhone,
          rvMain, tvBattery, tvBatteryTime, tvCard, tvConnectTime, tvImei, tvName, tvPhone, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
