/*
 * Holds typed references to the eight views of one download task row: a type icon, a Material
 * LinearProgressIndicator, four TextViews, and two LinearLayout groups named vProgress and vRetry.
 * Callers get a binding from either inflate overload or from bind. bind resolves every id in field
 * order and throws on the first one not found, so the private constructor never sees a null view.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lorrovex.hyxs.R;

public final class ItemCloudDriveDownloadTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  /**
   * Typed as LinearProgressIndicator, so the view with id progress must be that class or a
   * subclass; a view of another class there makes the lookup assignment throw ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvState;

  /**
   * vProgress and vRetry are kept as LinearLayout rather than plain View, so the layout must
   * declare both with that type or a subclass.
   */
  @NonNull
  public final LinearLayout vProgress;

  @NonNull
  public final LinearLayout vRetry;

  private ItemCloudDriveDownloadTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivType, @NonNull LinearProgressIndicator progress,
      @NonNull TextView tvFileSize, @NonNull TextView tvName, @NonNull TextView tvProgress,
      @NonNull TextView tvState, @NonNull LinearLayout vProgress, @NonNull LinearLayout vRetry) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.progress = progress;
    this.tvFileSize = tvFileSize;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvState = tvState;
    this.vProgress = vProgress;
    this.vRetry = vRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudDriveDownloadTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the row's root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudDriveDownloadTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach is always false here so the returned view is
    // the row root that bind expects. Attaching happens afterwards through addView, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cloud_drive_download_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudDriveDownloadTaskBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the failing id. For example, if
    // tv_state is missing, the first five lookups pass and the message names tv_state; v_progress
    // and v_retry are never checked.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.v_progress;
      LinearLayout vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      id = R.id.v_retry;
      LinearLayout vRetry = ViewBindings.findChildViewById(rootView, id);
      if (vRetry == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new ItemCloudDriveDownloadTaskBinding((LinearLayout) rootView, ivType, progress,
          tvFileSize, tvName, tvProgress, tvState, vProgress, vRetry);
    }
    // Resolves the failing int id to its full resource name, so the exception identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
