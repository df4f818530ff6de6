/*
 * Gives typed access to the two required children of the activity_share layout, an ImageView and a
 * TextView. inflate builds the view tree and passes it to bind. bind looks up iv_qr_code and then
 * tv_share_url, casts the root to LinearLayout and stores all three in final fields. The first
 * child not found stops the lookups and bind throws, so a partly filled binding is never returned.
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

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvShareUrl;

  private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull TextView tvShareUrl) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.tvShareUrl = tvShareUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the inflated layout itself, not parent; adding
    // it to parent is done separately, and only when asked.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // Reached only after iv_qr_code was found. id is reset before each lookup so the error names
      // whichever view is missing: a layout with the image but no text view reports tv_share_url.
      id = R.id.tv_share_url;
      TextView tvShareUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvShareUrl == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException rather than the
      // NullPointerException below.
      return new ActivityShareBinding((LinearLayout) rootView, ivQrCode, tvShareUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
