/*
 * Binds the popup_cloud_drive_upload_menu layout to a LinearLayout root and three LinearLayout
 * children. inflate builds the tree and passes it to bind. bind looks the children up in a fixed
 * order and returns an instance only if all three exist; otherwise it throws and no binding is
 * returned.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * There are no setters, and each field is final and set once, so a binding keeps pointing at the
 * tree it was built from.
 */
public final class PopupCloudDriveUploadMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vImage;

  @NonNull
  public final LinearLayout vNewFolder;

  @NonNull
  public final LinearLayout vOther;

  private PopupCloudDriveUploadMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vImage, @NonNull LinearLayout vNewFolder,
      @NonNull LinearLayout vOther) {
    this.rootView = rootView;
    this.vImage = vImage;
    this.vNewFolder = vNewFolder;
    this.vOther = vOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCloudDriveUploadMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCloudDriveUploadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The add is left to the next step, and only when attachToParent is true. In that case parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.popup_cloud_drive_upload_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCloudDriveUploadMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The children are checked as v_image, then v_new_folder, then v_other. The first one that is
    // null decides the reported id, so a layout missing both v_new_folder and v_other reports only
    // v_new_folder.
    missingId: {
      id = R.id.v_image;
      LinearLayout vImage = ViewBindings.findChildViewById(rootView, id);
      if (vImage == null) {
        break missingId;
      }

      id = R.id.v_new_folder;
      LinearLayout vNewFolder = ViewBindings.findChildViewById(rootView, id);
      if (vNewFolder == null) {
        break missingId;
      }

      id = R.id.v_other;
      LinearLayout vOther = ViewBindings.findChildViewById(rootView, id);
      if (vOther == null) {
        break missingId;
      }

      return new PopupCloudDriveUploadMenuBinding((LinearLayout) rootView, vImage, vNewFolder,
          vOther);
    }
    // getResourceName turns the numeric id that failed into its full resource name, so the message
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
