/*
 * Inflates the activity_e_card_bind layout and binds eight views: EditTexts under et_card,
 * et_imei, et_name and et_phone, ImageViews under iv_scan_card and iv_scan_imei, and TextViews
 * under tv_submit and tv_type. Either inflate overload ends in bind, which resolves the ids one by
 * one and calls the private constructor only when none is missing. The holder stores view
 * references only; reading what the fields contain is left to callers.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ActivityECardBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCard;

  @NonNull
  public final EditText etImei;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivScanCard;

  @NonNull
  public final ImageView ivScanImei;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvType;

  /**
   * The constructor only copies references. Callers get a consistent set because bind supplies all
   * eight views from one root.
   */
  private ActivityECardBindBinding(@NonNull LinearLayout rootView, @NonNull EditText etCard,
      @NonNull EditText etImei, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull ImageView ivScanCard, @NonNull ImageView ivScanImei, @NonNull TextView tvSubmit,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etCard = etCard;
    this.etImei = etImei;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivScanCard = ivScanCard;
    this.ivScanImei = ivScanImei;
    this.tvSubmit = tvSubmit;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityECardBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityECardBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null here, in which case inflation proceeds without layout params derived
    // from a parent.
    View root = inflater.inflate(R.layout.activity_e_card_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityECardBindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If, say, et_card and et_imei resolve but et_name does not, the break leaves id at
    // R.id.et_name and the remaining five lookups are skipped.
    missingId: {
      id = R.id.et_card;
      EditText etCard = ViewBindings.findChildViewById(rootView, id);
      if (etCard == null) {
        break missingId;
      }

      id = R.id.et_imei;
      EditText etImei = ViewBindings.findChildViewById(rootView, id);
      if (etImei == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_scan_card;
      ImageView ivScanCard = ViewBindings.findChildViewById(rootView, id);
      if (ivScanCard == null) {
        break missingId;
      }

      id = R.id.iv_scan_imei;
      ImageView ivScanImei = ViewBindings.findChildViewById(rootView, id);
      if (ivScanImei == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check. A layout whose top element is another
      // type fails here with ClassCastException rather than with the missing-view message.
      return new ActivityECardBindBinding((LinearLayout) rootView, etCard, etImei, etName, etPhone,
          ivScanCard, ivScanImei, tvSubmit, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
