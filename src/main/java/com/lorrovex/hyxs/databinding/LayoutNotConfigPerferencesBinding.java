/*
 * Binds the layout_not_config_perferences resource, exposing its root LinearLayout as both
 * rootView and vContainer; inflate builds the tree from the resource, and bind, after a null
 * check, wraps the root without any child lookups.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovex.hyxs.R;

public final class LayoutNotConfigPerferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vContainer;

  private LayoutNotConfigPerferencesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vContainer) {
    this.rootView = rootView;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotConfigPerferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotConfigPerferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_not_config_perferences, parent, false);
    // Requires a non-null parent; the view was inflated unattached, so this is the only place it
    // joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotConfigPerferencesBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout vContainer = (LinearLayout) rootView;

    return new LayoutNotConfigPerferencesBinding((LinearLayout) rootView, vContainer);
  }
}
