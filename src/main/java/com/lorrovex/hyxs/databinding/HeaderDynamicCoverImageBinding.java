package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * A view binding class for the layout {@code header_dynamic_cover_image.xml}.
 * <p>
 * This class can be used to reference the views defined in the layout with type safety:
 * use {@link #ivAddDynamic} when you need to modify the ImageView
 * instance at runtime, and use {@link #ivDynamicCoverImage} when you need to modify the ImageView
 * instance at runtime, and use {@link #ivStudentImage} when you need to modify the ImageView
 * instance at runtime, and use {@link #tvNotCoverInfo} when you need to modify the TextView
 * instance at runtime, and use {@link #tvStudentName} when you need to modify the TextView
 * instance at runtime, and use {@link #vCoverArea} when you need to modify the RelativeLayout
 * instance at runtime.
 */
public final class HeaderDynamicCoverImageBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout root must stay one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Three ImageViews share this type, so a mixed-up id among them would not be caught by any cast.
   */
  @NonNull
  public final ImageView ivAddDynamic;

  @NonNull
  public final ImageView ivDynamicCoverImage;

  @NonNull
  public final ImageView ivStudentImage;

  @NonNull
  public final TextView tvNotCoverInfo;

  /**
   * Non-null because bind throws before construction when tvStudentName is missing.
   */
  @NonNull
  public final TextView tvStudentName;

  /**
   * The RelativeLayout instance at runtime.
   * <p>
   * Original ID: vCoverArea.
   */
  @NonNull
  public final RelativeLayout vCoverArea;

  /**
   * Private, so bind is the only path in and it passes only views that were found.
   */
  private HeaderDynamicCoverImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddDynamic, @NonNull ImageView ivDynamicCoverImage,
      @NonNull ImageView ivStudentImage, @NonNull TextView tvNotCoverInfo,
      @NonNull TextView tvStudentName, @NonNull RelativeLayout vCoverArea) {
    this.rootView = rootView;
    this.ivAddDynamic = ivAddDynamic;
    this.ivDynamicCoverImage = ivDynamicCoverImage;
    this.ivStudentImage = ivStudentImage;
    this.tvNotCoverInfo = tvNotCoverInfo;
    this.tvStudentName = tvStudentName;
    this.vCoverArea = vCoverArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDynamicCoverImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDynamicCoverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is the layout root for bind. The parent only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.header_dynamic_cover_image, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDynamicCoverImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Stops at the first absent view in field order, and the later views are not searched.
    missingId: {
      id = R.id.ivAddDynamic;
      ImageView ivAddDynamic = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDynamic == null) {
        break missingId;
      }

      id = R.id.ivDynamicCoverImage;
      ImageView ivDynamicCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicCoverImage == null) {
        break missingId;
      }

      id = R.id.ivStudentImage;
      ImageView ivStudentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentImage == null) {
        break missingId;
      }

      id = R.id.tvNotCoverInfo;
      TextView tvNotCoverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNotCoverInfo == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.vCoverArea;
      // vCoverArea is found among the root's children and their descendants, so it is never the
      // root itself.
      RelativeLayout vCoverArea = ViewBindings.findChildViewById(rootView, id);
      if (vCoverArea == null) {
        break missingId;
      }

      return new HeaderDynamicCoverImageBinding((RelativeLayout) rootView, ivAddDynamic,
          ivDynamicCoverImage, ivStudentImage, tvNotCoverInfo, tvStudentName, vCoverArea);
    }
    // id names the first missing view. For example, it is ivStudentImage when the two image views
    // before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
