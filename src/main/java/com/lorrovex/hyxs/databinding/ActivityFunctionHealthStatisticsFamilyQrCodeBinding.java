/*
 * Binds the seven required child views of the activity_function_health_statistics_family_qr_code
 * layout to final fields and keeps the LinearLayout root privately. The inflate overloads create
 * the layout and pass its root to bind. bind looks the children up in a fixed order and either
 * builds the binding through the private constructor or throws a NullPointerException naming the
 * first missing id. A returned instance therefore has no null fields.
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

public final class ActivityFunctionHealthStatisticsFamilyQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHealthCode;

  @NonNull
  public final ImageView ivTouchCode;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvHealthCodeType;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvVaccination;

  /**
   * Only bind calls this, and only after every lookup returned non-null.
   */
  private ActivityFunctionHealthStatisticsFamilyQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHealthCode, @NonNull ImageView ivTouchCode, @NonNull TextView tvContact,
      @NonNull TextView tvHealthCodeType, @NonNull TextView tvPerson, @NonNull TextView tvSubmit,
      @NonNull TextView tvVaccination) {
    this.rootView = rootView;
    this.ivHealthCode = ivHealthCode;
    this.ivTouchCode = ivTouchCode;
    this.tvContact = tvContact;
    this.tvHealthCodeType = tvHealthCodeType;
    this.tvPerson = tvPerson;
    this.tvSubmit = tvSubmit;
    this.tvVaccination = tvVaccination;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is returned as a LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityFunctionHealthStatisticsFamilyQrCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionHealthStatisticsFamilyQrCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so parent only supplies layout params and
    // the returned view is the layout's own root, not parent.
    View root = inflater.inflate(R.layout.activity_function_health_statistics_family_qr_code,
        parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionHealthStatisticsFamilyQrCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id left on the view that failed. For example, if tv_person
    // and tv_submit are both missing, the break happens at tv_person and the message names it.
    missingId: {
      id = R.id.iv_health_code;
      ImageView ivHealthCode = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthCode == null) {
        break missingId;
      }

      id = R.id.iv_touch_code;
      ImageView ivTouchCode = ViewBindings.findChildViewById(rootView, id);
      if (ivTouchCode == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_health_code_type;
      TextView tvHealthCodeType = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthCodeType == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_vaccination;
      TextView tvVaccination = ViewBindings.findChildViewById(rootView, id);
      if (tvVaccination == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityFunctionHealthStatisticsFamilyQrCodeBinding((LinearLayout) rootView,
          ivHealthCode, ivTouchCode, tvContact, tvHealthCodeType, tvPerson, tvSubmit, tvVaccination);
    }
    // getResourceName converts the int id into its resource name so the error text names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
