/*
 * Binds the dialog_permit layout, whose only required child is the dialog_permit_success text
 * view; inflate builds the tree and bind checks that one id, returning the binding or throwing a
 * NullPointerException that names it.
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

public final class DialogPermitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogPermitSuccess;

  private DialogPermitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogPermitSuccess) {
    this.rootView = rootView;
    this.dialogPermitSuccess = dialogPermitSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so this returns the layout root; the root is added to parent below when
    // requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_permit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so this id is the only one the error below can ever report.
      id = R.id.dialog_permit_success;
      TextView dialogPermitSuccess = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermitSuccess == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new DialogPermitBinding((LinearLayout) rootView, dialogPermitSuccess);
    }
    // Resolves the numeric id to its resource name so the message ends in
    // id/dialog_permit_success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
