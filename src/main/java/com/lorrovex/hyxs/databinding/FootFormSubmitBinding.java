/*
 * Binds the foot_form_submit layout, a LinearLayout root with one required text view,
 * tvFormSubmit; inflate builds the tree detached and then bind checks that the child exists.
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

public final class FootFormSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFormSubmit;

  private FootFormSubmitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFormSubmit) {
    this.rootView = rootView;
    this.tvFormSubmit = tvFormSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootFormSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootFormSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. With attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.foot_form_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootFormSubmitBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only failure is a missing tvFormSubmit, and the message carries
    // that id's resource name.
    missingId: {
      id = R.id.tvFormSubmit;
      TextView tvFormSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvFormSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FootFormSubmitBinding((LinearLayout) rootView, tvFormSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
