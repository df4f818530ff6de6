/*
 * Binds the popup_cloud_drive_upload_progress layout: a Material LinearProgressIndicator and two
 * TextViews under a LinearLayout root. Callers use inflate to create the tree, or pass an existing
 * root to bind. Either way bind does the lookups, throws on the first child that is missing, and
 * otherwise returns a holder whose fields point into that tree.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lorrovex.hyxs.R;

public final class PopupCloudDriveUploadProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The variable in bind is typed LinearProgressIndicator, so if the view with id progress is some
   * other class, the assignment fails with ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvProgress;

  private PopupCloudDriveUploadProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearProgressIndicator progress, @NonNull TextView tvInfo,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvInfo = tvInfo;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCloudDriveUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating with no parent. The root is left detached and gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCloudDriveUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached to it, so the layout params come from
    // parent. The optional addView below then does the attaching.
    View root = inflater.inflate(R.layout.popup_cloud_drive_upload_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCloudDriveUploadProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run as progress, tv_info, tv_progress. If only tv_info is missing, the progress
    // lookup succeeds, the break leaves id equal to R.id.tv_info, and tv_progress is never
    // searched.
    missingId: {
      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; if it is not, this cast throws before any binding
      // is returned.
      return new PopupCloudDriveUploadProgressBinding((LinearLayout) rootView, progress, tvInfo,
          tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
