/*
 * Wraps the fragment_cloud_drive_person layout, whose root must be a ConstraintLayout; it binds no
 * child views, so getRoot is the only view it exposes.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrovex.hyxs.R;

public final class FragmentCloudDrivePersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentCloudDrivePersonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudDrivePersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudDrivePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches the root when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_cloud_drive_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudDrivePersonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCloudDrivePersonBinding((ConstraintLayout) rootView);
  }
}
