/*
 * Wraps the popup_cloud_drive_tag layout in a typed holder that has one field for each required
 * child view. Both inflate overloads create the view tree and then call bind. bind can also be
 * given a root that was inflated elsewhere. bind finds every child id in a fixed order and calls
 * the private constructor only once all six are found. After that the object only holds
 * references, so its fields stay valid for as long as the inflated tree is in use.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * The constructor is private and only bind calls it, so every public field below is non-null as
 * soon as an instance exists.
 */
public final class PopupCloudDriveTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputTag;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvAddTag;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNotTag;

  private PopupCloudDriveTagBinding(@NonNull LinearLayout rootView, @NonNull EditText etInputTag,
      @NonNull RecyclerView rvTag, @NonNull TextView tvAddTag, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvNotTag) {
    this.rootView = rootView;
    this.etInputTag = etInputTag;
    this.rvTag = rvTag;
    this.tvAddTag = tvAddTag;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNotTag = tvNotTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCloudDriveTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCloudDriveTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so passing parent only supplies layout params and the view
    // is not added yet. The add happens in the next step, and only when asked. When attachToParent
    // is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.popup_cloud_drive_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCloudDriveTagBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any failed lookup breaks out of this block while id still holds the id that was not found.
    // For example, if rv_tag is absent, the break happens with id equal to R.id.rv_tag, and
    // tv_add_tag, tv_cancel, tv_confirm and tv_not_tag are never searched.
    missingId: {
      id = R.id.et_input_tag;
      EditText etInputTag = ViewBindings.findChildViewById(rootView, id);
      if (etInputTag == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_add_tag;
      TextView tvAddTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTag == null) {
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

      id = R.id.tv_not_tag;
      TextView tvNotTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNotTag == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new PopupCloudDriveTagBinding((LinearLayout) rootView, etInputTag, rvTag, tvAddTag,
          tvCancel, tvConfirm, tvNotTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
