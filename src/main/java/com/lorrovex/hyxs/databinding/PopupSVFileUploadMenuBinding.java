/*
 * Exposes the two LinearLayout children, v_image and v_other, of the popup_s_v_file_upload_menu
 * layout under a LinearLayout root. inflate builds the tree and bind checks both IDs before
 * constructing the holder.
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

public final class PopupSVFileUploadMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vImage;

  @NonNull
  public final LinearLayout vOther;

  private PopupSVFileUploadMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vImage, @NonNull LinearLayout vOther) {
    this.rootView = rootView;
    this.vImage = vImage;
    this.vOther = vOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSVFileUploadMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSVFileUploadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the root is added to it on the next lines
    // and only when attachToParent is true, which needs a non-null parent.
    View view = inflater.inflate(R.layout.popup_s_v_file_upload_menu, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PopupSVFileUploadMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.v_image;
      // v_image is checked first, so if both children are missing, the error names v_image.
      LinearLayout vImage = ViewBindings.findChildViewById(rootView, id);
      if (vImage == null) {
        break missingId;
      }

      id = R.id.v_other;
      LinearLayout vOther = ViewBindings.findChildViewById(rootView, id);
      if (vOther == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new PopupSVFileUploadMenuBinding((LinearLayout) rootView, vImage, vOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the resolved name of whichever of the two IDs failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
