/*
 * Binds the popup_cloud_drive_menu layout: a header describing one item (type icon, name, size,
 * folder, creator and a TagsView) plus five menu rows. The rows i_delete, i_permission, i_remark,
 * i_share and i_tag are included views, each wrapped by the same binding class,
 * LayoutCloudDriveItemMenuBinding. bind checks twelve ids in declaration order. It returns a
 * binding only when all twelve resolve and throws on the first one absent.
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
import com.lorrovex.hyxs.widget.TagsView;

public final class PopupCloudDriveMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five include fields share this binding type, so code that fills one menu row can serve the
   * others by being given a different field.
   */
  @NonNull
  public final LayoutCloudDriveItemMenuBinding iDelete;

  @NonNull
  public final LayoutCloudDriveItemMenuBinding iPermission;

  @NonNull
  public final LayoutCloudDriveItemMenuBinding iRemark;

  @NonNull
  public final LayoutCloudDriveItemMenuBinding iShare;

  @NonNull
  public final LayoutCloudDriveItemMenuBinding iTag;

  @NonNull
  public final ImageView ivCreateUser;

  @NonNull
  public final ImageView ivType;

  /**
   * The lookup assigns straight to TagsView, so a view of another class at id tag fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TagsView tag;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvFolder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  private PopupCloudDriveMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCloudDriveItemMenuBinding iDelete,
      @NonNull LayoutCloudDriveItemMenuBinding iPermission,
      @NonNull LayoutCloudDriveItemMenuBinding iRemark,
      @NonNull LayoutCloudDriveItemMenuBinding iShare,
      @NonNull LayoutCloudDriveItemMenuBinding iTag, @NonNull ImageView ivCreateUser,
      @NonNull ImageView ivType, @NonNull TagsView tag, @NonNull TextView tvCreateUser,
      @NonNull TextView tvFolder, @NonNull TextView tvName, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.iDelete = iDelete;
    this.iPermission = iPermission;
    this.iRemark = iRemark;
    this.iShare = iShare;
    this.iTag = iTag;
    this.ivCreateUser = ivCreateUser;
    this.ivType = ivType;
    this.tag = tag;
    this.tvCreateUser = tvCreateUser;
    this.tvFolder = tvFolder;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCloudDriveMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCloudDriveMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_cloud_drive_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCloudDriveMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.i_delete;
      // Each include is first found as a plain View and only then wrapped, so a missing include is
      // reported by its own id rather than by an id inside the row.
      View iDelete = ViewBindings.findChildViewById(rootView, id);
      if (iDelete == null) {
        break missingId;
      }
      // Each of the five include bindings is created right after its view is found, so all these
      // wraps happen before any header view is checked.
      LayoutCloudDriveItemMenuBinding binding_iDelete = LayoutCloudDriveItemMenuBinding.bind(iDelete);

      id = R.id.i_permission;
      View iPermission = ViewBindings.findChildViewById(rootView, id);
      if (iPermission == null) {
        break missingId;
      }
      LayoutCloudDriveItemMenuBinding binding_iPermission = LayoutCloudDriveItemMenuBinding.bind(iPermission);

      id = R.id.i_remark;
      View iRemark = ViewBindings.findChildViewById(rootView, id);
      if (iRemark == null) {
        break missingId;
      }
      LayoutCloudDriveItemMenuBinding binding_iRemark = LayoutCloudDriveItemMenuBinding.bind(iRemark);

      id = R.id.i_share;
      View iShare = ViewBindings.findChildViewById(rootView, id);
      if (iShare == null) {
        break missingId;
      }
      LayoutCloudDriveItemMenuBinding binding_iShare = LayoutCloudDriveItemMenuBinding.bind(iShare);

      id = R.id.i_tag;
      View iTag = ViewBindings.findChildViewById(rootView, id);
      if (iTag == null) {
        break missingId;
      }
      LayoutCloudDriveItemMenuBinding binding_iTag = LayoutCloudDriveItemMenuBinding.bind(iTag);

      id = R.id.iv_create_user;
      ImageView ivCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateUser == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tag;
      TagsView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_create_user;
      TextView tvCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUser == null) {
        break missingId;
      }

      id = R.id.tv_folder;
      TextView tvFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvFolder == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tv_size is the twelfth and last check; only when it passes does control reach the return.
      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Argument order must match the constructor: the five include bindings first, then the seven
      // header views; swapping two arguments of the same type still compiles.
      return new PopupCloudDriveMenuBinding((LinearLayout) rootView, binding_iDelete,
          binding_iPermission, binding_iRemark, binding_iShare, binding_iTag, ivCreateUser, ivType,
          tag, tvCreateUser, tvFolder, tvName, tvSize);
    }
    // Control arrives here only by a break, with id holding the first absent id in lookup order;
    // for example, i_permission when both i_permission and tv_name are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
