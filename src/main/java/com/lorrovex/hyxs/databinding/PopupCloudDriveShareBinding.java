/*
 * Binds the popup_cloud_drive_share layout: a password field, a Material switch with an info
 * label, and cancel and confirm labels. Either inflate overload builds the tree and hands it to
 * bind. bind finds the five children in a fixed order and returns the binding, or throws a
 * NullPointerException with the resource name of the first absent id.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorrovex.hyxs.R;

public final class PopupCloudDriveShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  /**
   * Comes from the Material Components library; the view at sw_type must be this class or a
   * subclass, or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchMaterial swType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTypeInfo;

  private PopupCloudDriveShareBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPassword, @NonNull SwitchMaterial swType, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTypeInfo) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.swType = swType;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTypeInfo = tvTypeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCloudDriveShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params; the caller adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCloudDriveShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_cloud_drive_share, parent, false);
    if (attachToParent) {
      // Attaching here, rather than through the inflater, keeps the returned view the popup root
      // instead of parent; parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCloudDriveShareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.sw_type;
      SwitchMaterial swType = ViewBindings.findChildViewById(rootView, id);
      if (swType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_type_info;
      TextView tvTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeInfo == null) {
        break missingId;
      }

      // Five views plus the root go in; the cast requires the root to be a LinearLayout.
      return new PopupCloudDriveShareBinding((LinearLayout) rootView, etPassword, swType, tvCancel,
          tvConfirm, tvTypeInfo);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
