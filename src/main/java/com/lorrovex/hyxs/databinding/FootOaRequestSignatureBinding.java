/*
 * Binds the foot_oa_request_signature layout: a LinearLayout root holding an image, two text views
 * and a RelativeLayout, all required. inflate builds the tree detached and adds it to a parent
 * only on request. bind then finds each child by id in a fixed order and either returns a fully
 * populated binding or throws for the first missing id.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class FootOaRequestSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNowSignImage;

  @NonNull
  public final TextView tvClickSign;

  @NonNull
  public final TextView tvSignState;

  @NonNull
  public final RelativeLayout vSignShowControl;

  /**
   * Reached only from bind after all four lookups succeeded, so every public field is non-null.
   */
  private FootOaRequestSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNowSignImage, @NonNull TextView tvClickSign,
      @NonNull TextView tvSignState, @NonNull RelativeLayout vSignShowControl) {
    this.rootView = rootView;
    this.ivNowSignImage = ivNowSignImage;
    this.tvClickSign = tvClickSign;
    this.tvSignState = tvSignState;
    this.vSignShowControl = vSignShowControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootOaRequestSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootOaRequestSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root its layout params without attaching it; attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.foot_oa_request_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootOaRequestSignatureBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so it names the failing view after a break.
    int id;
    missingId: {
      id = R.id.ivNowSignImage;
      ImageView ivNowSignImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNowSignImage == null) {
        break missingId;
      }

      id = R.id.tvClickSign;
      TextView tvClickSign = ViewBindings.findChildViewById(rootView, id);
      if (tvClickSign == null) {
        break missingId;
      }

      id = R.id.tvSignState;
      TextView tvSignState = ViewBindings.findChildViewById(rootView, id);
      if (tvSignState == null) {
        break missingId;
      }

      // Checked last: if both tvSignState and vSignShowControl are missing, the error names
      // tvSignState, because the search stops at the first gap.
      id = R.id.vSignShowControl;
      RelativeLayout vSignShowControl = ViewBindings.findChildViewById(rootView, id);
      if (vSignShowControl == null) {
        break missingId;
      }

      return new FootOaRequestSignatureBinding((LinearLayout) rootView, ivNowSignImage, tvClickSign,
          tvSignState, vSignShowControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
