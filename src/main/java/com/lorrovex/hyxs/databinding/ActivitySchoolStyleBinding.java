/*
 * Holds typed references to the views of the school style layout: four TextViews and an XBanner.
 * inflate creates the layout and passes its root to bind, which looks up each id and either builds
 * the holder or throws for the first view it cannot find.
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
import com.stx.xhb.androidx.XBanner;

public final class ActivitySchoolStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvSchoolName;

  /**
   * Typed as the XBanner view from the com.stx.xhb.androidx library, so the layout must declare
   * that class under this id.
   */
  @NonNull
  public final XBanner xbImage;

  private ActivitySchoolStyleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvInfo, @NonNull TextView tvIntroduction, @NonNull TextView tvSchoolName,
      @NonNull XBanner xbImage) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvInfo = tvInfo;
    this.tvIntroduction = tvIntroduction;
    this.tvSchoolName = tvSchoolName;
    this.xbImage = xbImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the layout root is returned rather than the
    // parent, and the optional attach is done separately.
    View root = inflater.inflate(R.layout.activity_school_style, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out of this block with id still set to the failed lookup, and the code
    // after the block reports it; later ids are not checked.
    missingId: {
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.xbImage;
      XBanner xbImage = ViewBindings.findChildViewById(rootView, id);
      if (xbImage == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySchoolStyleBinding((LinearLayout) rootView, tvAddress, tvInfo,
          tvIntroduction, tvSchoolName, xbImage);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
