/*
 * Gives typed access to the layout_fragment layout: a root LinearLayout holding the FrameLayout
 * vFragmentContainer. inflate builds the tree and passes it to bind, which returns a binding only
 * when that FrameLayout is present.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class LayoutFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout vFragmentContainer;

  private LayoutFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout vFragmentContainer) {
    this.rootView = rootView;
    this.vFragmentContainer = vFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent provides layout params. Attachment happens below, and
    // only on request; a null parent is acceptable only then.
    View root = inflater.inflate(R.layout.layout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view so the error can name it.
    int id;
    // With one required child, a failed lookup always reports vFragmentContainer as the missing
    // id.
    missingId: {
      id = R.id.vFragmentContainer;
      FrameLayout vFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentContainer == null) {
        break missingId;
      }

      return new LayoutFragmentBinding((LinearLayout) rootView, vFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
