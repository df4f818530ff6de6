/*
 * Binds the dialog_signature layout: a clear icon, a SignatureView and cancel and submit text
 * views under a LinearLayout root. inflate builds the tree and bind resolves the four ids in
 * order. bind then returns an instance holding direct references, or throws a NullPointerException
 * naming the first id that is absent.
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
import com.lorrovex.hyxs.widget.signature.SignatureView;

public final class DialogSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final SignatureView svMain;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  private DialogSignatureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClean,
      @NonNull SignatureView svMain, @NonNull TextView tvCancel, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivClean = ivClean;
    this.svMain = svMain;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call yields the layout root, not parent; attaching
    // is done manually below.
    View root = inflater.inflate(R.layout.dialog_signature, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignatureBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id set to the view just searched for, which the message
    // after the block reports.
    missingId: {
      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.sv_main;
      SignatureView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Requires the bound root to be a LinearLayout.
      return new DialogSignatureBinding((LinearLayout) rootView, ivClean, svMain, tvCancel,
          tvSubmit);
    }
    // If iv_clean is missing, the lookup stops at once, id is R.id.iv_clean, and the message ends
    // in id/iv_clean.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
