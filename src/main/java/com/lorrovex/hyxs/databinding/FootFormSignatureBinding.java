/*
 * Holds typed references to the required children of the foot_form_signature layout under a
 * LinearLayout root. inflate creates the tree detached, adds it to the parent only on request, and
 * then calls bind. bind looks up each child by id in a fixed order. It either returns a binding
 * whose fields are all non-null or throws, naming the first id it could not find.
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
import com.lorrovex.hyxs.widget.signature.SignatureView;

public final class FootFormSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivNowSignImage;

  @NonNull
  public final SignatureView svSignView;

  @NonNull
  public final TextView tvResubmitSign;

  @NonNull
  public final TextView tvSignState;

  @NonNull
  public final RelativeLayout vSignControl;

  @NonNull
  public final RelativeLayout vSignShowControl;

  /**
   * Private, so instances come only from bind, which has already found every view.
   */
  private FootFormSignatureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClean,
      @NonNull ImageView ivNowSignImage, @NonNull SignatureView svSignView,
      @NonNull TextView tvResubmitSign, @NonNull TextView tvSignState,
      @NonNull RelativeLayout vSignControl, @NonNull RelativeLayout vSignShowControl) {
    this.rootView = rootView;
    this.ivClean = ivClean;
    this.ivNowSignImage = ivNowSignImage;
    this.svSignView = svSignView;
    this.tvResubmitSign = tvResubmitSign;
    this.tvSignState = tvSignState;
    this.vSignControl = vSignControl;
    this.vSignShowControl = vSignShowControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootFormSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootFormSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent supplies the root's
    // layout params, but the root is attached by addView below, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.foot_form_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootFormSignatureBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing view.
    int id;
    // Each lookup leaves this block on null; only a full set of seven views reaches the
    // constructor.
    missingId: {
      id = R.id.ivClean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.ivNowSignImage;
      ImageView ivNowSignImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNowSignImage == null) {
        break missingId;
      }

      id = R.id.svSignView;
      SignatureView svSignView = ViewBindings.findChildViewById(rootView, id);
      if (svSignView == null) {
        break missingId;
      }

      id = R.id.tvResubmitSign;
      TextView tvResubmitSign = ViewBindings.findChildViewById(rootView, id);
      if (tvResubmitSign == null) {
        break missingId;
      }

      id = R.id.tvSignState;
      TextView tvSignState = ViewBindings.findChildViewById(rootView, id);
      if (tvSignState == null) {
        break missingId;
      }

      id = R.id.vSignControl;
      RelativeLayout vSignControl = ViewBindings.findChildViewById(rootView, id);
      if (vSignControl == null) {
        break missingId;
      }

      id = R.id.vSignShowControl;
      RelativeLayout vSignShowControl = ViewBindings.findChildViewById(rootView, id);
      if (vSignShowControl == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException.
      return new FootFormSignatureBinding((LinearLayout) rootView, ivClean, ivNowSignImage,
          svSignView, tvResubmitSign, tvSignState, vSignControl, vSignShowControl);
    }
    // Example: if svSignView is absent, id is still R.id.svSignView, so the message ends with that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
