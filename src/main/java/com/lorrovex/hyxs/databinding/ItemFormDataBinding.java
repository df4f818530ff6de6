/*
 * Inflates or wraps the item_form_data layout and holds typed references to its LinearLayout root,
 * a FormDataView, an ImageView and two TextViews. bind resolves the four children in order and
 * constructs the binding only after all are found. Otherwise it throws a NullPointerException
 * carrying the resource name of the first absent id.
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
import com.lorrovex.hyxs.widget.form.FormDataView;

public final class ItemFormDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormDataView fdvMain;

  @NonNull
  public final ImageView ivNotNullFlag;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvOptionOrCheckType;

  private ItemFormDataBinding(@NonNull LinearLayout rootView, @NonNull FormDataView fdvMain,
      @NonNull ImageView ivNotNullFlag, @NonNull TextView tvItemDesc,
      @NonNull TextView tvOptionOrCheckType) {
    this.rootView = rootView;
    this.fdvMain = fdvMain;
    this.ivNotNullFlag = ivNotNullFlag;
    this.tvItemDesc = tvItemDesc;
    this.tvOptionOrCheckType = tvOptionOrCheckType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attaching happens only through the addView call
    // below, which dereferences parent.
    View root = inflater.inflate(R.layout.item_form_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormDataBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fdvMain;
      // findChildViewById is generic, so its result is cast to FormDataView on assignment. A view
      // with this id of another class throws ClassCastException here instead of taking the
      // missing-view path.
      FormDataView fdvMain = ViewBindings.findChildViewById(rootView, id);
      if (fdvMain == null) {
        break missingId;
      }

      id = R.id.ivNotNullFlag;
      ImageView ivNotNullFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivNotNullFlag == null) {
        break missingId;
      }

      id = R.id.tvItemDesc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tvOptionOrCheckType;
      TextView tvOptionOrCheckType = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionOrCheckType == null) {
        break missingId;
      }

      // The root cast follows the same rule: a layout whose root is not a LinearLayout fails with
      // ClassCastException after all four lookups succeed.
      return new ItemFormDataBinding((LinearLayout) rootView, fdvMain, ivNotNullFlag, tvItemDesc,
          tvOptionOrCheckType);
    }
    // Example: if fdvMain and ivNotNullFlag exist but tvItemDesc does not, id holds the tvItemDesc
    // id here and tvOptionOrCheckType is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
