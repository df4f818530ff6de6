/*
 * Binds the item_popup_cloud_drive_folder layout, a LinearLayout with one TextView. With a single
 * child, bind checks it directly instead of using a labelled block. When the view is absent, bind
 * throws NullPointerException naming tv_folder_name.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * Has only one field besides the root; that field's ID in the layout is tv_folder_name.
 */
@SuppressWarnings("all")
public final class ItemPopupCloudDriveFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFolderName;

  private ItemPopupCloudDriveFolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFolderName) {
    this.rootView = rootView;
    this.tvFolderName = tvFolderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupCloudDriveFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupCloudDriveFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching happens only in the branch
    // below.
    View root = inflater.inflate(R.layout.item_popup_cloud_drive_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupCloudDriveFolderBinding bind(@NonNull View rootView) {
    // No id variable is needed, because with a single lookup the failing ID is always
    // R.id.tv_folder_name.
    TextView tvFolderName = ViewBindings.findChildViewById(rootView, R.id.tv_folder_name);
    if (tvFolderName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_folder_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemPopupCloudDriveFolderBinding((LinearLayout) rootView,
                                                tvFolderName);
  }
}
