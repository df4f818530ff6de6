/*
 * Binds function_bind_card, a LinearLayout root holding two ContentWithSpaceEditText fields, a
 * plain EditText, two ImageViews, a TextView and an inner LinearLayout. Callers obtain it from
 * inflate or bind. bind resolves the seven children by id in declaration order and only then
 * builds the binding; otherwise it throws a NullPointerException with the first missing id's
 * resource name.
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
import com.lorrovex.hyxs.widget.ContentWithSpaceEditText;

public final class FunctionBindCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup in bind assigns to ContentWithSpaceEditText, so a plain EditText under
   * et_bank_card_id would throw ClassCastException.
   */
  @NonNull
  public final ContentWithSpaceEditText etBankCardId;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final ContentWithSpaceEditText etPhone;

  @NonNull
  public final ImageView ivBankName;

  @NonNull
  public final ImageView ivCardPhoto;

  @NonNull
  public final TextView tvSubmit;

  /**
   * A nested LinearLayout found under v_card_photo; it is separate from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout vCardPhoto;

  private FunctionBindCardBinding(@NonNull LinearLayout rootView,
      @NonNull ContentWithSpaceEditText etBankCardId, @NonNull EditText etBankName,
      @NonNull ContentWithSpaceEditText etPhone, @NonNull ImageView ivBankName,
      @NonNull ImageView ivCardPhoto, @NonNull TextView tvSubmit,
      @NonNull LinearLayout vCardPhoto) {
    this.rootView = rootView;
    this.etBankCardId = etBankCardId;
    this.etBankName = etBankName;
    this.etPhone = etPhone;
    this.ivBankName = ivBankName;
    this.ivCardPhoto = ivCardPhoto;
    this.tvSubmit = tvSubmit;
    this.vCardPhoto = vCardPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionBindCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for LayoutParams. addView below is the single attachment point, and
    // bind runs on the root either way.
    View root = inflater.inflate(R.layout.function_bind_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionBindCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from etBankCardId to vCardPhoto, each storing its id first. If et_phone and
    // tv_submit were both missing, the break at et_phone would leave id at R.id.et_phone, and only
    // that name would reach the message.
    missingId: {
      id = R.id.et_bank_card_id;
      ContentWithSpaceEditText etBankCardId = ViewBindings.findChildViewById(rootView, id);
      if (etBankCardId == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ContentWithSpaceEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_bank_name;
      ImageView ivBankName = ViewBindings.findChildViewById(rootView, id);
      if (ivBankName == null) {
        break missingId;
      }

      id = R.id.iv_card_photo;
      ImageView ivCardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCardPhoto == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_card_photo;
      LinearLayout vCardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vCardPhoto == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all seven children are found. A wrong root
      // type therefore throws ClassCastException, not the missing-view error.
      return new FunctionBindCardBinding((LinearLayout) rootView, etBankCardId, etBankName, etPhone,
          ivBankName, ivCardPhoto, tvSubmit, vCardPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
