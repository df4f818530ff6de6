/*
 * Holds typed references to the views of one cloud drive file grid cell: a check icon, a type
 * icon, info and name texts, and the ConstraintLayout root. vContainer and rootView are the same
 * object, so that layout is reachable both as a field and through getRoot. bind looks up the four
 * children in order and throws on the first absent one before constructing.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemCloudDriveFileGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Always the same object as rootView; bind sets it by casting the root, not by searching for it.
   */
  @NonNull
  public final ConstraintLayout vContainer;

  private ItemCloudDriveFileGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ImageView ivType, @NonNull TextView tvInfo,
      @NonNull TextView tvName, @NonNull ConstraintLayout vContainer) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivType = ivType;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudDriveFileGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudDriveFileGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the cell root rather than the parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_cloud_drive_file_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudDriveFileGridBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so the message after a break names the first missing child in
    // the order iv_check, iv_type, tv_info, tv_name.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children, and the container is the
      // root itself, so it is taken by cast instead of by lookup. Both this cast and the next
      // require the layout root to be a ConstraintLayout.
      ConstraintLayout vContainer = (ConstraintLayout) rootView;

      return new ItemCloudDriveFileGridBinding((ConstraintLayout) rootView, ivCheck, ivType, tvInfo,
          tvName, vContainer);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
