/*
 * Binds the popup_menu_cloud_drive_download_task layout, in which a LinearLayout root holds a type
 * ImageView, name and size TextViews and three included sub-layouts. Each included sub-layout is
 * found by its include ID and then wrapped by LayoutCloudDriveItemMenuBinding.bind, so callers
 * reach its inner views through a nested binding rather than a plain View. inflate creates the
 * tree and defers to bind, which checks the IDs in order and throws on the first one that is
 * absent.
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

public final class PopupMenuCloudDriveDownloadTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds a nested binding, not a view. Its root is the view found under i_delete.
   */
  @NonNull
  public final LayoutCloudDriveItemMenuBinding iDelete;

  @NonNull
  public final LayoutCloudDriveItemMenuBinding iShare;

  @NonNull
  public final LayoutCloudDriveItemMenuBinding iShow;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  private PopupMenuCloudDriveDownloadTaskBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCloudDriveItemMenuBinding iDelete,
      @NonNull LayoutCloudDriveItemMenuBinding iShare,
      @NonNull LayoutCloudDriveItemMenuBinding iShow, @NonNull ImageView ivType,
      @NonNull TextView tvName, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.iDelete = iDelete;
    this.iShare = iShare;
    this.iShow = iShow;
    this.ivType = ivType;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuCloudDriveDownloadTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuCloudDriveDownloadTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.popup_menu_cloud_drive_download_task, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PopupMenuCloudDriveDownloadTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.i_delete;
      // The lookup result is typed as a plain View, because the nested bind takes a View; any
      // checks on the view's inner structure happen inside that call.
      View iDelete = ViewBindings.findChildViewById(rootView, id);
      if (iDelete == null) {
        break missingId;
      }
      // The nested bind runs before i_share is looked up. Any exception it throws for the i_delete
      // sub-layout therefore surfaces before the later IDs in this layout are checked.
      LayoutCloudDriveItemMenuBinding binding_iDelete = LayoutCloudDriveItemMenuBinding.bind(iDelete);

      id = R.id.i_share;
      View iShare = ViewBindings.findChildViewById(rootView, id);
      if (iShare == null) {
        break missingId;
      }
      LayoutCloudDriveItemMenuBinding binding_iShare = LayoutCloudDriveItemMenuBinding.bind(iShare);

      id = R.id.i_show;
      View iShow = ViewBindings.findChildViewById(rootView, id);
      if (iShow == null) {
        break missingId;
      }
      LayoutCloudDriveItemMenuBinding binding_iShow = LayoutCloudDriveItemMenuBinding.bind(iShow);

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The constructor stores the three nested bindings, not the raw include views. The root must
      // be a LinearLayout.
      return new PopupMenuCloudDriveDownloadTaskBinding((LinearLayout) rootView, binding_iDelete,
          binding_iShare, binding_iShow, ivType, tvName, tvSize);
    }
    // id is only ever set to this layout's six IDs, so this message can name only one of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
