/*
 * Holds typed references to the views of one cloud drive file row laid out as a line: check and
 * type icons, info and name texts, and a LinearLayout root. The root also serves as vContainer, so
 * both refer to one view. bind checks the four children in order and throws on the first missing
 * one, so a returned binding always has every field set.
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

public final class ItemCloudDriveFileLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * The same object as rootView; bind assigns it from the root by cast.
   */
  @NonNull
  public final LinearLayout vContainer;

  private ItemCloudDriveFileLineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivType, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull LinearLayout vContainer) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivType = ivType;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudDriveFileLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the row root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudDriveFileLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater hands back the row root itself. When attachToParent
    // is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_cloud_drive_file_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudDriveFileLineBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked, so a break carries the first missing one down to the
    // error message.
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

      // The container is the root, and the child lookup does not examine the root itself, so it is
      // obtained by cast; the root must be a LinearLayout.
      LinearLayout vContainer = (LinearLayout) rootView;

      return new ItemCloudDriveFileLineBinding((LinearLayout) rootView, ivCheck, ivType, tvInfo,
          tvName, vContainer);
    }
    // Turns the failing int id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
