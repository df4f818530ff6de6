/*
 * Binds the popup_e_card_add_edit_white_list layout, which has two EditTexts and three TextViews
 * under a LinearLayout root. inflate builds the tree from the layout resource and then calls bind.
 * bind checks the five children in order, stops at the first one that is absent and throws. If all
 * are present, it passes them to the private constructor. Ids such as et_name and et_phone are
 * also used by other bindings. That causes no clash, because each lookup searches only under this
 * binding's own root.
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

/**
 * The public fields give direct access to the views. Because they are final, they cannot be
 * repointed after bind returns.
 */
public final class PopupECardAddEditWhiteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private PopupECardAddEditWhiteListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull TextView tvName,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPhone = etPhone;
    this.tvName = tvName;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupECardAddEditWhiteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupECardAddEditWhiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the layout root itself and not
    // parent. The attach step below then adds it if asked.
    View root = inflater.inflate(R.layout.popup_e_card_add_edit_white_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupECardAddEditWhiteListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The lookups run et_name, et_phone, tv_name, tv_submit, tv_title. Suppose et_phone and
    // tv_title are both absent: id is R.id.et_phone at the break, so only et_phone appears in the
    // message.
    missingId: {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the inflated root is not a LinearLayout, this cast throws ClassCastException.
      return new PopupECardAddEditWhiteListBinding((LinearLayout) rootView, etName, etPhone, tvName,
          tvSubmit, tvTitle);
    }
    // getResourceName maps the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
