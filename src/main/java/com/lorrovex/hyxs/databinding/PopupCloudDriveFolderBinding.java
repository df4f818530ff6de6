/*
 * Binds the popup_cloud_drive_folder layout, which combines a folder list, close and back
 * controls, an action label and a nested state layout. bind walks eight ids in a fixed order. For
 * i_state it finds the included view and wraps it with LayoutStateBinding.bind, so that field
 * holds a nested binding rather than a raw view. The object is built only after every lookup
 * succeeds; the first absent id stops the walk and is named in the thrown exception.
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

public final class PopupCloudDriveFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included state layout; its own views are reached through this object
   * rather than looked up from the root.
   */
  @NonNull
  public final LayoutStateBinding iState;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvFolder;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * vBack is a container separate from tvBack; both are required children of the root.
   */
  @NonNull
  public final LinearLayout vBack;

  @NonNull
  public final LinearLayout vNewFolder;

  private PopupCloudDriveFolderBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutStateBinding iState, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvFolder, @NonNull TextView tvAction, @NonNull TextView tvBack,
      @NonNull TextView tvTitle, @NonNull LinearLayout vBack, @NonNull LinearLayout vNewFolder) {
    this.rootView = rootView;
    this.iState = iState;
    this.ivClose = ivClose;
    this.rvFolder = rvFolder;
    this.tvAction = tvAction;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.vBack = vBack;
    this.vNewFolder = vNewFolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCloudDriveFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCloudDriveFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_cloud_drive_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCloudDriveFolderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.i_state;
      // Looked up as a plain View because the included layout is wrapped by its own binding class
      // on the next line.
      View iState = ViewBindings.findChildViewById(rootView, id);
      if (iState == null) {
        break missingId;
      }
      // Runs before the remaining seven lookups, so whatever LayoutStateBinding.bind does with the
      // included view happens before ivClose is checked.
      LayoutStateBinding binding_iState = LayoutStateBinding.bind(iState);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_folder;
      RecyclerView rvFolder = ViewBindings.findChildViewById(rootView, id);
      if (rvFolder == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_back;
      LinearLayout vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.v_new_folder;
      LinearLayout vNewFolder = ViewBindings.findChildViewById(rootView, id);
      if (vNewFolder == null) {
        break missingId;
      }

      // binding_iState, not the raw iState view, goes into the constructor; the cast requires a
      // LinearLayout root.
      return new PopupCloudDriveFolderBinding((LinearLayout) rootView, binding_iState, ivClose,
          rvFolder, tvAction, tvBack, tvTitle, vBack, vNewFolder);
    }
    // Here id is the last one assigned before the break; for example, if iv_close and v_back are
    // both absent, the message names iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
