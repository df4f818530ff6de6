/*
 * Binds the LinearLayout-rooted fragment_cloud_drive_public layout, exposing plain views plus six
 * nested LayoutCloudDriveItemMenuBinding objects, one for each i_ child. Inflation goes through
 * bind, which finds each child by id, wraps each i_ child in its nested binding right after
 * finding it, and only then builds this binding. A missing id among the eleven checked stops
 * binding with a NullPointerException naming it. Any exception thrown inside a nested bind
 * propagates out of that call unchanged.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorrovex.hyxs.R;

public final class FragmentCloudDrivePublicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  /**
   * Holds a nested binding built from the view found at R.id.i_copy, not the view itself; the five
   * other i-prefixed fields below follow the same pattern.
   */
  @NonNull
  public final LayoutCloudDriveItemMenuBinding iCopy;

  @NonNull
  public final LayoutCloudDriveItemMenuBinding iCut;

  @NonNull
  public final LayoutCloudDriveItemMenuBinding iDelete;

  @NonNull
  public final LayoutCloudDriveItemMenuBinding iDownload;

  @NonNull
  public final LayoutCloudDriveItemMenuBinding iMore;

  @NonNull
  public final LayoutCloudDriveItemMenuBinding iRename;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RecyclerView rvDrive;

  @NonNull
  public final TextView tvDirectory;

  @NonNull
  public final LinearLayout vFunction;

  /**
   * Private, so instances come only from bind, which passes the root, the found views and the six
   * nested bindings in field order.
   */
  private FragmentCloudDrivePublicBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull LayoutCloudDriveItemMenuBinding iCopy,
      @NonNull LayoutCloudDriveItemMenuBinding iCut, @NonNull LayoutCloudDriveItemMenuBinding iDelete,
      @NonNull LayoutCloudDriveItemMenuBinding iDownload,
      @NonNull LayoutCloudDriveItemMenuBinding iMore,
      @NonNull LayoutCloudDriveItemMenuBinding iRename, @NonNull ImageView ivSwitch,
      @NonNull RecyclerView rvDrive, @NonNull TextView tvDirectory,
      @NonNull LinearLayout vFunction) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.iCopy = iCopy;
    this.iCut = iCut;
    this.iDelete = iDelete;
    this.iDownload = iDownload;
    this.iMore = iMore;
    this.iRename = iRename;
    this.ivSwitch = ivSwitch;
    this.rvDrive = rvDrive;
    this.tvDirectory = tvDirectory;
    this.vFunction = vFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudDrivePublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudDrivePublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a null parent with attachToParent true throws NullPointerException at
    // addView below.
    View root = inflater.inflate(R.layout.fragment_cloud_drive_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudDrivePublicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.i_copy;
      // Looked up as a plain View and checked for null before being passed to
      // LayoutCloudDriveItemMenuBinding.bind, so that call only ever receives a view that exists.
      View iCopy = ViewBindings.findChildViewById(rootView, id);
      if (iCopy == null) {
        break missingId;
      }
      // The nested bind runs at once, before the later ids are looked up; if it throws, the
      // exception leaves this method directly and the missingId path below is not used.
      LayoutCloudDriveItemMenuBinding binding_iCopy = LayoutCloudDriveItemMenuBinding.bind(iCopy);

      id = R.id.i_cut;
      View iCut = ViewBindings.findChildViewById(rootView, id);
      if (iCut == null) {
        break missingId;
      }
      LayoutCloudDriveItemMenuBinding binding_iCut = LayoutCloudDriveItemMenuBinding.bind(iCut);

      id = R.id.i_delete;
      View iDelete = ViewBindings.findChildViewById(rootView, id);
      if (iDelete == null) {
        break missingId;
      }
      LayoutCloudDriveItemMenuBinding binding_iDelete = LayoutCloudDriveItemMenuBinding.bind(iDelete);

      id = R.id.i_download;
      View iDownload = ViewBindings.findChildViewById(rootView, id);
      if (iDownload == null) {
        break missingId;
      }
      LayoutCloudDriveItemMenuBinding binding_iDownload = LayoutCloudDriveItemMenuBinding.bind(iDownload);

      id = R.id.i_more;
      View iMore = ViewBindings.findChildViewById(rootView, id);
      if (iMore == null) {
        break missingId;
      }
      LayoutCloudDriveItemMenuBinding binding_iMore = LayoutCloudDriveItemMenuBinding.bind(iMore);

      id = R.id.i_rename;
      View iRename = ViewBindings.findChildViewById(rootView, id);
      if (iRename == null) {
        break missingId;
      }
      LayoutCloudDriveItemMenuBinding binding_iRename = LayoutCloudDriveItemMenuBinding.bind(iRename);

      // From here on the lookups are plain views again, typed by the field they fill; a view of
      // another type under these ids makes the assignment throw ClassCastException.
      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.rv_drive;
      RecyclerView rvDrive = ViewBindings.findChildViewById(rootView, id);
      if (rvDrive == null) {
        break missingId;
      }

      id = R.id.tv_directory;
      TextView tvDirectory = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectory == null) {
        break missingId;
      }

      id = R.id.v_function;
      LinearLayout vFunction = ViewBindings.findChildViewById(rootView, id);
      if (vFunction == null) {
        break missingId;
      }

      // Built only after all eleven lookups and six nested binds succeed; the LinearLayout cast
      // must match the layout's root.
      return new FragmentCloudDrivePublicBinding((LinearLayout) rootView, fabAdd, binding_iCopy,
          binding_iCut, binding_iDelete, binding_iDownload, binding_iMore, binding_iRename, ivSwitch,
          rvDrive, tvDirectory, vFunction);
    }
    // id holds the last value assigned before the break; for example, it is R.id.i_cut when i_copy
    // was found but i_cut was not, and that id's resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
